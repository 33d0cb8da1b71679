/*
 * Rebuilds a zzh from a SafeParcel. It reads the object header to get the end position, then reads
 * tagged fields until that position, filling the request, client list and tag, and finally
 * constructs zzh from them.
 */
package location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.location.zzw;

import java.util.List;

public final class LocationRequestInternalCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int size = SafeParcelReader.validateObjectHeader(parcel);
		// Fields absent from the parcel keep these static defaults from zzh, and the tag stays
		// null.
		zzw locationRequest = zzh.zzb;
		List clients = zzh.zza;
		String tag = null;
		while(parcel.dataPosition() < size)
		{
			int id = parcel.readInt();
			switch((char) id)
			{
				case 1:
					locationRequest = SafeParcelReader.createParcelable(parcel, id, zzw.CREATOR);
					break;
				case 2:
					clients = SafeParcelReader.createTypedList(parcel, id, ClientIdentity.CREATOR);
					break;
				case 3:
					tag = SafeParcelReader.createString(parcel, id);
					break;
				default:
					// Unknown ids are skipped by their encoded length, so extra fields do not
					// break parsing.
					SafeParcelReader.skipUnknownField(parcel, id);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, size);
		return new zzh(locationRequest, clients, tag);
	}

	@Override
	public final Object[] newArray(int i)
	{
		return new zzh[i];
	}
}
