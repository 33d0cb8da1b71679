package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzbv;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long time = 0L;
        int statusCode = 1000;
        int firstStatus = 1;
        int secondStatus = 1;
        zzbv[] entries = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    firstStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    secondStatus = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    time = SafeParcelReader.readLong(parcel, header);
                    break;
                case '\u0004':
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    entries = SafeParcelReader.createTypedArray(parcel, header, zzbv.CREATOR);
                    break;
                case '\u0006':
                    SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationAvailability(statusCode, firstStatus, secondStatus, time, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }
}
