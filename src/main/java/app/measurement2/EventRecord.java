/*
 * Immutable record of an event's name, origin, parameter Bundle and timestamp, converted to and
 * from the library's zzat event type. fromEvent reads zzat's fields, and toEvent builds a new zzat
 * with the parameters wrapped in zzar. toString renders origin, name and params for logging.
 */
package app.measurement2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzat;

/**
 * A single event that can be converted from and to {@link zzat}.
 */
public final class EventRecord {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    // Conversion methods.
    public static EventRecord fromEvent(zzat event) {
        return new EventRecord(event.zza, event.zzc,
                event.zzb.D1(), event.zzd);
    }

    public EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public final zzat toEvent() {
        // The params are copied into a new Bundle first, so later changes to this record's Bundle
        // do not reach the returned event.
        return new zzat(name, new zzar(new Bundle(params)), origin, timestamp);
    }

    @Override
    public final String toString() {
        String originString = origin;
        String nameString = name;
        // params must be non-null, or toString throws.
        String paramsString = params.toString();

        return new StringBuilder(String.valueOf(originString).length() + 21 + String.valueOf(
                nameString).length() + paramsString.length()).append("origin=").append(originString).append(",name=").append(
                        nameString).append(",params=").append(paramsString).toString();
    }
}
