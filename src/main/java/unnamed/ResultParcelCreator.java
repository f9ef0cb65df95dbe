/*
 * Rebuilds a ResultData from a safe-parcel by reading tagged fields until the end position given
 * by the object header. Field ids 1, 2 and 5 are ints, 3 and 4 are strings, and unknown ids are
 * skipped. Each pass works on pending copies of field 1 and field 3, fills them in every branch
 * and writes them back at the end of the pass.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResultData[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int pendingValue1;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string3 = null;
        String string4 = null;
        int value1 = 0;
        int value5 = 0;
        int value2 = 0;
        while (parcel.dataPosition() < end) {
            // The pending string starts as the current value, so a pass that does not read field 3
            // leaves it unchanged.
            String pendingString3 = string3;
            int header = parcel.readInt();
            int fieldId = (char) header;
            if (fieldId == 1) {
                pendingValue1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value2 = SafeParcelReader.readInt(parcel, header);
                pendingValue1 = value1;
                pendingString3 = string3;
            } else if (fieldId == 3) {
                pendingString3 = SafeParcelReader.createString(parcel, header);
                pendingValue1 = value1;
            } else if (fieldId == 4) {
                pendingString3 = string3;
                string4 = SafeParcelReader.createString(parcel, header);
                pendingValue1 = value1;
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
                pendingValue1 = value1;
                pendingString3 = string3;
            } else {
                value5 = SafeParcelReader.readInt(parcel, header);
                pendingValue1 = value1;
                pendingString3 = string3;
            }
            // If a field id appears twice, the later value overwrites the earlier one.
            value1 = pendingValue1;
            string3 = pendingString3;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed as fields 1, 2, 5, 3, 4; e.g. a parcel holding only field 4 = "x"
        // gives ResultData(0, 0, 0, null, "x").
        return new ResultData(value1, value2, value5, string3, string4);
    }
}
