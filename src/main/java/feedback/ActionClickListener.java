/*
 * Handles three unrelated clicks in one class, with the kind code fixed at construction choosing
 * the branch and deciding which types owner and target are cast to. Kind 0 records a like on a
 * product feedback row and reports it through the adapter's rating callback. Kind 1 opens a URL
 * held as the target from a settings fragment. Any other kind forwards the clicked block holder's
 * position to a throttled click dispatcher.
 */
package feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.HomePageBlockAdapter;
import app.homeblock.ThrottledPositionClick;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.setting.SettingsFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must agree with the owner and target types passed in: for example kind 1 with an adapter as
     * owner fails with ClassCastException only when clicked.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ActionClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // like: sets the full rating and opens the comment field
                ProductFeedbackAdapter adapter = (ProductFeedbackAdapter) this.owner;
                ProductFeedbackAdapter.ProductFeedbackViewHolder viewHolder = (ProductFeedbackAdapter.ProductFeedbackViewHolder) this.target;
                // The position is read at click time, so it follows moves in the list; a holder
                // with no position yields -1 and the lookup fails.
                FeedbackDtoItem item = adapter.items.get(viewHolder.getBindingAdapterPosition());
                viewHolder.binding.productComments.setVisibility(View.VISIBLE);
                viewHolder.setCommentsEnabled(true);
                viewHolder.setThumbSelected(true);
                // Set before the callback is built, so the reported rating is always 5.0 no matter
                // what the row held before; the comment sent is the holder's current text.
                viewHolder.rating = 5.0;
                ProductFeedbackAdapter.ProductRatingCallback listener = adapter.ratingCallback;
                if (listener != null) {
                    String id = item.getId();
                    String label = item.getLabel();
                    Double rating = viewHolder.rating;
                    double doubleValue = rating;
                    String comments = viewHolder.comments;
                    listener.onProductRatingChanged(new ProductRatingParam(id, label, doubleValue, comments));
                }
                // Focus is requested last, after the callback, so the user can type a comment
                // straight away.
                viewHolder.binding.productComments.requestFocus();
                return;
            }
            case 1: {
                Fragment fragment = (SettingsFragment) this.owner;
                String url = (String) this.target;
                // Uri.parse does no validation; if no app can handle the resulting VIEW intent,
                // startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(url);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            default: {
                ThrottledPositionClick click = (ThrottledPositionClick) this.owner;
                RecyclerView.ViewHolder blockHolder = (HomePageBlockAdapter.BlockViewHolder) this.target;
                int classInit = HomePageBlockAdapter.BlockViewHolder.viewTypeId;
                // Passes whatever position the holder reports, including -1 when it is no longer
                // bound.
                click.dispatchClickAt(blockHolder.getBindingAdapterPosition());
                return;
            }
        }
    }
}
