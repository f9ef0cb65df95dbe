/*
 * Binder proxy for a streaming response listener. Each call writes its single argument into a
 * fresh parcel and sends it as a transaction: code 1 for a file descriptor and code 2 for response
 * metadata.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class StreamingResponseProxy extends RemoteProxy implements StreamingResponseListener {
    public StreamingResponseProxy(IBinder iBinder) {
        // The descriptor string names the remote interface these transactions are addressed to.
        super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override 
    public final void onFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, parcelFileDescriptor);
        transact(1, parcel);
    }

    @Override 
    public final void onResponseMetadata(ResponseMetadata metadata) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, metadata);
        transact(2, parcel);
    }
}
