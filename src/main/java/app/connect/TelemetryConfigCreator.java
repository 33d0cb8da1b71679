package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        RootTelemetryConfiguration rootConfiguration = null;
        int[] firstValues = null;
        int[] secondValues = null;
        boolean firstFlag = false;
        boolean secondFlag = false;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    rootConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case '\u0002':
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0003':
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    firstValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case '\u0005':
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0006':
                    secondValues = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstValues, number, secondValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
