/*
 * A Binder holding an ExtractionForegroundService reference in a public final field, readable by
 * whoever receives this binder.
 */
package app.oblanex;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

public final class ForegroundServiceBinder extends Binder {

    public final ExtractionForegroundService service;

    public ForegroundServiceBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
