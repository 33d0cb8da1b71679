/*
 * Runs a one-shot current-location call against a connected LocationClient and completes a
 * TaskSource with the result. accept first checks the priority, the remaining duration and the max
 * update age, then builds a CurrentLocationRequest that carries every caller identity as a
 * WorkSource. It then takes one of two paths: the service's getCurrentLocation call when the
 * client has the CURRENT_LOCATION feature, or otherwise a location-updates request delivered
 * through a listener holder. In both paths the optional TaskCompleter receives a cancel handle.
 */
package app.location;

import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.WorkSource;

import app.api.internal.ListenerHolder;
import app.api.internal.ListenerHolders;
import app.api.internal.RemoteCall;
import app.connect.CancelToken;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;

import util.WorkSourceUtil;

import location2.CancelTokenListener;
import location2.ClientCancelListener;
import location2.GoogleLocationManagerService;
import location2.LocationClient;
import location2.LocationResultCallbackAdapter;
import location2.StatusCallbackAdapter;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import tasks.TaskCompleter;
import tasks.TaskSource;

public final class CurrentLocationCaller implements RemoteCall {

    public final FusedLocationClient client;
    public final zzbf request;
    /**
     * May be null; when present it receives the cancel handle for the request that accept starts.
     */
    public final TaskCompleter completer;

    public CurrentLocationCaller(
            final FusedLocationClient client,
            final zzbf request,
            final TaskCompleter completer
    ) {
        this.client = client;
        this.request = request;
        this.completer = completer;
    }

    @Override
    public final void accept(final Object client, final Object listener) throws RemoteException {
        final TaskSource taskSource = (TaskSource) listener;
        final zzbf request = this.request;
        final TaskCompleter completer = this.completer;
        final LocationClient locationClient = (LocationClient) client;
        final int requestedPriority = request.zzb.zza;
        final boolean validPriority;
        final int priority;
        // Only 100, 102, 104 and 105 are accepted; any other value fails the checkArgument below
        // with an IllegalArgumentException before a request is sent.
        switch (requestedPriority) {
            case 100:
            case 102:
            case 104:
                validPriority = true;
                priority = requestedPriority;
                break;
            case 105:
                priority = 105;
                validPriority = true;
                break;
            default:
                priority = requestedPriority;
                validPriority = false;
                break;
        }
        Preconditions.checkArgument(validPriority, "priority %d must be a Priority.PRIORITY_* constants", requestedPriority);
        final long expirationTime = request.zzb.zze;
        long durationMillis;
        // Long.MAX_VALUE means no expiration and passes through unchanged. Otherwise the
        // expiration is an elapsed-realtime timestamp: an expiration of 50000 at clock 48000
        // leaves 2000 ms, while an expiration already passed gives zero or less and fails the next
        // check.
        if (expirationTime == Long.MAX_VALUE) {
            durationMillis = Long.MAX_VALUE;
        } else {
            durationMillis = expirationTime - SystemClock.elapsedRealtime();
        }
        Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
        final long maxUpdateAgeMillis = request.zzl;
        Preconditions.checkArgument(maxUpdateAgeMillis >= 0L, "maxUpdateAgeMillis must be greater than or equal to 0");
        final boolean flag = request.zzi;
        // Each client identity in the request adds its uid and package name, so the work is
        // attributed to every caller listed.
        final WorkSource source = new WorkSource();
        final Iterator<ClientIdentity> iterator = (Iterator<ClientIdentity>) request.zzc.iterator();
        while (iterator.hasNext()) {
            final ClientIdentity clientIdentity = iterator.next();
            WorkSourceUtil.add(source, clientIdentity.uid, clientIdentity.packageName);
        }
        // The WorkSource is copied into a new instance, and the second argument is fixed at 0.
        final CurrentLocationRequest the_request = new CurrentLocationRequest(maxUpdateAgeMillis, 0, priority, durationMillis, flag, new WorkSource(source));
        final CurrentLocationListener location_listener = new CurrentLocationListener(taskSource);
        Objects.requireNonNull(locationClient);
        // This feature check chooses between the direct service call and the update-based path
        // below.
        if (locationClient.hasFeature(LocationFeatures.CURRENT_LOCATION)) {
            final CancelToken cancelToken = ((GoogleLocationManagerService)locationClient.getService()).getCurrentLocation(the_request, location_listener);
            if (completer != null) {
                // The completer gets a listener wrapping the service's cancel token, which lets
                // the caller cancel the pending call.
                completer.setResult(new CancelTokenListener(cancelToken));
            }
        }
        else {
            // Fallback: a single-update location request delivered on the main looper
            final AtomicReference<Object> holderReference = new AtomicReference<>();
            // The reference starts empty and is filled once the listener holder is created below,
            // so the cancel listener can later reach that holder.
            final ClientCancelListener cancelListener = new ClientCancelListener(locationClient, holderReference);
            final LocationResultCallbackAdapter locationResultCallbackAdapter = new LocationResultCallbackAdapter(location_listener, cancelListener);
            Looper looper;
            // The main looper is preferred. Only when it is null is the current thread's looper
            // used, and that thread must have called Looper.prepare().
            if ((looper = Looper.getMainLooper()) == null) {
                Preconditions.checkState(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
                looper = Looper.myLooper();
            }
            final ListenerHolder listenerHolder = ListenerHolders.create(locationResultCallbackAdapter, looper, LocationCallback.class.getSimpleName());
            // The reference is set before the completer or the update request can use the cancel
            // listener, so a cancel issued after this point finds the holder.
            holderReference.set(listenerHolder);
            if (completer != null) {
                completer.setResult(cancelListener);
            }
            // Translates the current-location request into an update request: two values are
            // copied from the_request and two others are set to 0.
            final LocationRequest locationRequest = LocationRequest.B1();
            locationRequest.G1(the_request.D1());
            locationRequest.F1(0L);
            locationRequest.E1(0L);
            locationRequest.D1(the_request.B1());
            final zzbf legacyRequest = zzbf.B1(locationRequest);
            // The wrapped request gets zzj set to true and one more value from the_request before
            // updates start; status results go to the same location listener.
            legacyRequest.zzj = true;
            legacyRequest.C1(the_request.C1());
            locationClient.requestLocationUpdates(legacyRequest, listenerHolder, new StatusCallbackAdapter(location_listener));
        }
    }
}
