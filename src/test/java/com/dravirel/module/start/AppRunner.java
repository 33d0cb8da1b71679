package com.dravirel.module.start;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.RequestQueue;
import com.dravirel.module.api.RestClient;
import com.dravirel.module.ui.model.ServicesModel;
import io.branch.referral.Branch;
import io.branch.referral.network.BranchRemoteInterface;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import keystore.AndroidKeyStoreStandIn;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;

/** Robolectric with the Android Keystore stand-in in place before the manifest's application is created. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AndroidKeyStoreStandIn.install();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return ScreensLeaveTheBus.class;
    }

    /**
     * A test's screens are never stopped here, and the event bus outlives the test: at its end they
     * leave the bus, as the OS stops the screens of an app that has gone, so that a later test's
     * events reach its own screens only.
     */
    public static class ScreensLeaveTheBus extends DefaultTestLifecycle {
        private static final List<Activity> activities = new ArrayList<>();

        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            // The basket and its promo code outlive the test's application: each test starts without them, as a fresh start
            // of the app does, whatever an earlier class left.
            ServicesModel.instance().clearCart(false);
            ServicesModel.instance().clearPromoCode();
            // Branch has no server here: each of its calls is refused with a 400, which Branch drops instead of sending
            // it again, so that it answers in the test that opened its session, not in a later test's start with an
            // earlier test's link.
            Branch.getInstance().setBranchRemoteInterface(new BranchRemoteInterface() {
                @Override public BranchResponse doRestfulGet(String url) { return new BranchResponse("{}", 400); }
                @Override public BranchResponse doRestfulPost(String url, JSONObject payload) { return new BranchResponse("{}", 400); }
            });
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }

        @Override
        public void afterTest(Method method) {
            for (Activity activity : activities) {
                leave(activity);
                if (activity instanceof FragmentActivity) leave(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            }
            activities.clear();
            endSnacks();
            dropAnswers();
            super.afterTest(method);
        }

        /**
         * Material's snack queue outlives the test, and the test clock never reaches its current snack's end, so a later
         * test's snack would wait behind it, held only weakly. The queue ends with the test: the next one starts empty.
         */
        private static void endSnacks() {
            try {
                Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
                queue.setAccessible(true);
                queue.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The app's request queue outlives the test too: a request still out at its end would be answered in a later
         * test's start, on screens that have gone. The queue drops those answers with the test.
         */
        private static void dropAnswers() {
            try {
                Field instance = RestClient.class.getDeclaredField("instance");
                instance.setAccessible(true);
                Object client = instance.get(null);
                if (client == null) return;
                Field queue = RestClient.class.getDeclaredField("requestQueue");
                queue.setAccessible(true);
                ((RequestQueue) queue.get(client)).cancelAll(request -> true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void leave(List<Fragment> fragments) {
            for (Fragment fragment : fragments) {
                leave(fragment);
                if (fragment.getHost() != null) leave(fragment.getChildFragmentManager().getFragments());
            }
        }

        private static void leave(Object subscriber) {
            if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
        }
    }
}
