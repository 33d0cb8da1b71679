/*
 * Client-side binder proxy that tags its calls with the ILocationListener descriptor, the same one
 * the stub uses.
 */
package app.location;

import android.os.IBinder;

import app.base.ProxyBase;

public final class LocationListenerProxy extends ProxyBase implements LocationListenerInterface {
    public LocationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
