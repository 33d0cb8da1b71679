/*
 * Runs one of several deferred jobs picked by an integer action code, casting target and argument
 * to the types that code expects. Code 0 times out a queued IPC request, 1 produces an API result
 * and posts it to a handler, 2 to 5 hand measurement work to services, and any other code runs a
 * task continuation. Each code must be paired with a target and argument of the matching types, or
 * run throws ClassCastException.
 */
package ipc;

import android.os.RemoteException;
import android.util.Log;

import app.api.internal.CallbackHandle;

import app.measurement.BundleCallback;

import app.measurement2.AppInstanceIdFetcher;
import app.measurement2.AppInstanceIdProvider;
import app.measurement2.AppMeasurementService;
import app.measurement2.MeasurementEventService;
import measurement.ScreenInfo;
import measurement.ServiceConnector;

import api.ProducedResult;
import api.ReleasableResult;
import api.ResultProducer;

import logging.Logger;

import com.google.android.gms.cloudmessaging.zzq;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.Objects;

import tasks.ContinuationHolder;
import tasks.Task;

public final class IpcRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 5 falls through to the continuation
     * branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    /**
     * General constructor; its parameter order is target, argument, action, unlike the
     * queue-specific constructor at the end of the class.
     */
    public IpcRunnable(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (this.action) {
            // Acts only if a request with this id is still in the queue's map, so a response that
            // already removed it makes the timeout a no-op.
            case 0:
                DelayedTask queue = (DelayedTask) this.argument;
                int id = ((IpcRequest) this.target).id;
                // Lookup, removal and failure happen under the queue's monitor, so no other block
                // locking the same queue can interleave between them.
                synchronized (queue) {
                    IpcRequest<?> request = queue.requests.get(id);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + id);
                        queue.requests.remove(id);
                        request.fail(new zzq("Timed out waiting for response", null));
                        // Runs while the lock is still held, after the request has left the map.
                        queue.scheduleNext();
                    }
                }
                return;
            // Posts the produced result to the handle's handler as message 0, or any
            // RuntimeException as message 1.
            case 1:
                try {
                    // The flag is TRUE only while the producer runs; the finally block resets it
                    // to FALSE even when produce throws.
                    BasePendingResult.zaa.set(Boolean.TRUE);
                    ResultProducer producer = CallbackHandle.createProducer((CallbackHandle) this.target);
                    // A null producer throws NullPointerException, which the RuntimeException
                    // handler catches and posts as message 1 like any other failure.
                    Objects.requireNonNull(producer, "null reference");
                    ProducedResult result = producer.produce();
                    CallbackHandle callbackHandle = (CallbackHandle) this.target;
                    CallbackHandle.getHandler(callbackHandle).sendMessage(CallbackHandle.getHandler(callbackHandle).obtainMessage(0, result));
                } catch (RuntimeException e) {
                    CallbackHandle callbackHandle2 = (CallbackHandle) this.target;
                    CallbackHandle.getHandler(callbackHandle2).sendMessage(CallbackHandle.getHandler(callbackHandle2).obtainMessage(1, e));
                } finally {
                    // Cleanup runs on every path: the argument is released and, if the client
                    // reference still yields a client, the handle is passed back to it.
                    BasePendingResult.zaa.set(Boolean.FALSE);
                    CallbackHandle.release((ReleasableResult) this.argument);
                    GoogleApiClient googleApiClient = (GoogleApiClient) CallbackHandle.getClientRef((CallbackHandle) this.target).get();
                    if (googleApiClient != null) {
                        googleApiClient.q((CallbackHandle) this.target);
                    }
                }
                return;
            case 2:
                // prepare is called on the worker before the argument is enqueued.
                MeasurementEventService.getWorker((MeasurementEventService) this.target).prepare();
                MeasurementEventService.getWorker((MeasurementEventService) this.target).enqueue((zzp) this.argument);
                return;
            case 3:
                AppMeasurementService service = ((AppMeasurementDynamiteService) this.target).zza.getMeasurementService();
                BundleCallback callback = (BundleCallback) this.argument;
                // Both checks run before the fetch is created and submitted with the service's app
                // info and the callback.
                service.checkConnected();
                service.assertMainThread();
                service.submit(new AppInstanceIdFetcher(service, service.getAppInfo(false), callback));
                return;
            case 4:
                // Without a provider, the screen is only logged as not sent and nothing is marked.
                AppInstanceIdProvider appInstanceIdProvider = AppMeasurementService.getProvider((AppMeasurementService) this.target);
                if (appInstanceIdProvider == null) {
                    Logger.warn(((AppMeasurementService) this.target).host, "Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.argument;
                    // A null ScreenInfo is still sent, as id 0 with a null name and class, with
                    // the package name attached either way.
                    if (screenInfo == null) {
                        appInstanceIdProvider.setCurrentScreen(0L, null, null, ((AppMeasurementService) this.target).host.getContext().getPackageName());
                    } else {
                        appInstanceIdProvider.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClassName, ((AppMeasurementService) this.target).host.getContext().getPackageName());
                    }
                    ((AppMeasurementService) this.target).markScreenSent();
                    return;
                } catch (RemoteException e) {
                    ((AppMeasurementService) this.target).host.getLogger().error().log("Failed to send current screen to the service", e);
                    return;
                }
            case 5:
                ServiceConnector connector = (ServiceConnector) this.target;
                // Under the connector's lock, the provider is handed over only when the service is
                // not already connected, so a repeated callback does not connect twice.
                synchronized (connector) {
                    ServiceConnector.verifyConnected(connector);
                    if (!connector.service.isConnected()) {
                        connector.service.host.getLogger().info().log("Connected to remote service");
                        connector.service.onServiceConnected((AppInstanceIdProvider) this.argument);
                    }
                }
                return;
            default:
                // A canceled input task cancels the output source and the continuation is never
                // called.
                Task task = (Task) this.argument;
                if (task.isCanceled()) {
                    ContinuationHolder.getTaskSource((ContinuationHolder) this.target).cancel();
                    return;
                }
                Object then;
                try {
                    then = ContinuationHolder.getContinuation((ContinuationHolder) this.target).then(task);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ContinuationHolder.getTaskSource((ContinuationHolder) this.target).setException((Exception) e.getCause());
                        return;
                    } else {
                        ContinuationHolder.getTaskSource((ContinuationHolder) this.target).setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ContinuationHolder.getTaskSource((ContinuationHolder) this.target).setException(e);
                    return;
                }
                // Reached only when the continuation returned normally; its return value becomes
                // the result.
                ContinuationHolder.getTaskSource((ContinuationHolder) this.target).setResult(then);
                return;
        }
    }

    /**
     * Timeout constructor: fixes action 0 and stores the request as target and the queue as
     * argument, matching the casts in case 0.
     */
    public IpcRunnable(DelayedTask queue, IpcRequest request) {
        this.action = 0;
        this.argument = queue;
        this.target = request;
    }
}
