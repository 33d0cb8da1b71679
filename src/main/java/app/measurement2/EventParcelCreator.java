/*
 * Reads a safe-parcel encoded object whose only recognized field is a Bundle and wraps that Bundle
 * in a zzar; newArray supplies typed arrays for Parcelable array handling.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzar;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset of this object, which bounds the field loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            // The char cast keeps the low 16 bits of each header, which carry the field id.
            int header = parcel.readInt();
            // Field 2 holds the bundle; any other field is skipped.
            if (((char) header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end; if field 2 never appeared,
        // the wrapped bundle is null.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzar(bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzar[i];
    }
}
