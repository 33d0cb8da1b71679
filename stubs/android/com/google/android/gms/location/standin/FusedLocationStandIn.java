/*
 * Stand-in for Play services' fused location provider (a device service: its client reaches the
 * location service of Google Play services, which this host lacks). getLastLocation answers with
 * the newest last fix that Android's own LocationManager holds over its providers, as a phone's
 * GPS or network gives it, or null when there is none; without the location permission its task
 * fails. The app calls no other member.
 */
package com.google.android.gms.location.standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

public final class FusedLocationStandIn {
    private FusedLocationStandIn() {
    }

    /** A fused location client over the LocationManager of the context. */
    public static FusedLocationProviderClient client(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            return lastLocation(manager);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationStandIn";
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    private static Task<Location> lastLocation(LocationManager manager) {
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }
}
