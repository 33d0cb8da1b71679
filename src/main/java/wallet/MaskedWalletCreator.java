package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.zza;

public final class MaskedWalletCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new MaskedWallet[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String[] field4 = null;
        String field5 = null;
        zza field6 = null;
        zza field7 = null;
        LoyaltyWalletObject[] field8 = null;
        OfferWalletObject[] field9 = null;
        UserAddress field10 = null;
        UserAddress field11 = null;
        InstrumentInfo[] field12 = null;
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
                    field4 = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.createParcelable(parcel, header, zza.CREATOR);
                    break;
                case '\u0007':
                    field7 = SafeParcelReader.createParcelable(parcel, header, zza.CREATOR);
                    break;
                case '\b':
                    field8 = SafeParcelReader.createTypedArray(parcel, header, LoyaltyWalletObject.CREATOR);
                    break;
                case '\t':
                    field9 = SafeParcelReader.createTypedArray(parcel, header, OfferWalletObject.CREATOR);
                    break;
                case '\n':
                    field10 = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case '\u000b':
                    field11 = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case '\f':
                    field12 = SafeParcelReader.createTypedArray(parcel, header, InstrumentInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MaskedWallet(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }
}
