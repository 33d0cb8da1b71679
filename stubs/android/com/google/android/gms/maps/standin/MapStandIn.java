/*
 * Stand-in for Google Play services' map (the renderer behind play-services-maps, which needs Play
 * services on a device): keeps the camera (target, zoom), the map type and the listeners that
 * the served GoogleMap hands to its delegate. Moving the camera tells the camera-move-started and
 * camera-idle listeners, as a drawn map does once the move ends. Shapes and markers are accepted
 * and not drawn. CameraUpdateFactory and BitmapDescriptorFactory get their delegates here the way
 * the library's MapsInitializer hands them over from Play services (their zza): a marker icon is
 * the image (or resource, asset, file or hue) it was made from.
 */
package com.google.android.gms.maps.standin;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class MapStandIn {
    /** A camera move as CameraUpdateFactory describes it; null parts keep the camera's value. */
    static final class Move {
        final LatLng target;
        final Float zoom;

        Move(LatLng target, Float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    static {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, MapStandIn::cameraUpdate));
        BitmapDescriptorFactory.zza(proxy(zzi.class, (method, args) -> ObjectWrapper.wrap(args == null ? "default marker" : args[0])));
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 15f, 0f, 0f);
    private int mapType = 1;
    private boolean myLocationEnabled;
    /** The listeners the GoogleMap set, by the delegate's setter name. */
    private final Map<String, Object> listeners = new HashMap<>();

    IGoogleMapDelegate delegate() {
        return proxy(IGoogleMapDelegate.class, (method, args) -> {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Move) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    return null;
                case "getMapType":
                    return mapType;
                case "setMapType":
                    mapType = (Integer) args[0];
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                case "setMyLocationEnabled":
                    myLocationEnabled = (Boolean) args[0];
                    return null;
                case "setMapStyle":
                    return true;
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                default:
                    if (name.startsWith("setOn") && args != null && args.length == 1) {
                        listeners.put(name, args[0]);
                        return null;
                    }
                    return defaultValue(method);
            }
        });
    }

    private void move(Move move) {
        if (move == null) return;
        tell("setOnCameraMoveStartedListener", 3);
        camera = new CameraPosition(move.target != null ? move.target : camera.target,
                move.zoom != null ? move.zoom : camera.zoom, camera.tilt, camera.bearing);
        tell("setOnCameraMoveListener");
        tell("setOnCameraIdleListener");
    }

    /**
     * Calls the one method of a listener the GoogleMap wrapped for its delegate. The wrapper may take
     * its listener interface from a parent class, so the class and then its parents are looked at.
     */
    private void tell(String setter, Object... args) {
        Object listener = listeners.get(setter);
        if (listener == null) return;
        for (Class<?> owner = listener.getClass(); owner != null; owner = owner.getSuperclass()) {
            for (Class<?> type : owner.getInterfaces()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getParameterCount() == args.length) {
                        try {
                            method.invoke(listener, args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                        return;
                    }
                }
            }
        }
    }

    private static Object cameraUpdate(Method method, Object[] args) {
        switch (method.getName()) {
            case "newLatLng":
                return ObjectWrapper.wrap(new Move((LatLng) args[0], null));
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new Move((LatLng) args[0], (Float) args[1]));
            case "newCameraPosition":
                CameraPosition position = (CameraPosition) args[0];
                return ObjectWrapper.wrap(new Move(position.target, position.zoom));
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                return ObjectWrapper.wrap(new Move(((LatLngBounds) args[0]).getCenter(), null));
            case "zoomTo":
                return ObjectWrapper.wrap(new Move(null, (Float) args[0]));
            default:
                return ObjectWrapper.wrap(new Move(null, null));
        }
    }

    interface Handler {
        Object handle(Method method, Object[] args);
    }

    /** An implementation of a delegate interface: calls go to the handler, asBinder to nothing. */
    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler handler) {
        InvocationHandler invocation = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            if (method.getName().equals("asBinder")) return null;
            return handler.handle(method, args);
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, invocation);
    }

    /** What an unused delegate call answers: nothing, zero, false, or a delegate that does nothing. */
    static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type.isInterface()) return proxy(type, (m, a) -> defaultValue(m));
        return null;
    }
}
