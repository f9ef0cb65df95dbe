/*
 * Lazily builds one consent form per manager, with its privacy-policy URL read from string
 * resources and a ConsentFormCallback bound to the manager, then calls g on the stored form on
 * every loadConsentForm call.
 */
package unnamed;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.sollevel.tvradio_gr.R;

import java.net.URL;

public final class ConsentManager {
    public final Context context;
    public ConsentForm consentForm;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public static final void loadConsentForm(ConsentManager manager) {
        try {
            if (manager.consentForm == null) {
                // Any failure here, including a malformed policy URL, propagates unchecked and
                // leaves consentForm null, so the next call tries again.
                ConsentForm.Builder builder = new ConsentForm.Builder(manager.context, new URL(manager.context != null ? manager.context.getString(R.string.url_privacy_policy) : null));
                builder.g(new ConsentFormCallback(manager));
                builder.i();
                builder.h();
                manager.consentForm = new ConsentForm(builder);
            }
            ConsentForm consentForm = manager.consentForm;
            if (consentForm != null) {
                consentForm.g();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
