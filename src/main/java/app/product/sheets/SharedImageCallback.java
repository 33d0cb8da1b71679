package app.product.sheets;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import kotlin.jvm.internal.Intrinsics;

import h0.e0;

import java.util.Iterator;
import java.util.List;

// Makes the shared image views visible again during the transition.
public final class SharedImageCallback extends e0 {
    /**
     * Shared views can stay hidden after the transition; only SimpleDraweeView instances are reset
     * to 0, View.VISIBLE.
     */
    @Override
    public final void a(List<String> list, List<? extends View> list2, List<? extends View> list3) {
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
