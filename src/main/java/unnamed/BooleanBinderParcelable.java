/*
 * Carries a boolean and a binder through a Parcel; CREATOR rebuilds instances when reading.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanBinderParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BooleanBinderParcelable> CREATOR = new BooleanBinderParcelableCreator();
    public final IBinder binder;
    public final boolean enabled;

    public BooleanBinderParcelable(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader, so the header is completed
        // after both fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1 and 2 tag the two values inside the object.
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeIBinder(parcel, 2, this.binder);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
