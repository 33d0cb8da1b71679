/*
 * Converts SafeParcelable objects to and from byte arrays through a pooled Parcel, so they can
 * travel as Intent extras.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Objects;

public final class ParcelHelper {
    public static <T extends SafeParcelable> T fromBytes(byte[] bytes, Parcelable.Creator<T> creator) {
        Objects.requireNonNull(creator, "null reference");
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bytes, 0, bytes.length);
        // The position is reset to 0 after unmarshall so the creator reads from the first byte.
        obtain.setDataPosition(0);
        SafeParcelable createFromParcel = creator.createFromParcel(obtain);
        obtain.recycle();
        return (T) createFromParcel;
    }

    public static <T extends SafeParcelable> void putInIntent(T t, Intent intent, String key) {
        Parcel obtain = Parcel.obtain();
        // The object is flattened to the parcel's raw bytes, which are stored under key; fromBytes
        // with the matching creator reverses this.
        t.writeToParcel(obtain, 0);
        byte[] result = obtain.marshall();
        obtain.recycle();
        intent.putExtra(key, result);
    }
}
