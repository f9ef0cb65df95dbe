/*
 * Rebuilds a Params from a parcel that carries a header before each field. The value from
 * validateObjectHeader marks where the object ends. The loop reads a field header, picks the field
 * by its id and reads its value, up to that position, and then ensureAtEnd checks the position.
 * Fields are taken in whatever order they appear. Any field that is missing keeps its default:
 * null for the strings and the bundle, 0 for the numbers and false for the flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long enableDateKey = 0;
        long durationKey = 0;
        String sound = null;
        String subject = null;
        String detail = null;
        String clientId = null;
        Bundle bundle = null;
        String label = null;
        boolean highPriority = false;
        int step = 0;
        // A field that appears twice in the parcel overwrites the earlier value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 2:
                    sound = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    enableDateKey = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    subject = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    detail = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    clientId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 8:
                    highPriority = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 9:
                    durationKey = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 10:
                    label = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    step = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                // Ids with no case, such as 1 or any id above 11, are skipped so the rest of the
                // object can still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The arguments follow field id order, from 2 to 11.
        return new Params(sound, enableDateKey, subject, detail, clientId, bundle, highPriority, durationKey, label, step);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Params[i];
    }
}
