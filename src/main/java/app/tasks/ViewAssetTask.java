/*
 * Runs one of four deferred jobs on a single target, chosen by kind. Kind 0 asks the view's
 * parents to bring the whole view on screen. Kind 1 runs a LockedStore operation under that
 * store's lock, and kind 2 refreshes a ScreenTracker's cached value. Any other kind walks the
 * storage directories and drops a stale.tmp marker into each version directory that is not the
 * current one.
 */
package app.tasks;

import android.graphics.Rect;
import android.view.View;

import app.api.internal.LockedStore;
import app.measurement2.ScreenTracker;

import com.google.android.play.core.assetpacks.c_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ViewAssetTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewAssetTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    View view = (View) target;
                    // The view's own bounds, in its own coordinates, as requestRectangleOnScreen takes them.
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    // false lets the parents scroll smoothly instead of jumping at once.
                    view.requestRectangleOnScreen(rect, false);
                    return;
                }
            case 1:
                // Unlocking in finally means an exception from performLocked never leaves the lock
                // held.
                LockedStore.lockOf((LockedStore) target).lock();
                try {
                    LockedStore.performLocked((LockedStore) target);
                } finally {
                    LockedStore.lockOf((LockedStore) target).unlock();
                }
                return;
            case 2:
                {
                    ScreenTracker tracker = (ScreenTracker) target;
                    tracker.cached = ScreenTracker.load(tracker);
                    return;
                }
            default:
                {
                    c_2 storage = (c_2) target;
                    for (File file : (ArrayList<File>) storage.h()) {
                        // listFiles returns null for non-directories or on I/O errors, so only
                        // readable directories are processed.
                        if (file.listFiles() != null) {
                            c_2.i(file);
                            long version = c_2.d(file, false);
                            // Versions other than the current one get a staleness marker
                            if (storage.b.a() != version) {
                                File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                                try {
                                    marker.createNewFile();
                                } catch (IOException e) {
                                    // A failed marker write is logged and the walk goes on to the
                                    // remaining directories.
                                    c_2.c.b("Could not write staleness marker.");
                                }
                            }
                            // This is a fresh listing taken after the marker step, and each child
                            // gets the same call as its parent did.
                            File[] files = file.listFiles();
                            for (File child : files) {
                                c_2.i(child);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
