/*
 * Contract for a host that stores LifecycleCallback instances by tag, exposes its Activity, and
 * starts activities for a result with a request code.
 */
package app.api.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> clazz);

    void addCallback(String tag, LifecycleCallback callback);

    Activity getActivity();

    void startActivityForResult(Intent intent, int code);
}
