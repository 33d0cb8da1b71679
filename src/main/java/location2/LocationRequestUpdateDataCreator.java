/*
 * Rebuilds a zzj from a SafeParcel by reading tagged fields up to the end position given by the
 * header. The fields are an int opcode, a nested zzh parsed through its own creator, and two raw
 * binders.
 */
package location2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;

public final class LocationRequestUpdateDataCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int size = SafeParcelReader.validateObjectHeader(parcel);
		zzh request = null;
		IBinder listener = null;
		IBinder callback = null;
		// Opcode defaults to 1 when field 1 is absent, while the request and both binders default
		// to null.
		int opcode = 1;
		while(parcel.dataPosition() < size)
		{
			int id = parcel.readInt();
			// Casting to char keeps the low 16 bits, which hold the field id; the full int still
			// goes to the reader so it can find the field's length.
			switch((char) id)
			{
				case 1:
					opcode = SafeParcelReader.readInt(parcel, id);
					break;
				case 2:
					request = SafeParcelReader.createParcelable(parcel, id, zzh.CREATOR);
					break;
				case 3:
					listener = SafeParcelReader.readIBinder(parcel, id);
					break;
				case 4:
					callback = SafeParcelReader.readIBinder(parcel, id);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, id);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, size);
		return new zzj(opcode, request, listener, callback);
	}

	@Override
	public final Object[] newArray(int i)
	{
		return new zzj[i];
	}
}
