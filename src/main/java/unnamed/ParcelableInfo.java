/*
 * Parcelable pair of an InfoParcel and a label. It is written as a headed object with the info as
 * field 2 and the label as field 3, and CREATOR rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();

    public final InfoParcel info;
    public final String label;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader takes the position returned here, so the two calls must bracket the
        // field writes.
        int beginPos = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, info, flags);
        ParcelWriter.writeString(dest, 3, label);
        ParcelWriter.finishObjectHeader(dest, beginPos);
    }

    public ParcelableInfo(InfoParcel info, String label) {
        this.info = info;
        this.label = label;
    }

}
