package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        IBinder context = null;
        IBinder remoteContext = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == '\u0001') {
                flag = ParcelReader.readBoolean(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    context = ParcelReader.readBinder(parcel, header);
                }
            } else {
                remoteContext = ParcelReader.readBinder(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(flag, remoteContext, context);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
