/*
 * Wraps one boolean entry in the provider's SharedPreferences. It reads the entry lazily, once,
 * and then serves a cached copy. Writes go to both the store and the cache.
 */
package app.measurement2;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public boolean loaded;
    public final PrefsProvider store;
    public boolean value;

    public BooleanPreference(PrefsProvider store, String key, boolean defaultValue) {
        this.store = store;
        // Rejects a null or empty key before it is kept.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    // Reads the stored value once and caches it.
    public final boolean getValue() {
        // The loaded flag, not the value, marks the cache as filled, so a stored false is still
        // read only once.
        if (!loaded) {
            loaded = true;
            value = store.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = store.getPreferences().edit();
        edit.putBoolean(key, value);
        // apply() commits asynchronously, and the cache field is updated right after it, so an
        // already loaded instance returns the new value.
        edit.apply();
        this.value = value;
    }
}
