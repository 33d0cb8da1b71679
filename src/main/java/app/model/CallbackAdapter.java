/*
 * Adapts a pair of untyped objects to three callback interfaces, and each callback casts target
 * and payload to the types it expects. execute writes the payload collection through the writer's
 * store, run replaces a holder's items with a list built from a source, and onFileReady records a
 * file and asset on a ModelManager task before running its pending callback. Only the method
 * matching the objects an instance was built with can succeed, since the others fail their casts.
 */
package app.model;

import com.facebook.appevents.ml.ModelManager;

import download.FileCallbackHost;

import kotlin.jvm.internal.Intrinsics;

import exec.Executable;

import java.io.File;

import util.ListUtils;
import store.CollectionWriter;
import sync.TaskCallbackHost;
import lists.ListHolder;
import lists.ListSource;

public final class CallbackAdapter implements FileCallbackHost.FileReadyListener, TaskCallbackHost.TaskCallback, Executable {

    public final Object target;
    public final Object payload;

    public CallbackAdapter(Object obj1, Object obj2) {
        this.target = obj1;
        this.payload = obj2;
    }

    public final Object execute() {
        CollectionWriter writer = (CollectionWriter) this.target;
        Iterable i = (Iterable) this.payload;
        writer.store.writeAll(i);
        return null;
    }

    public final void run() {
        ListHolder holder = (ListHolder) this.target;
        ListSource source = (ListSource) this.payload;
        ListSource defaultSource = ListHolder.defaultSource;
        holder.items = ListUtils.toList(source);
    }

    public final void onFileReady(final File file) {
        final ModelManager.a_2 slave = (ModelManager.a_2) this.target;
        final ModelAsset asset = (ModelAsset) this.payload;
        // A null target or file throws here, before any field is set.
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.g = asset;
        slave.f = file;
        // The runnable runs only after g and f are set, so it sees both values; a null h leaves
        // them stored for later.
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }
}
