/*
 * One class implements six unrelated single-method callback interfaces and holds two untyped
 * references set once in the constructor. Each method casts both references to the types its own
 * job needs, so an instance only works through the interface that matches what was passed in; any
 * other method throws ClassCastException. The jobs cover banner scroll paging, product rating
 * feedback, rate-limit counter updates, dropped-event metrics, click-event logging and impression
 * cache assignment.
 */
package banner;

import android.view.GestureDetector;

import androidx.core.widget.NestedScrollView;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.banner.BannerFragment;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import feedback.ProductFeedbackAdapter;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import com.google.firebase.inappmessaging.model.RateLimit;

/**
 * Shared callback that dispatches to one of several handlers depending on
 * which interface it is invoked through; the two captured values are cast per handler.
 */
public final class BannerCallbackAdapter implements NestedScrollView.OnScrollChangeListener, io.reactivex.functions.Action, com.google.android.gms.tasks.OnSuccessListener, io.reactivex.functions.Function, com.willy.ratingbar.BaseRatingBar.OnRatingChangeListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    /**
     * Receiver of the work, typed per callback: fragment, rate-limit message, feedback adapter,
     * metrics store, logger client or impression storage client.
     */
    public final Object target;
    /**
     * Second value cast alongside target: gesture detector, rate limit, view holder, count map,
     * in-app message or impression list.
     */
    public final Object captured;

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BannerFragment fragment = (BannerFragment) this.target;
        GestureDetector gesture = (GestureDetector) this.captured;
        // At the top of the content, touches go to the gesture detector so gestures can be read;
        // elsewhere the listener is removed and the scroll view handles touches on its own.
        if (scrollY == 0) {
            view.setOnTouchListener(new ScrollTouchListener(gesture));
        } else {
            view.setOnTouchListener(null);
        }
        // scrolled to the bottom of the content
        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
            // The loading flag keeps repeated scroll events at the bottom from sending another
            // Initial request while one is in progress.
            if (!fragment.viewModelState.isLoading) {
                fragment.getViewModel().handleIntent(BannerAction.Initial.INSTANCE);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        RateLimitProto.RateLimit limits = (RateLimitProto.RateLimit) this.target;
        RateLimit rateLimit = (RateLimit) this.captured;
        RateLimitProto.Counter counter = (RateLimitProto.Counter) obj;
        // Copies the counter into a builder, clears its value, then sets it to the old value plus
        // one. The result is a new message; the input is left as it was.
        RateLimitProto.Counter.Builder counterBuilder = RateLimitProto.Counter.newBuilder(counter);
        counterBuilder.clearValue();
        // A counter value of 4 becomes 5; there is no overflow check, so Long.MAX_VALUE would wrap
        // to Long.MIN_VALUE.
        long value = counter.getValue() + 1L;
        counterBuilder.setValue(value);
        RateLimitProto.Counter updatedCounter = counterBuilder.build();
        RateLimitProto.RateLimit.Builder limitsBuilder = RateLimitProto.RateLimit.newBuilder(limits);
        String key = rateLimit.limiterKey();
        // A null limiter key throws here, before anything is put into the map.
        Objects.requireNonNull(key);
        // The updated counter replaces any existing entry under this key in a copy of limits.
        limitsBuilder.putLimits(key, updatedCounter);
        // Returns a new RateLimit message; the limits passed in stay unchanged.
        return limitsBuilder.build();
    }

    @Override
    public void onRatingChange(com.willy.ratingbar.BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ProductFeedbackAdapter adapter = (ProductFeedbackAdapter) this.target;
        ProductFeedbackAdapter.ProductFeedbackViewHolder holder = (ProductFeedbackAdapter.ProductFeedbackViewHolder) this.captured;
        // The item is looked up from the holder's position at the moment of the change, before any
        // holder state is touched.
        FeedbackDtoItem item = adapter.items.get(holder.getBindingAdapterPosition());
        // The rating is stored on the holder first so the callback below reads it from there; the
        // comment box is then shown and enabled.
        holder.rating = (double) rating;
        holder.binding.productComments.setVisibility(0);
        holder.setCommentsEnabled(true);
        ProductFeedbackAdapter.ProductRatingCallback listener = adapter.ratingCallback;
        // With no callback registered, the rating is still kept on the holder but no one is told.
        if (listener != null) {
            String id = item.getId();
            String label = item.getLabel();
            Double selectedRating = holder.rating;
            double doubleValue = selectedRating;
            // The comment sent is whatever text the holder holds at this moment.
            String comment = holder.comments;
            listener.onProductRatingChanged(new ProductRatingParam(id, label, doubleValue, comment));
        }
        // Focus moves to the comments field last, after it has been made visible (0 is
        // View.VISIBLE), since a hidden view cannot take focus.
        holder.binding.productComments.requestFocus();
    }

    @Override
    public Object execute() {
        ClientHealthMetricsStore store = (ClientHealthMetricsStore) this.target;
        Map counts = (Map) this.captured;
        // Each entry is recorded as one dropped-event count: the key is the log source name and
        // the value its count, all tagged with the invalid-payload reason. An empty map records
        // nothing.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            store.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        // The critical section runs only for its side effects, so it yields null.
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        MetricsLoggerClient client = (MetricsLoggerClient) this.target;
        InAppMessage message = (InAppMessage) this.captured;
        // The success value must be a String; it goes into the event entry together with the
        // message and the click event type.
        String value = (String) obj;
        MetricsLoggerClient.EngagementMetricsLoggerInterface logger = client.engagementMetricsLogger;
        // The entry is serialized to bytes because the logger takes a byte array.
        byte[] bytes = client.createEventEntry(message, value, EventType.CLICK_EVENT_TYPE).toByteArray();
        logger.logEvent(bytes);
    }

    /**
     * No checks are made here; a wrong pair of types only fails when a callback runs.
     */
    public BannerCallbackAdapter(Object target, Object captured) {
        this.target = target;
        this.captured = captured;
    }

    @Override
    public void run() {
        ImpressionStorageClient holder = (ImpressionStorageClient) this.target;
        CampaignImpressionList value = (CampaignImpressionList) this.captured;
        // Replaces the cached impressions with a Maybe emitting this list, so later subscribers to
        // the cache get it.
        holder.cachedImpressionsMaybe = io.reactivex.Maybe.just(value);
    }
}
