/*
 * Click handler with two behaviours picked by the kind code. Kind 0 records a dislike on a product
 * feedback row: it reveals and enables the comment field, clears the thumb selection, stores a
 * rating of 0.0 and reports id, label, rating and comment through the adapter's rating callback.
 * Every other kind passes the clicked block holder's position to a throttled click dispatcher.
 */
package feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.homeblock.HomePageBlockAdapter;
import app.homeblock.ThrottledPositionClick;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Typed only as a ViewHolder; each branch casts it to the narrower holder class it needs.
     */
    public final RecyclerView.ViewHolder target;

    public FeedbackClickListener2(Object owner, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // dislike: clears the rating and opens the comment field
                ProductFeedbackAdapter adapter = (ProductFeedbackAdapter) this.owner;
                ProductFeedbackAdapter.ProductFeedbackViewHolder viewHolder = (ProductFeedbackAdapter.ProductFeedbackViewHolder) this.target;
                // Looked up at click time by the holder's current position; a holder with no
                // position gives -1 and the lookup fails.
                FeedbackDtoItem item = adapter.items.get(viewHolder.getBindingAdapterPosition());
                viewHolder.binding.productComments.setVisibility(View.VISIBLE);
                viewHolder.setCommentsEnabled(true);
                viewHolder.setThumbSelected(false);
                // The reported value is therefore 0.0 even if the row previously held a like of
                // 5.0.
                viewHolder.rating = 0.0;
                ProductFeedbackAdapter.ProductRatingCallback listener = adapter.ratingCallback;
                // With no callback the row still changes on screen but nothing is reported.
                if (listener != null) {
                    String id = item.getId();
                    String label = item.getLabel();
                    Double rating = viewHolder.rating;
                    double doubleValue = rating;
                    String comments = viewHolder.comments;
                    listener.onProductRatingChanged(new ProductRatingParam(id, label, doubleValue, comments));
                }
                viewHolder.binding.productComments.requestFocus();
                return;
            }
            default: {
                ThrottledPositionClick click = (ThrottledPositionClick) this.owner;
                RecyclerView.ViewHolder blockHolder = (HomePageBlockAdapter.BlockViewHolder) this.target;
                int classInit = HomePageBlockAdapter.BlockViewHolder.viewTypeId;
                // The position is read at click time and passed on unchanged, even -1 for an
                // unbound holder.
                click.dispatchClickAt(blockHolder.getBindingAdapterPosition());
                return;
            }
        }
    }
}
