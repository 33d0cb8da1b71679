/*
 * Adapts a GoogleApi to ApiDelegateBase by forwarding read calls, write calls and the looper
 * straight to the wrapped instance. Callback registration and unregistration are accepted and
 * ignored, so handles passed to them receive nothing from this delegate.
 */
package app.api.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.BaseImplementation;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import results.ApiResult;

public final class GoogleApiDelegate<O extends Api.ApiOptions> extends ApiDelegateBase {
    /**
     * NotOnlyInitialized lets this field refer to a GoogleApi that may not yet be fully
     * initialized under the Checker Framework's initialization rules.
     */
    @NotOnlyInitialized
    private final GoogleApi<O> googleApi;

    public GoogleApiDelegate(GoogleApi<O> googleApi) {
        this.googleApi = googleApi;
    }

    @Override
    public final <A extends Api.AnyClient, R extends ApiResult, T extends BaseImplementation.ApiMethodImpl<R, A>> T doRead(T call) {
        return googleApi.doRead(call);
    }

    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends ApiResult, A>> T doWrite(T call) {
        return googleApi.doWrite(call);
    }

    @Override
    public final Looper getLooper() {
        return googleApi.getLooper();
    }

    @Override
    public final void registerCallbacks(CallbackHandle handle) {}

    @Override
    public final void unregisterCallbacks(CallbackHandle handle) {}
}
