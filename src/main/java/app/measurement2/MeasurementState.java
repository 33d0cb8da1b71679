/*
 * Immutable snapshot of a named measurement's counters, times and optional values. Each with
 * method copies every field, replaces only the ones it names and returns a new instance. The
 * constructor rejects a null or empty name or origin, and a negative creationTime, lastEventTime,
 * eventCount or windowStart, with IllegalArgumentException. These checks run again on every copy.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementState {

    public final String name;

    public final String origin;

    public final long creationTime;

    public final long lastEventTime;

    public final long eventCount;

    public final long count;

    public final long windowStart;

    public final Long windowEnd;

    public final Long valueA;

    public final Long valueB;

    public final Boolean enabled;

    public MeasurementState(String name, String origin, long creationTime, long lastEventTime, long eventCount, long count, long windowStart, Long windowEnd, Long valueA, Long valueB, Boolean enabled) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(creationTime >= 0L);
        Preconditions.checkArgument(lastEventTime >= 0L);
        Preconditions.checkArgument(eventCount >= 0L);
        Preconditions.checkArgument(windowStart >= 0L);
        this.name = name;
        this.origin = origin;
        this.creationTime = creationTime;
        this.lastEventTime = lastEventTime;
        this.eventCount = eventCount;
        // count has no range check, unlike the other long counters.
        this.count = count;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.valueA = valueA;
        this.valueB = valueB;
        this.enabled = enabled;
    }

    public final MeasurementState withCount(long count) {
        return new MeasurementState(name, origin, creationTime, lastEventTime, eventCount, count, windowStart, windowEnd, valueA, valueB, enabled);
    }

    public final MeasurementState withTimes(long windowStart, long windowEnd) {
        // windowEnd is boxed here, so after this call it is never null.
        return new MeasurementState(name, origin, creationTime, lastEventTime, eventCount, count, windowStart, Long.valueOf(windowEnd), valueA, valueB, enabled);
    }

    public final MeasurementState withFlags(Long valueA, Long valueB, Boolean enabled) {
        // A false enabled is stored as null, so enabled is either true or null. Passing FALSE and
        // passing null both clear it.
        if (enabled != null && !enabled) {
            enabled = null;
        }
        return new MeasurementState(name, origin, creationTime, lastEventTime, eventCount, count, windowStart, windowEnd, valueA, valueB, enabled);
    }
}
