package banner;

import android.view.GestureDetector;

import androidx.core.widget.NestedScrollView;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.inappmessaging.EventType;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;

import feedback.ProductFeedbackAdapter;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import vi.j0_2;
import vi.s0_2;
import vi.t0_2;
import vi.y_2;

import zi.n_2;

/**
 * Shared callback that dispatches to one of several handlers depending on
 * which interface it is invoked through; the two captured values are cast per handler.
 */
public final class BannerCallbackAdapter implements NestedScrollView.c_2, fo.a_2, pe.g_2, fo.c_2, com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener, mc.a_2.a_3 {
    public final Object target;
    public final Object captured;

    @Override
    public void a(NestedScrollView view, int scrollY) {
        BannerFragment fragment = (BannerFragment) this.target;
        GestureDetector gesture = (GestureDetector) this.captured;
        // At scrollY 0 the gesture listener is attached; anywhere else it is removed. A fling is
        // therefore seen only at the top.
        if (scrollY == 0) {
            view.setOnTouchListener(new ScrollTouchListener(gesture));
        } else {
            view.setOnTouchListener(null);
        }
        // scrolled to the bottom of the content
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            if (!fragment.viewModelState.isLoading) {
                fragment.getViewModel().onAction(BannerAction.Initial.INSTANCE);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        t0_2 limits = (t0_2) this.target;
        n_2 rateLimit = (n_2) this.captured;
        s0_2 counter = (s0_2) obj;
        // Copies the counter into a builder, runs z on it, then sets y to the old D value plus
        // one. The result is a new message; the input is left as it was.
        GeneratedMessageLite.a_2 counterBuilder = s0_2.F(counter);
        counterBuilder.m();
        s0_2.z((s0_2) counterBuilder.instance);
        long value = counter.D() + 1L;
        counterBuilder.m();
        s0_2.y((s0_2) counterBuilder.instance, value);
        s0_2 updatedCounter = (s0_2) counterBuilder.k();
        GeneratedMessageLite.a_2 limitsBuilder = t0_2.B(limits);
        String key = rateLimit.b();
        // The map key must be non-null before it is written into the limits map.
        Objects.requireNonNull(key);
        limitsBuilder.m();
        ((MapFieldLite) t0_2.y((t0_2) limitsBuilder.instance)).put(key, updatedCounter);
        return (t0_2) limitsBuilder.k();
    }

    @Override
    public void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ProductFeedbackAdapter adapter = (ProductFeedbackAdapter) this.target;
        ProductFeedbackAdapter.ProductFeedbackViewHolder holder = (ProductFeedbackAdapter.ProductFeedbackViewHolder) this.captured;
        // Reads the item at the holder's current adapter position when the rating arrives, not
        // when the row was bound.
        FeedbackDtoItem item = adapter.items.get(holder.getBindingAdapterPosition());
        holder.rating = (double) rating;
        holder.binding.productComments.setVisibility(0);
        holder.setCommentsEnabled(true);
        ProductFeedbackAdapter.ProductRatingCallback listener = adapter.ratingCallback;
        if (listener != null) {
            String id = item.getId();
            String label = item.getLabel();
            Double selectedRating = holder.rating;
            double doubleValue = selectedRating;
            String comment = holder.comments;
            // The listener receives the rating together with the comment already typed in the
            // holder, if any.
            listener.onProductRatingChanged(new ProductRatingParam(id, label, doubleValue, comment));
        }
        // The comment box is shown and focused only after a rating is set.
        holder.binding.productComments.requestFocus();
    }

    @Override
    public Object execute() {
        kc.f_2 store = (kc.f_2) this.target;
        Map counts = (Map) this.captured;
        // Each entry is reported as a count of dropped events for its key, all with the reason
        // INVALID_PAYLOD.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            store.i.c(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        j0_2 client = (j0_2) this.target;
        zi.i_2 message = (zi.i_2) this.captured;
        String value = (String) obj;
        j0_2.b_2 logger = client.a;
        // Builds the click event for the message and passes its serialized bytes to the logger.
        byte[] bytes = client.b(message, value, EventType.CLICK_EVENT_TYPE).g();
        ((r1.c_2) logger).a(bytes);
    }

    public BannerCallbackAdapter(Object target, Object captured) {
        this.target = target;
        this.captured = captured;
    }

    @Override
    public void run() {
        y_2 holder = (y_2) this.target;
        tj.b_2 value = (tj.b_2) this.captured;
        holder.b = bo.h_2.g(value);
    }
}
