package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.zza;

public final class ZzaCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zza[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field12 = null;
        boolean field11 = false;
        // The field id sits in the low 16 bits of each header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0003':
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u000b':
                    field11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }
}
