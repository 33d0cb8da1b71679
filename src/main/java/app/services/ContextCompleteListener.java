/*
 * Holds a context given at construction and, when onComplete fires, passes that context to
 * Utilities.Companion.onTaskComplete; the task argument is only null-checked and its result is
 * never read.
 */
package app.services;

import androidx.fragment.app.p_2;

import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

import pe.e_2;
import pe.j;

public final class ContextCompleteListener implements e_2 {
    public final p_2 context;

    public ContextCompleteListener(p_2 context) {
        this.context = context;
    }

    @Override
    public final void onComplete(j task) {
        p_2 context = this.context;
        // Both checks throw if their value is null, so neither the stored context nor the task may
        // be null here.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "it");
        Utilities.Companion.onTaskComplete(context);
    }
}
