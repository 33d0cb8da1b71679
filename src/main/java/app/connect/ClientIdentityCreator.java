/*
 * Rebuilds a ClientIdentity from a SafeParcel-encoded parcel by reading tagged fields until the
 * object's end position. Field 1 is an int, field 2 is a string, and any other field is skipped.
 */
package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientIdentityCreator implements Parcelable.Creator<ClientIdentity> {

    @Override
    public final ClientIdentity[] newArray(int i) {
        return new ClientIdentity[i];
    }

    @Override
    public final ClientIdentity createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id.
            char c = (char) header;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // A field that never appears keeps its default, 0 for the int and null for the string.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientIdentity(i, str);
    }
}
