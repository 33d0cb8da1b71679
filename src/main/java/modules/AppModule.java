package modules;

/** Module of the app-wide bindings that the activity-retained component builds itself. */
public final class AppModule {}
