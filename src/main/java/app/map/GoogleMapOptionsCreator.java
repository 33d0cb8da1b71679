/*
 * Rebuilds GoogleMapOptions from a safe-parcel stream by reading tagged fields until the object's
 * end offset. The low 16 bits of each field header select the field. Recognized ids fill local
 * variables and unknown ids are skipped, so fields may arrive in any order and absent ones keep
 * their defaults. The collected values are then passed by position to the GoogleMapOptions
 * constructor.
 */
package app.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CameraPosition cameraPosition = null;
        Float firstFloat = null;
        Float secondFloat = null;
        LatLngBounds latLngBounds = null;
        Integer optionalInt = null;
        String text = null;
        // Byte fields start at -1 and stay -1 when absent; the int from field 4 defaults to 0 and
        // the object fields default to null.
        byte b = -1;
        byte b2 = -1;
        int i = 0;
        byte b3 = -1;
        byte b4 = -1;
        byte b5 = -1;
        byte b6 = -1;
        byte b7 = -1;
        byte b8 = -1;
        byte b9 = -1;
        byte b10 = -1;
        byte b11 = -1;
        byte b12 = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, so a header of 0x00040014
            // selects case 20 (0x14). The full header is still passed to each reader so it can
            // find the field size.
            switch ((char) header) {
                case 2:
                    b = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    b2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    cameraPosition = (CameraPosition) SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    b3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    b4 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    b5 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    b6 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    b7 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    b8 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    b9 = SafeParcelReader.readByte(parcel, header);
                    // Id 13 has no case and falls to the default branch like any other unknown id.
                    break;
                case 14:
                    b10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 15:
                    b11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 16:
                    firstFloat = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 17:
                    secondFloat = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 18:
                    latLngBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 19:
                    b12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 20:
                    // optional Integer: a zero size means the value is absent
                    int v = SafeParcelReader.readSize(parcel, header);
                    if (v != 0) {
                        // Any non-zero size other than 4 is rejected, because an int takes exactly
                        // four bytes.
                        if (v != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + v, parcel);
                        optionalInt = Integer.valueOf(parcel.readInt());
                        break;
                    } else {
                        optionalInt = null;
                        break;
                    }
                case 21:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped by their size, which keeps the stream lined up on
                    // the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end and throws if a field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor, not the id order: the floats from ids 16 and
        // 17 come before the bounds from 18, and b12 from id 19 follows the bounds.
        return new GoogleMapOptions(b, b2, i, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, firstFloat, secondFloat, latLngBounds, b12, optionalInt, text);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array for the Parcelable array protocol; its elements start as null.
        return new GoogleMapOptions[i];
    }
}
