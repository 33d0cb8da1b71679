package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LastLocationRequest;

public final class LastLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        long timeMillis = Long.MAX_VALUE;
        boolean flag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0002':
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LastLocationRequest(timeMillis, value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LastLocationRequest[size];
    }
}
