package unnamed;

import com.sollevel.library_native.NativeLib;

public final class BaseUrlSupplier extends lx1 implements a91 {
    public static final BaseUrlSupplier INSTANCE = new BaseUrlSupplier();

    public BaseUrlSupplier() {
        super(0);
    }

    /**
     * Each call constructs a new NativeLib and returns its radio icons base URL.
     */
    @Override
    public final Object l() {
        return new NativeLib().getRadioIconsBaseUrl();
    }
}
