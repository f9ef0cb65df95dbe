/*
 * Writes a request id into a Bundle under "request_id", choosing between two ids by a flag.
 */
package unnamed;

import android.os.Bundle;

public final class RequestIdBundleSetter implements BundleApplier {
    public final String defaultRequestId;
    public final String testRequestId;

    public RequestIdBundleSetter(String defaultRequestId, String testRequestId) {
        this.defaultRequestId = defaultRequestId;
        this.testRequestId = testRequestId;
    }

    /**
     * The flag is read on each call, not at construction, so a flag change affects later calls; a
     * true value selects testRequestId.
     */
    @Override
    public final void applyTo(Object bundle) {
        ((Bundle) bundle).putString(
                "request_id",
                ((Boolean) FlagRegistry.INSTANCE.store.get(AdFlags.REQUEST_ID_SOURCE)).booleanValue()
                        ? testRequestId
                        : defaultRequestId);
    }
}
