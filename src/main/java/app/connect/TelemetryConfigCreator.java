package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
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
                    rootConfiguration = SafeParcelReader.e(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case '\u0002':
                    firstFlag = SafeParcelReader.l(parcel, header);
                    break;
                case '\u0003':
                    secondFlag = SafeParcelReader.l(parcel, header);
                    break;
                case '\u0004':
                    firstValues = SafeParcelReader.c(parcel, header);
                    break;
                case '\u0005':
                    number = SafeParcelReader.s(parcel, header);
                    break;
                case '\u0006':
                    secondValues = SafeParcelReader.c(parcel, header);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
            }
        }

        SafeParcelReader.k(parcel, end);
        return new ConnectionTelemetryConfiguration(rootConfiguration, firstFlag, secondFlag, firstValues, number, secondValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
