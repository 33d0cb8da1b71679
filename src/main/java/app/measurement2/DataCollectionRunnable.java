/*
 * Sets the default data-collection flag on the owner's service and logs two cases: when the
 * default already had the requested value, and when the resulting actual state disagrees. It then
 * asks the owner to refresh its collection state.
 */
package app.measurement2;

public final class DataCollectionRunnable implements Runnable {
    public final boolean enabled;
    public final CollectionController owner;

    public DataCollectionRunnable(CollectionController owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Both states are captured before the write so they can be compared with the values read
        // afterwards.
        boolean wasEnabled = owner.service.isCollectionEnabled();
        boolean defaultEnabled = owner.service.isDefaultCollectionEnabled();
        owner.service.setDefaultCollectionEnabled(enabled);
        if (defaultEnabled == enabled) {
            owner.service.getLogger().debug().logValue("Default data collection state already set to", enabled);
        }
        if (owner.service.isCollectionEnabled() == wasEnabled || owner.service.isCollectionEnabled() != owner.service.isDefaultCollectionEnabled()) {
            owner.service.getLogger().info().logValues("Default data collection is different than actual status", enabled, wasEnabled);
        }
        // Runs whether or not either message was logged.
        owner.updateCollectionState();
    }
}
