/*
 * Lazily reads the analytics user ID from the app's default shared preferences at most once per
 * process, using a volatile flag for the fast path and a write lock for the load.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.facebook.FacebookSdk;

public final class AnalyticsUserIdStore {
    public final static AnalyticsUserIdStore instance = null;
    /**
     * Volatile so the unlocked check sees the write made under the lock; it is set after userId,
     * so a reader that sees true also sees the ID.
     */
    public static volatile boolean loaded;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static String userId;

    public static final void loadUserId() {
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Rechecked under the lock so callers that raced past the first check do not read
            // preferences again; userId stays null when the key is absent.
            if (!loaded) {
                Context context = FacebookSdk.getApplicationContext();

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
