/*
 * Client-side Binder proxy that forwards an ad overlay's activity lifecycle callbacks to a remote
 * object. Each callback is sent as a numbered transaction under the interface descriptor given to
 * the base class. Most calls build a request with newRequest, write any arguments and send without
 * waiting for a reply. isFinishing and onSaveInstanceState instead block for a reply parcel, read
 * it, then recycle it. Arguments go into the parcel in a fixed order that the remote side must
 * read back in the same order.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends RemoteProxyBase implements AdOverlayInterface {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final boolean isFinishing() {
        // Transaction 11 carries no arguments; the answer comes back as a single int in the reply.
        Parcel reply = transactForReply(11, newRequest());
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        boolean z = false;
        // The boolean travels as an int, so any non-zero value reads as true; the reply is
        // recycled afterwards and must not be touched again.
        if (reply.readInt() != 0) {
            z = true;
        }
        reply.recycle();
        return z;
    }

    @Override
    public final void onAttachedToWindow(WrappedObject wrapper) {
        Parcel data = newRequest();
        // The wrapper goes across as a binder interface, so the remote side talks back to it
        // rather than receiving a copy.
        ParcelHelper.writeInterface(data, wrapper);
        transactNoReply(13, data);
    }

    @Override
    public final void onBackPressed() {
        transactNoReply(3, newRequest());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, bundle);
        transactNoReply(1, data);
    }

    @Override
    public final void onDestroy() {
        transactNoReply(7, newRequest());
    }

    @Override
    public final void onNewIntent() {
        transactNoReply(14, newRequest());
    }

    @Override
    public final void onPause() {
        transactNoReply(5, newRequest());
    }

    @Override
    public final void onRestart() {
        transactNoReply(8, newRequest());
    }

    @Override
    public final void onResume() {
        transactNoReply(4, newRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, bundle);
        // Unlike the other lifecycle calls, this one waits for the remote side so it can hand
        // state back.
        Parcel reply = transactForReply(6, data);
        // A non-zero leading int means the remote returned state, and the caller's bundle is then
        // filled in place from the reply; otherwise the bundle keeps what was sent.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() {
        transactNoReply(10, newRequest());
    }

    @Override
    public final void onStop() {
        transactNoReply(2, newRequest());
    }

    @Override
    public final void onUserLeaveHint() {
        transactNoReply(9, newRequest());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Parcel data = newRequest();
        // The two codes are written before the intent, matching the order the remote reads them.
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelHelper.writeParcelable(data, intent);
        transactNoReply(12, data);
    }
}
