/*
 * Rebuilds TelemetryData from a SafeParcel-encoded parcel. Field 1 is an int version, field 2 is a
 * typed list of MethodInvocation, and other fields are skipped.
 */
package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator<TelemetryData> {
    @Override
    public final TelemetryData[] newArray(int i) {
        return new TelemetryData[i];
    }

    @Override
    public final TelemetryData createFromParcel(Parcel parcel) {
        // Stays null when field 2 is absent, and is then passed to the constructor as null.
        ArrayList typedArrayList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id.
            char c = (char) header;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                typedArrayList = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The version stays 0 if field 1 is missing.
        return new TelemetryData(version, typedArrayList);
    }
}
