/*
 * Receives callback info and ignores it, whether or not it is null.
 */
package unnamed;

import javax.annotation.Nullable;

public final class NoOpFullScreenContentCallback extends CallbackInfoReceiver {
   @Override
   public final void onCallbackInfo(@Nullable CallbackInfo info) {
   }
}
