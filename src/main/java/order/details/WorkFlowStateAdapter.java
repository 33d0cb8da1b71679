/*
 * A recycler adapter listing an order's workflow steps. Each row shows a title, subtitle and
 * elapsed time. It swaps the row icon for an error icon when the step is canceled, and tints the
 * icon with the step's color.
 */
package order.details;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.BaseListAdapter;

import com.ixvarel.R;
import com.dravirel.module.databinding.OrderDetailsItemBinding;
import com.dravirel.module.pojos.services.WorkFlowStateDetail;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WorkFlowStateAdapter extends BaseListAdapter<WorkFlowStateDetail> {
    public WorkFlowStateAdapter(FragmentActivity fragmentActivity, ArrayList<WorkFlowStateDetail> arrayList) {
        super(fragmentActivity, arrayList, false, false);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the base adapter, so every item gets a row.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated without attaching it to the parent, as RecyclerView adds it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.order_details_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo\u2026ails_item, parent, false)");
        return new OrderDetailsItemViewHolder((OrderDetailsItemBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OrderDetailsItemViewHolder itemVH = (OrderDetailsItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemVH, "holder");
        Object obj = data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        WorkFlowStateDetail workFlowStateDetail = (WorkFlowStateDetail) obj;
        OrderDetailsItemBinding binding = itemVH.binding;
        TextView textView = binding.titleText;
        String title2 = workFlowStateDetail.getTitle();
        // Null texts become empty strings, so a recycled row never keeps a previous item's value.
        if (title2 == null) {
            title2 = "";
        }
        textView.setText(title2);
        TextView textView2 = binding.subtitleText;
        String subtitle = workFlowStateDetail.getSubtitle();
        if (subtitle == null) {
            subtitle = "";
        }
        textView2.setText(subtitle);
        if (workFlowStateDetail.getElapsedTime() != null) {
            binding.elapsedText.setText(workFlowStateDetail.getElapsedTime());
        } else {
            binding.elapsedText.setText("");
        }
        Boolean isCanceled = workFlowStateDetail.isCanceled();
        if (isCanceled != null && isCanceled.booleanValue()) {
            // The first time a row shows a canceled step, its original drawable is saved in the
            // view tag. This lets a later non-canceled step on the same recycled view restore it.
            if (binding.startIcon.getTag() == null) {
                binding.startIcon.setTag(binding.startIcon.getDrawable());
            }
            binding.startIcon.setImageResource(R.drawable.error);
        } else if (binding.startIcon.getTag() instanceof Drawable) {
            binding.startIcon.setImageDrawable((Drawable) binding.startIcon.getTag());
        }
        if (workFlowStateDetail.getColor() != null) {
            // The color must be a string Color.parseColor accepts, such as #RRGGBB; anything else
            // throws IllegalArgumentException.
            binding.startIcon.setColorFilter(Color.parseColor(workFlowStateDetail.getColor()));
        } else {
            // Clearing is needed because a recycled view may still carry the previous row's tint.
            binding.startIcon.clearColorFilter();
        }
    }
}
