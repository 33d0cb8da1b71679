package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.InstrumentInfo;

public final class InstrumentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new InstrumentInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field4 = 0;
        String field2 = null;
        String field3 = null;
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
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new InstrumentInfo(field2, field3, field4);
    }
}
