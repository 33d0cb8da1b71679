/*
 * Runnable that does one of two jobs, chosen by type. Type 0 retries fetching a deferred deep link
 * through a DeferredLinkHandler payload. Any other value writes a PreferenceWriter payload's
 * values to SharedPreferences as one joined string. The payload is cast according to type, so the
 * two must match.
 */
package app.measurement2;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.f_2;

import preferences.PreferenceWriter;

import java.util.Iterator;
import java.util.Objects;

public final class DeferredTaskRunnable implements Runnable {

    public final int type;

    public Object payload;

    public DeferredTaskRunnable(Object object, int t) {
        this.type = t;
        this.payload = object;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                DeferredLinkHandler handler = (DeferredLinkHandler)this.payload;
                handler.checkWorkerThread();
                if(!handler.context.getPrefs().deepLinkRetrieved.get()) {
                    // The counter is raised before the check, so runs that read 0 to 4 fetch. That
                    // gives at most five attempts. The sixth run reads 5, gives up and marks the
                    // link as retrieved.
                    long count = handler.context.getPrefs().deepLinkRetries.get();
                    handler.context.getPrefs().deepLinkRetries.set(count + 1);
                    Objects.requireNonNull(handler.context);
                    if(count >= 5L) {
                        f_2.n(handler.context, "Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        handler.context.getPrefs().deepLinkRetrieved.set(true);
                    } else {
                        handler.context.fetchDeferredLink();
                    }
                } else {
                    handler.context.getLogger().getDebugLogger().log("Deferred Deep Link already retrieved. Not fetching again.");
                }
                return;
            default:
                PreferenceWriter preferenceWriter = (PreferenceWriter)payload;
                // Holding the values lock keeps the collection from changing during iteration.
                // Every value is followed by the separator, so values a and b with separator ","
                // are stored as "a,b,". commit writes synchronously on this thread.
                synchronized(preferenceWriter.values) {
                    SharedPreferences.Editor editor = preferenceWriter.prefs.edit();
                    String key = preferenceWriter.key;
                    StringBuilder builder = new StringBuilder();
                    Iterator iterator = preferenceWriter.values.iterator();
                    while(iterator.hasNext()) {
                        builder.append((String)iterator.next());
                        builder.append(preferenceWriter.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
        }
    }
}
