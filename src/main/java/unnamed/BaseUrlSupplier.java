/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the radio icon base URL, creating a
 * new NativeLib on each invoke to ask for it.
 */
package unnamed;

import com.sollevel.library_native.NativeLib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseUrlSupplier extends Lambda implements Function0 {
    public static final BaseUrlSupplier INSTANCE = new BaseUrlSupplier();

    public BaseUrlSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new NativeLib().getRadioIconsBaseUrl();
    }
}
