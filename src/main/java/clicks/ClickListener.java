package clicks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.PredefinedFeedback;
import com.dravirel.module.ui.model.ViewRouter;

import feedback.StoreFeedbackAdapter;
import ui.adapter.MarketTagAdapter;

/**
 * A row click of a list (kind 1: a tag chip of the home store tags, which opens the tag's stores;
 * kind 2: a predefined feedback chip of the store feedback list, which toggles its selection and
 * tells the adapter's listener).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object holder;
    public final int kind;

    public ClickListener(Object owner, Object holder, int kind) {
        this.owner = owner;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MarketTagAdapter tags = (MarketTagAdapter) owner;
            int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            ViewRouter.getInstance().goToMarketTag((FragmentActivity) tags.context, tags.tags.get(position));
            return;
        }
        StoreFeedbackAdapter adapter = (StoreFeedbackAdapter) owner;
        int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        PredefinedFeedback feedback = adapter.feedbacks.get(position);
        feedback.setSelected(!feedback.isSelected());
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) adapter.listener.onFeedbackClicked(feedback);
    }
}
