package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();

    public final InfoParcel info;
    public final String label;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 2 and 3 must match those the creator reads. The position returned first is
        // passed to the closing call.
        int beginPos = k20.B(dest, 20293);
        k20.u(dest, 2, info, flags);
        k20.v(dest, 3, label);
        k20.C(dest, beginPos);
    }

    public ParcelableInfo(InfoParcel info, String label) {
        this.info = info;
        this.label = label;
    }

}
