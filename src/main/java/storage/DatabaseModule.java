package storage;

/** Module of the Room database binding that the activity-retained component builds itself. */
public final class DatabaseModule {}
