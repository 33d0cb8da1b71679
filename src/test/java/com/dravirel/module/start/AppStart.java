package com.dravirel.module.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.homeblock.DebouncedClickListener;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;
import com.dravirel.module.utils.preference.PreferencesEnums;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import preferences.AppPreferences;

/**
 * The app's start as its host runs it: the local backend is set in the app's settings (as the settings
 * screen stores it, then read as a restarted app reads it), the launcher activity is resolved from the
 * manifest's MAIN/LAUNCHER intent and run until the screen asked for shows.
 */
public final class AppStart {
    private AppStart() {
    }

    /** Points the app at the local backend. */
    public static void useLocalBackend(String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.INSTANCE.put(PreferencesEnums.LOCALURL.getKey(), url);
        AppPreferences.INSTANCE.put(PreferencesEnums.LOCAL.getKey(), Boolean.TRUE);
        Utilities.loadEnvironment(app);
    }

    /** Builds the launcher activity from the manifest and starts it. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // The app's tap window is a static time that outlives each test's clock: every start begins without one.
        DebouncedClickListener.lastClickTime = 0;
        Application app = RuntimeEnvironment.getApplication();
        // Nor with what an earlier start in the test left started (a guest splash's permission request): the screens
        // this start opens are the next ones.
        Shadows.shadowOf(app).clearNextStartedActivities();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper (and with it the answers of background calls) until the condition holds. */
    public static boolean runUntil(Predicate<Void> done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.test(null)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The marketplace load has ended, as a user sees it: its loading indicator (the app's progress dialog, shown
     * when home starts a load and hidden when the load's last step has run) is gone.
     */
    public static boolean marketLoaded() {
        if (!ServicesModel.instance().servicesInitialized) return false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && holdsProgressBar(dialog.getWindow().getDecorView())) return false;
        }
        return true;
    }

    private static boolean holdsProgressBar(View view) {
        if (view instanceof ProgressBar) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (holdsProgressBar(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** The texts the user sees: every shown text view's text, in view-tree order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the window's content into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
