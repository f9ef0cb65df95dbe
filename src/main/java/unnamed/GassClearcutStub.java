/*
 * Binder stub that accepts transaction codes 2 through 8, reads each call's arguments and replies
 * without acting on them.
 */
package unnamed;

import android.os.Parcel;

public abstract class GassClearcutStub extends BaseStub implements ServiceCallback {
    public GassClearcutStub() {
        // Interface descriptor handed to the base stub.
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        // Code 2 is handled in the else branch; codes outside 2 to 8 return false, which reports
        // them as unknown to the binder.
        if (i != 2) {
            switch (i) {
                // Code 3 reads no arguments and skips the enforceNoDataAvail call.
                case 3:
                    break;
                case 4:
                    parcel.createIntArray();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    break;
                case 5:
                    parcel.createByteArray();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    break;
                case 6:
                case 7:
                    parcel.readInt();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    break;
                case 8:
                    ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    parcel.readString();
                    parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    break;
                default:
                    return false;
            }
        } else {
            // Code 2 reads a wrapped binder and one string, the same leading pair that code 8
            // reads.
            ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
        }
        // Every accepted code replies with only the no-exception header; no result values are
        // written.
        reply.writeNoException();
        return true;
    }
}
