/*
 * Rebuilds a zzaj from a SafeParcel-encoded parcel, keeping only field 1 as an int and skipping
 * every other field.
 */
package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzaj;

public final class VersionDataCreator implements Parcelable.Creator<zzaj> {

    @Override
    public final zzaj[] newArray(int i) {
        return new zzaj[i];
    }

    @Override
    public final zzaj createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent; if field 1 appears twice, the last value wins.
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(version);
    }
}
