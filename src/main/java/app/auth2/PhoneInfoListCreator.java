/*
 * Rebuilds a zzbb from a safe-parcel whose field 1 is a typed list of PhoneMultiFactorInfo.
 * Reading stops at the object's end offset and any other field id is skipped.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzbb;

import java.util.ArrayList;

public final class PhoneInfoListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays null when field 1 is absent, and zzbb then receives null rather than an empty list.
      ArrayList infos = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         if ((char)header != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            infos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
         }
      }

      // Checks that reading stopped exactly at the end offset given by the object header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzbb(infos);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzbb[size];
   }
}
