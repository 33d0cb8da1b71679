/*
 * Rebuilds a zzt from a safe-parcel by reading field headers up to the object's end offset. Fields
 * 1 to 6 and 8 are strings, field 7 is a boolean, and unknown ids are skipped. Absent strings stay
 * null and an absent field 7 leaves the flag false.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzt;

public final class IdTokenCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String first = null;
      String second = null;
      String third = null;
      String fourth = null;
      String fifth = null;
      String sixth = null;
      String eighth = null;
      boolean flag = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Only the low 16 bits of the header, the field id, pick the case; the full header goes
         // to the reader so it can find the field's size.
         switch((char)header) {
         case 1:
            first = SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            second = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            third = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            fourth = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            fifth = SafeParcelReader.createString(parcel, header);
            break;
         case 6:
            sixth = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            flag = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            eighth = SafeParcelReader.createString(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments do not follow field order: the value read from field 3 is passed fifth, and the
      // value from field 5 is passed third. Fields 4 and 6 keep their positions.
      return new zzt(first, second, fifth, fourth, third, sixth, flag, eighth);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzt[size];
   }
}
