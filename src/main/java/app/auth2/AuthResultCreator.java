/*
 * Rebuilds a zzr from a safe-parcel by reading field headers until the object's end offset. Field
 * 1 fills the zzx, field 2 the zzp and field 3 the zze, and unknown fields are skipped. Fields
 * that are absent stay null.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.internal.zzp;
import com.google.firebase.auth.internal.zzr;
import com.google.firebase.auth.internal.zzx;
import com.google.firebase.auth.zze;

public final class AuthResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      zze credential = null;
      zzp tokenInfo = null;
      zzx info = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the low 16 bits of the header, which hold the field id; the full
         // header is still passed to the reader calls.
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  credential = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
               }
            } else {
               tokenInfo = SafeParcelReader.createParcelable(parcel, header, zzp.CREATOR);
            }
         } else {
            info = SafeParcelReader.createParcelable(parcel, header, zzx.CREATOR);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor order is field 1, then 2, then 3.
      return new zzr(info, tokenInfo, credential);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzr[size];
   }
}
