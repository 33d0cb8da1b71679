/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded parcel by reading tagged fields
 * up to the object's end and passing them to the constructor.
 */
package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator<RootTelemetryConfiguration> {

    @Override
    public final RootTelemetryConfiguration[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }

    @Override
    public final RootTelemetryConfiguration createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int firstValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header's low 16 bits pick the field: 1 is the version, 2 and 3 are booleans, and
            // 4 and 5 are ints. Other ids are skipped, so extra fields do not stop the read.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 5, and absent fields stay 0 or false. A parcel holding
        // only 1=7 and 4=9 therefore gives (7, false, false, 9, 0). A repeated id keeps its last
        // value.
        return new RootTelemetryConfiguration(version, firstFlag, secondFlag, firstValue, secondValue);
    }
}
