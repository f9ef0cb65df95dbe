/*
 * Rebuilds a ClientSettings from a Parcel in the safe-parcel layout: the object header gives an
 * end position, and tagged fields are read until that position is reached. Field ids 1 to 6 fill
 * the constructor arguments, and any other id is skipped, so extra fields don't stop reading.
 * Fields missing from the parcel keep their defaults of null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientSettingsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ClientSettings[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag3 = false;
        ClientTag clientTag = null;
        int[] array4 = null;
        int value5 = 0;
        int[] array6 = null;
        boolean flag2 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, e.g. header
            // 0x00040005 selects field 5.
            switch ((char) header) {
                case 1:
                    clientTag = SafeParcelReader.createParcelable(parcel, header, ClientTag.CREATOR);
                    continue;
                case 2:
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    array4 = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                case 5:
                    value5 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 6:
                    array6 = SafeParcelReader.createIntArray(parcel, header);
                    continue;
                default:
                    // Skipping uses the header to step over the field's data, so the loop stays
                    // aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 2 is passed before field 3, so the argument order does not follow declaration
        // order.
        return new ClientSettings(clientTag, flag2, flag3, array4, value5, array6);
    }
}
