/*
 * Forwards IFullScreenContentCallback calls over a binder. Each method takes a fresh parcel from
 * obtainParcel and sends it with its own transaction code. onAdFailedToShowFullScreenContent uses
 * code 1 and is the only one that adds the callback info. a, b, c and d add nothing to the parcel
 * and use codes 5, 4, 3 and 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class FullScreenContentCallbackProxy extends BinderProxy implements IFullScreenContentCallback {
   public FullScreenContentCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
   }

   @Override
   public final void a() {
      this.transact(5, this.obtainParcel());
   }

   @Override
   public final void b() {
      this.transact(4, this.obtainParcel());
   }

   @Override
   public final void c() {
      this.transact(3, this.obtainParcel());
   }

   @Override
   public final void d() {
      this.transact(2, this.obtainParcel());
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(CallbackInfo info) {
      Parcel parcel = this.obtainParcel();
      ParcelUtils.writeParcelable(parcel, info);
      this.transact(1, parcel);
   }
}
