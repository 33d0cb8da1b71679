/*
 * Keeps a product row's comment text in step with its view holder and, after each edit, reports
 * the row's product, current rating and comment to the adapter's rating callback. Only
 * afterTextChanged acts; the other two TextWatcher hooks do nothing.
 */
package feedback;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;

import java.util.Objects;

public final class CommentsTextWatcher implements TextWatcher {
    public final ProductFeedbackAdapter adapter;
    public final ProductFeedbackAdapter.ProductFeedbackViewHolder holder;

    public CommentsTextWatcher(ProductFeedbackAdapter productFeedbackAdapter, ProductFeedbackAdapter.ProductFeedbackViewHolder productFeedbackViewHolder) {
        this.adapter = productFeedbackAdapter;
        this.holder = productFeedbackViewHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Looks up the item by the holder's current binding position, so the report names the
        // product the row shows now, even after the holder has been recycled onto another row.
        FeedbackDtoItem feedbackDtoItem = this.adapter.items.get(this.holder.getBindingAdapterPosition());
        ProductFeedbackAdapter.ProductFeedbackViewHolder productFeedbackViewHolder = this.holder;
        // The holder's comments field is refreshed first, so the parameter built below carries the
        // new text.
        productFeedbackViewHolder.comments = productFeedbackViewHolder.binding.productComments.getText().toString();
        ProductFeedbackAdapter.ProductRatingCallback productRatingCallback = this.adapter.ratingCallback;
        // With no callback set, an edit only updates the holder's comments.
        if (productRatingCallback != null) {
            String id = feedbackDtoItem.getId();
            String label = feedbackDtoItem.getLabel();
            Double rating = this.holder.rating;
            // A rating must already be set on the holder; if text changes before any rating,
            // requireNonNull throws NullPointerException.
            Objects.requireNonNull(rating);
            double doubleValue = rating;
            String comments = this.holder.comments;
            productRatingCallback.onProductRatingChanged(new ProductRatingParam(id, label, doubleValue, comments));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
