package unnamed;

import android.net.Uri;

public final class OobFixFlag
        implements k89 {

    public static final tu8 oobFixFlag;

    static {
        Uri uri = mu8.a();
        oobFixFlag = (tu8) new zu8(uri, true, true).c("measurement.audience.dynamic_filters.oob_fix", true);
    }

    @Override
    public final boolean a() {
        return ((Boolean) oobFixFlag.b()).booleanValue();
    }

    @Override
    public final void zza() {
    }
}
