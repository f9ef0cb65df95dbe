/*
 * Thin static wrappers that forward to Activity methods, grouped into nested classes by the
 * platform level that added them. The Api23Impl and Api28Impl calls exist only from Android 6.0
 * and 9 onward, so those classes must be reached only on such devices. DEFAULT_VALUE is fixed at 0
 * in a static block.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public final class ActivityCompat extends CompatBase {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class Api16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResult(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class Api23Impl {
        /**
         * The argument is typed Object and cast here, so passing anything that is not an
         * OnSharedElementsReadyListener throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object sharedElementCallback) {
            ((SharedElementCallback.OnSharedElementsReadyListener) sharedElementCallback).onSharedElementsReady();
        }

        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    public static final class Api28Impl {
        /**
         * The cast to T is unchecked, so a wrong T fails only where the caller assigns the result.
         * The platform call throws instead of returning null when no view has that id.
         */
        public static <T> T requireViewById(Activity activity, int id) {
            return (T) activity.requireViewById(id);
        }
    }
}
