/*
 * Holds the application Context taken from any given Context; a null argument throws
 * NullPointerException before getApplicationContext is called.
 */
package app.measurement2;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class AppContextHolder {
    public AppContextHolder(Context appContext) {
        Objects.requireNonNull(appContext, "null reference");
        appContext = appContext.getApplicationContext();
        Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
    }

    public final Context appContext;
}
