/*
 * Exposes one boolean measurement flag, created once in the static initializer from the key
 * measurement.audience.dynamic_filters.oob_fix and true; a() returns its Boolean value and zza()
 * does nothing.
 */
package unnamed;

import android.net.Uri;

public final class OobFixFlag
        implements MeasurementFlag {

    public static final PhenotypeFlag oobFixFlag;

    static {
        Uri uri = PhenotypeUris.a();
        oobFixFlag = (PhenotypeFlag) new PhenotypeFlagFactory(uri, true, true).c("measurement.audience.dynamic_filters.oob_fix", true);
    }

    @Override
    public final boolean a() {
        return ((Boolean) oobFixFlag.b()).booleanValue();
    }

    @Override
    public final void zza() {
    }
}
