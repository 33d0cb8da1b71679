package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.CardInfo;

public final class CardInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CardInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        int field4 = 0;
        UserAddress field5 = null;
        // The field id sits in the low 16 bits of each header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0002':
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0003':
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0004':
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CardInfo(field1, field2, field3, field4, field5);
    }
}
