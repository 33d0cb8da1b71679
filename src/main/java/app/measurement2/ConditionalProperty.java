/*
 * Record of a named property with its origin, creation time, time to live and whether it can be
 * triggered. Only active can change after construction, and it always starts false.
 */
package app.measurement2;

public final class ConditionalProperty {

    public final String name;

    public final String origin;

    public final long creationTime;

    public final long timeToLive;

    public boolean active;

    public final boolean triggerable;

    public ConditionalProperty(String name, String origin, long creationTime) {
        // The short form builds a property that is not triggerable and has a zero time to live.
        this(name, origin, creationTime, false, 0L);
    }

    public ConditionalProperty(String name, String origin, long creationTime, boolean triggerable, long timeToLive) {
        this.name = name;
        this.origin = origin;
        this.creationTime = creationTime;
        this.active = false;
        this.triggerable = triggerable;
        this.timeToLive = timeToLive;
    }
}
