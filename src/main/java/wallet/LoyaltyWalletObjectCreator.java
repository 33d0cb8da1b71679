package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.wobs.LabelValueRow;
import com.google.android.gms.wallet.wobs.LoyaltyPoints;
import com.google.android.gms.wallet.wobs.TextModuleData;
import com.google.android.gms.wallet.wobs.TimeInterval;
import com.google.android.gms.wallet.wobs.UriData;
import com.google.android.gms.wallet.wobs.WalletObjectMessage;

import java.util.ArrayList;

public final class LoyaltyWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LoyaltyWalletObject[size];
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
        String field11 = null;
        int field12 = 0;
        ArrayList<WalletObjectMessage> field13 = new ArrayList<>();
        TimeInterval field14 = null;
        ArrayList<LatLng> field15 = new ArrayList<>();
        String field16 = null;
        String field17 = null;
        ArrayList<LabelValueRow> field18 = new ArrayList<>();
        boolean field19 = false;
        ArrayList<UriData> field20 = new ArrayList<>();
        ArrayList<TextModuleData> field21 = new ArrayList<>();
        ArrayList<UriData> field22 = new ArrayList<>();
        LoyaltyPoints field23 = null;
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
                    field11 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.createTypedList(parcel, header, WalletObjectMessage.CREATOR);
                    break;
                case '\u000e':
                    field14 = SafeParcelReader.createParcelable(parcel, header, TimeInterval.CREATOR);
                    break;
                case '\u000f':
                    field15 = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case '\u0010':
                    field16 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0011':
                    field17 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0012':
                    field18 = SafeParcelReader.createTypedList(parcel, header, LabelValueRow.CREATOR);
                    break;
                case '\u0013':
                    field19 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0014':
                    field20 = SafeParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                    break;
                case '\u0015':
                    field21 = SafeParcelReader.createTypedList(parcel, header, TextModuleData.CREATOR);
                    break;
                case '\u0016':
                    field22 = SafeParcelReader.createTypedList(parcel, header, UriData.CREATOR);
                    break;
                case '\u0017':
                    field23 = SafeParcelReader.createParcelable(parcel, header, LoyaltyPoints.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LoyaltyWalletObject(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23);
    }
}
