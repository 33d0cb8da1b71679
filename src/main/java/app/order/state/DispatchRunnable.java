/*
 * Holds an untyped target and argument and, when run, casts them according to kind. A kind that
 * does not match the stored types fails with a ClassCastException. Kind 0 repeats
 * CancelOrderRunnable's fragment check and confirmation. Kind 1 delivers queued request callbacks
 * and then batch listeners. Any other kind calls c on the target with the argument.
 */
package app.order.state;

import aj.b_2;

import android.util.Pair;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment;
import com.dravirel.module.utils.Utilities;
import com.facebook.GraphRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kh.k_2;
import kh.t_2;

import v8.r_2;
import v8.s_2;

// Runs one of several deferred actions, chosen by kind.
public class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            default: {
                t_2 receiver = (t_2) target;
                b_2 value = (b_2) argument;
                int mRequestCode = k_2.c;
                receiver.c(value);
                break;
            }
            case 0: {
                RecentOrdersFragment fragment = (RecentOrdersFragment) target;
                PurchaseOrderObject order = (PurchaseOrderObject) argument;
                int mRequestCode = RecentOrdersFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(order, "$order");
                // The UI is refreshed and the repeat confirmed only when k() is non-null and s()
                // is false.
                if (fragment.k() != null && !fragment.s()) {
                    Utilities.refreshUi();
                    fragment.confirmRepeatOrder(order);
                }
                break;
            }
            case 1: {
                ArrayList callbacks = (ArrayList) target;
                r_2 batch = (r_2) argument;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(batch, "$requests");
                // Each pair's first element receives its second element, and a null second fails
                // the check before that call.
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    GraphRequest.b_2 first = (GraphRequest.b_2) pair.first;
                    Object second = pair.second;
                    Intrinsics.checkNotNullExpressionValue(second, "pair.second");
                    first.a((s_2) second);
                }
                // Runs after every pair is delivered, so the listeners in batch.d are told about
                // the batch last.
                Iterator it2 = batch.d.iterator();
                while (it2.hasNext()) {
                    r_2.a_2 callback = (r_2.a_2) it2.next();
                    callback.b(batch);
                }
                break;
            }
        }
    }

    public DispatchRunnable(final Object target, final Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
