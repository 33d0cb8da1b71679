/*
 * Lists purchase orders from LiveData in a RecyclerView, with one OrderHistoryViewHolder per row,
 * and opens an order's details on tap. Each bind fills in the title, creation time, status label
 * and a "#"-prefixed sequence number. For delivered orders it also shows the time from creation to
 * completion. It colors that time by comparing the minutes taken with thresholds derived from the
 * matching service's default ETA, or with fixed defaults when no service matches.
 */
package app.orderhistory;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvarel.R;
import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.components.AppViewHolder;
import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;

import timeformat.TimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OrderHistoryAdapter extends AppRecyclerViewAdapter<PurchaseOrderObject> {
    public final FragmentActivity activity;

    /**
     * The adapter base takes the owner and the LiveData; the activity is kept only to build view
     * holders that route taps.
     */
    public OrderHistoryAdapter(FragmentActivity activity, LifecycleOwner owner, LiveData<List<PurchaseOrderObject>> liveData) {
        super(owner, liveData);
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.activity = activity;
    }

    @Override
    public AppViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new OrderHistoryViewHolder(activity, viewGroup);
    }

    public static final class OrderHistoryViewHolder extends AppViewHolder<PurchaseOrderObject> {
        public final FragmentActivity activity;
        public final TextView subtitleView;
        public final TextView titleView;
        public final TextView deliveryTimeLabelView;
        public final TextView deliveryTimeView;
        public final TextView sequenceNumberView;

        public OrderHistoryViewHolder(FragmentActivity activity, ViewGroup parent) {
            super(R.layout.order_history_item, parent);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.activity = activity;
            titleView = itemView.findViewById(com.ixvarel.R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            deliveryTimeView = itemView.findViewById(R.id.deliveryTimeText);
            deliveryTimeLabelView = itemView.findViewById(R.id.deliveryTimeLabel);
            sequenceNumberView = itemView.findViewById(R.id.sequenceNumberText);
        }

        @Override
        public void bind(PurchaseOrderObject iDiffItem) {
            PurchaseOrderObject purchaseOrderObject = (PurchaseOrderObject) iDiffItem;
            Intrinsics.checkNotNullParameter(purchaseOrderObject, "item");
            titleView.setText(purchaseOrderObject.getItemLabel());

            subtitleView.setText(purchaseOrderObject.getCreatedOnString());
            deliveryTimeLabelView.setText(purchaseOrderObject.getStatusLabel());
            TextView textView = sequenceNumberView;
            // Sequence number 42 gives "#42"; a null one gives "#null".
            String format = String.format("#%s", Arrays.copyOf(new Object[]{purchaseOrderObject.getSequenceNumber()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            textView.setText(format);
            // Cleared on every bind, because a recycled holder would otherwise keep a previous
            // order's time.
            deliveryTimeView.setText("");
            // The comparison ignores case and is false for a null status; any other status leaves
            // the delivery time blank.
            boolean isDelivered = StringsKt.equals("DELIVERED", purchaseOrderObject.getStatus(), true);
            if (!isDelivered) return;
            // Delivered rows start in the secondary color, which stays when no completion time
            // exists.
            deliveryTimeView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryTextColor));
            // Looks the service up by provider uid first and falls back to the service slug.
            ServiceObject observation = ServicesModel.Companion.instance().getServicesMap().get(purchaseOrderObject.getProviderUid());
            if (observation == null) observation = ServicesModel.Companion.instance().getServicesMap().get(purchaseOrderObject.getServiceSlug());
            // Slow and fast delivery thresholds in minutes, derived from the service's default ETA
            Integer maxMinutes=null, fastMinutes=null;
            if (observation!=null){
                // An ETA of 30 gives maxMinutes 60 and fastMinutes 20; an ETA of 40 gives 80 and
                // 26, since the cast truncates 26.67.
                maxMinutes = 2 * observation.getDefaultEtaMins();
                fastMinutes = (int) (observation.getDefaultEtaMins()/1.5);
            }
            // With no matching service the thresholds are 120 and (int)(120/1.5) = 80; a found
            // service sets both values, so these fallbacks apply only then.
            if (maxMinutes == null) maxMinutes=120;
            if (fastMinutes == null) fastMinutes = (int) (maxMinutes/1.5);
            // Without a completion time the delivery text stays empty.
            if (purchaseOrderObject.getCompletedOn()!= null){
                purchaseOrderObject.getCreatedOn();
                TextView deliveryityText = deliveryTimeView;
                                long createdMills = purchaseOrderObject.getCreatedOn();
                Long completedOn = purchaseOrderObject.getCompletedOn();
                Intrinsics.checkNotNull(completedOn);
                deliveryityText.setText(TimeFormatter.formatElapsed(createdMills, completedOn, getContext()));
                TimeUnit mills = TimeUnit.MILLISECONDS;
                Long completedOnMillis = purchaseOrderObject.getCompletedOn();
                Intrinsics.checkNotNull(completedOnMillis);
                // toMinutes truncates, so 90,000 ms counts as 1 minute.
                long deliveryMin = mills.toMinutes(completedOnMillis - purchaseOrderObject.getCreatedOn());
                // With maxMinutes 60, a 75-minute delivery keeps the secondary color and a
                // 45-minute one gets the third color; any delivery up to maxMinutes gets the third
                // color.
                if (deliveryMin > maxMinutes){
                    deliveryTimeView.setTextColor(ContextCompat.getColor(getContext(), R.color.secondaryTextColor));
                } else if (deliveryMin <= fastMinutes){
                    deliveryTimeView.setTextColor(ContextCompat.getColor(getContext(), R.color.thirdTextColor));
                } else deliveryTimeView.setTextColor(ContextCompat.getColor(getContext(), R.color.thirdTextColor));
            }
        }

        @Override
        public void onItemClick(PurchaseOrderObject iDiffItem) {
            PurchaseOrderObject order = (PurchaseOrderObject) iDiffItem;
            // Opens details for the order's uid, using the activity captured at construction.
            ViewRouter.Companion.getInstance().openOrderDetails(activity, order.getUid());
        }
    }
}
