/*
 * Wraps a RemoteMap, exposes map operations on it and turns each RemoteException into an unchecked
 * RuntimeRemoteException. Results from the remote side are wrapped in app types: markers as
 * MapMarker, polygons as MapPolygon and UI settings as a cached MapUiSettings. Camera updates
 * arrive as the value held by a BaseFragment2, cast to WrappedObject. The nested interfaces are
 * the callback types held by the stub wrappers in this package.
 */
package app.map;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.base.BaseFragment2;
import app.common.Checks;
import app.dynamic.WrappedObject;
import app.mapinternal.RemoteMap;
import app.mapmodel.MapMarker;
import app.mapmodel.MapPolygon;
import app.mapui.MapUiSettings;
import app.modeldelegate.MarkerDelegate;

import java.util.HashMap;
import java.util.Objects;

public final class MapDelegate {
    /**
     * Cached by getUiSettings. It is public and mutable, so setting it to null makes the next call
     * fetch it again.
     */
    public MapUiSettings uiSettings;
    public final RemoteMap delegate;

    public MapDelegate(RemoteMap remoteMap) {
        new HashMap<>();
        // A null remoteMap is rejected here with NullPointerException.
        Objects.requireNonNull(remoteMap, "null reference");
        this.delegate = remoteMap;
    }

    public final MapMarker addMarker(MarkerOptions markerOptions) {
        try {
            MarkerDelegate marker = this.delegate.addMarker(markerOptions);
            // A null marker from the remote side yields null rather than a MapMarker, so callers
            // must check for it.
            if (marker != null) {
                return new MapMarker(marker);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final MapPolygon addPolygon(PolygonOptions polygonOptions) {
        try {
            // Null options are rejected before any remote call; the returned polygon is wrapped
            // without a null check.
            Checks.checkNotNull(polygonOptions, "PolygonOptions must not be null");
            return new MapPolygon(this.delegate.addPolygon(polygonOptions));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(BaseFragment2 baseFragment2) {
        try {
            // The update is taken from the BaseFragment2 value field, which must hold a
            // WrappedObject or the cast throws.
            this.delegate.moveCamera((WrappedObject) baseFragment2.value);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final MapUiSettings getUiSettings() {
        try {
            // Fetched once and then reused, so repeated calls return the same MapUiSettings
            // instance.
            if (this.uiSettings == null) {
                this.uiSettings = new MapUiSettings(this.delegate.getUiSettings());
            }
            return this.uiSettings;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void animateCamera(BaseFragment2 baseFragment2) {
        try {
            this.delegate.animateCamera((WrappedObject) baseFragment2.value);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean setMapStyle(MapStyleOptions mapStyleOptions) {
        try {
            // Returns the remote side's boolean result unchanged.
            return this.delegate.setMapStyle(mapStyleOptions);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean z) {
        try {
            this.delegate.setTrafficEnabled(z);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Declares no methods; MapClickCallbackWrapper holds one.
     */
    public interface MapClickCallback {
    }

    /**
     * Has only onReady; ReadyCallbackWrapper holds one.
     */
    public interface ReadyCallback {
        void onReady();
    }

    public interface MapLoadCallback {
    }
}
