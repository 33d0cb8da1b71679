/*
 * Passed by ImageZoomClickListener as the launching activity's exit shared-element callback.
 */
package app.product.sheets;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.SharedElementCallback;

import java.util.Iterator;
import java.util.List;

// Makes the shared image views visible again during the transition.
public final class SharedImageCallback extends SharedElementCallback {
    @Override
    public final void onSharedElementEnd(List<String> list, List<View> list2, List<View> list3) {
        // Fails fast if the shared-element view list is null; only SimpleDraweeView entries are
        // set visible (0 is View.VISIBLE), and other views keep their visibility.
        Intrinsics.checkNotNull(list2);
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view instanceof SimpleDraweeView) {
                view.setVisibility(0);
            }
        }
    }
}
