/*
 * RecyclerView adapter that lists predefined feedback labels, styled by each item's own selected
 * flag. Each holder installs one click listener built from the adapter and itself. The selection
 * state lives in the PredefinedFeedback objects rather than in the adapter, and a chip's style is
 * only set when it is bound, so a flag change shows only after that item is rebound.
 */
package feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.databinding.ItemStoreFeedbackBinding;
import com.dravirel.module.pojos.PredefinedFeedback;

import clicks.ClickListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class StoreFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so no rows appear until items are added to it or it is replaced, and the
     * adapter is notified.
     */
    public List<PredefinedFeedback> feedbacks = new ArrayList();
    public FeedbackSelectListener listener;

    public interface FeedbackSelectListener {
        void onFeedbackClicked(PredefinedFeedback predefinedFeedback);
    }

    public final class StoreFeedbackViewHolder extends RecyclerView.ViewHolder {
        public static final int CLASS_INIT = 0;
        public final ItemStoreFeedbackBinding binding;

        public StoreFeedbackViewHolder(ItemStoreFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder, not on each bind, so recycling does not add listeners.
            itemView.setOnClickListener(new ClickListener(StoreFeedbackAdapter.this, this, 2));
        }
    }

    public StoreFeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters from XML are dropped and the
        // RecyclerView supplies default ones.
        ItemStoreFeedbackBinding inflate = ItemStoreFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new StoreFeedbackViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        StoreFeedbackViewHolder holder = (StoreFeedbackViewHolder) holder2;
        PredefinedFeedback feedback = this.feedbacks.get(position);
        holder.binding.textView.setText(feedback.getLabel());
        // Both branches set background and text color, so a recycled holder never keeps the other
        // state's style; getItemCount and get must see the same list.
        if (feedback.isSelected()) {
            holder.binding.textView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_feedback_active));
            holder.binding.textView.setTextColor(ContextCompat.getColor(this.context, R.color.selectedCommentTextColor));
            return;
        }
        holder.binding.textView.setTextColor(ContextCompat.getColor(this.context, R.color.secondaryColor));
        holder.binding.textView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_feedback_inactive));
    }

    @Override
    public final int getItemCount() {
        return this.feedbacks.size();
    }
}
