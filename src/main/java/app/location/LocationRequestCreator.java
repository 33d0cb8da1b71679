package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean fastestFlag = false;
        int maxUpdates = Integer.MAX_VALUE;
        long expirationMillis = Long.MAX_VALUE;
        boolean waitFlag = false;
        long waitMillis = 0L;
        float displacement = 0.0F;
        long intervalMillis = 3600000L;
        long fastestMillis = 600000L;
        int priority = 102;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    intervalMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0003':
                    fastestMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0004':
                    fastestFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0005':
                    expirationMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0006':
                    maxUpdates = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0007':
                    displacement = SafeParcelReader.readFloat(parcel, header);
                    break;
                case '\b':
                    waitMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    waitFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequest(priority, intervalMillis, fastestMillis, fastestFlag, expirationMillis, maxUpdates, displacement, waitMillis, waitFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
