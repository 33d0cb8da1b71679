package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.util.ArrayList;

public final class IsReadyToPayRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new IsReadyToPayRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Integer> field2 = null;
        String field4 = null;
        String field5 = null;
        ArrayList<Integer> field6 = null;
        String field8 = null;
        boolean field7 = false;
        // The field id sits in the low 16 bits of each header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    field2 = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\b':
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IsReadyToPayRequest(field2, field4, field5, field6, field7, field8);
    }
}
