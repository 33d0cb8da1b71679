/*
 * Rebuilds a zzp from a safe-parcel by reading field headers up to the object's end offset. Fields
 * 1 and 2 are strings and field 3 is a boolean, and unknown ids are skipped. The constructor
 * receives them in field order, with absent strings left null and an absent flag left false.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzp;

public final class SimpleTokenInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean flag = false;
      String first = null;
      String second = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header as the field id.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  flag = SafeParcelReader.readBoolean(parcel, header);
               }
            } else {
               second = SafeParcelReader.createString(parcel, header);
            }
         } else {
            first = SafeParcelReader.createString(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzp(first, second, flag);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzp[size];
   }
}
