/*
 * Shows one row per feedback item: a label, an optional image, and either a star rating bar or
 * like and dislike buttons, depending on the rating type chosen at construction. Each view holder
 * wires its listeners once when created. Those listeners read the holder's binding position and
 * the adapter's items, and the comment watcher reports the holder's rating and comments through
 * ratingCallback. Binding sets only visibility, text, image and background; onBindViewHolder does
 * not touch the holder's rating or comments fields.
 */
package feedback;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import banner.BannerCallbackAdapter;

import com.ixvarel.R;
import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.pojos.RatingType;

import java.util.List;

import kotlin.text.StringsKt;

public final class ProductFeedbackAdapter extends RecyclerView.Adapter<ProductFeedbackAdapter.ProductFeedbackViewHolder> {
    /**
     * Used to inflate rows and to resolve colors both here and in the holders.
     */
    public Context context;
    /**
     * Points to the binding of the most recently created row; each holder keeps its own binding
     * for its row.
     */
    public ItemProductFeedbackBinding binding;
    public List<FeedbackDtoItem> items;
    /**
     * May be null, in which case the comment watcher skips reporting.
     */
    public ProductRatingCallback ratingCallback;
    public final RatingType ratingType;

    public final class ProductFeedbackViewHolder extends RecyclerView.ViewHolder {
        public ItemProductFeedbackBinding binding;
        /**
         * Boxed so it can be unset; the comment watcher requires it to be set before it reports.
         */
        public Double rating;
        /**
         * Starts empty and is replaced by the comment watcher on each edit.
         */
        public String comments = "";
        /**
         * Saved at creation so rows other than the last can get the layout's own background back
         * after showing white.
         */
        private final Drawable defaultBackground;

        public ProductFeedbackViewHolder(ItemProductFeedbackBinding productFeedbackBinding) {
            super(productFeedbackBinding.getRoot());
            this.binding = productFeedbackBinding;
            this.defaultBackground = productFeedbackBinding.getRoot().getBackground();
            // Comments start non-focusable; setCommentsEnabled(true) makes the field editable by
            // touch.
            setCommentsEnabled(false);
            ItemProductFeedbackBinding itemProductFeedbackBinding = this.binding;
            // The listeners are attached once per holder and receive the adapter and the holder,
            // so they work with whatever position the holder is bound to when clicked.
            itemProductFeedbackBinding.imageViewDislike.setOnClickListener(new FeedbackClickListener2(ProductFeedbackAdapter.this, this, 0));
            ItemProductFeedbackBinding itemProductFeedbackBinding2 = this.binding;
            itemProductFeedbackBinding2.imageViewLike.setOnClickListener(new ActionClickListener(ProductFeedbackAdapter.this, this, 0));
            itemProductFeedbackBinding2.ratingView.setOnRatingChangeListener(new BannerCallbackAdapter(ProductFeedbackAdapter.this, this));
            TextView textView = itemProductFeedbackBinding2.productComments;
            textView.addTextChangedListener(new CommentsTextWatcher(ProductFeedbackAdapter.this, this));
        }

        /**
         * Turning on focus in touch mode also makes the view focusable, and turning focus off also
         * clears focus in touch mode, so the two branches switch each other off.
         */
        public final void setCommentsEnabled(boolean z) {
            if (z) {
                this.binding.productComments.setFocusableInTouchMode(true);
            } else {
                this.binding.productComments.setFocusable(false);
            }
        }

        /**
         * true tints like with the selected color and clears dislike; false does the reverse, so
         * exactly one thumb is tinted after any call.
         */
        public final void setThumbSelected(boolean z) {
            if (z) {
                this.binding.imageViewLike.setColorFilter(ContextCompat.getColor(ProductFeedbackAdapter.this.context, R.color.thumbSelectedColor));
                this.binding.imageViewDislike.setColorFilter(null);
                return;
            }
            this.binding.imageViewLike.setColorFilter(null);
            this.binding.imageViewDislike.setColorFilter(ContextCompat.getColor(ProductFeedbackAdapter.this.context, R.color.thumbSelectedColor));
        }
    }

    public interface ProductRatingCallback {
        void onProductRatingChanged(ProductRatingParam productRatingParam);
    }

    public ProductFeedbackAdapter(Context context2, List<FeedbackDtoItem> list, String str, RatingType ratingType2) {
        this.context = context2;
        this.items = list;
        this.ratingType = ratingType2;
    }

    @Override
    public final void onBindViewHolder(ProductFeedbackViewHolder productFeedbackViewHolder, int i) {
        // Position i indexes items directly, so items must not change without notifying the
        // adapter.
        FeedbackDtoItem feedbackDtoItem = this.items.get(i);
        productFeedbackViewHolder.binding.productLabel.setText(feedbackDtoItem.getLabel());
        String imageUrl = feedbackDtoItem.getImageUrl();
        // A null or blank URL hides the image (GONE, 8); otherwise the image is made visible
        // (VISIBLE, 0) and loaded from the URL.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            productFeedbackViewHolder.binding.productImage.setVisibility(8);
        } else {
            productFeedbackViewHolder.binding.productImage.setVisibility(0);
            productFeedbackViewHolder.binding.productImage.setImageURI(feedbackDtoItem.getImageUrl());
        }
        RatingType ratingType2 = this.ratingType;
        // stars show the rating bar; thumbs and any other type show the like buttons
        if (ratingType2 == RatingType.STARS) {
            productFeedbackViewHolder.binding.ratingView.setVisibility(0);
            productFeedbackViewHolder.binding.likesLayout.setVisibility(8);
        } else if (ratingType2 != RatingType.THUMBS) {
            productFeedbackViewHolder.binding.ratingView.setVisibility(8);
            productFeedbackViewHolder.binding.likesLayout.setVisibility(0);
        } else {
            productFeedbackViewHolder.binding.ratingView.setVisibility(8);
            productFeedbackViewHolder.binding.likesLayout.setVisibility(0);
        }
        // The last row gets a white background; other rows get back the layout's own background.
        if (i == this.items.size() - 1) {
            // With 3 items, only position 2 turns white; a recycled holder can land on any
            // position, so the else branch is what removes an earlier white background.
            productFeedbackViewHolder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(this.context, R.color.white)));
        } else {
            productFeedbackViewHolder.itemView.setBackground(productFeedbackViewHolder.defaultBackground);
        }
    }

    @Override
    public final ProductFeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The new binding is also stored in the adapter field before it is handed to the new
        // holder.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_product_feedback, viewGroup, false, null);
        this.binding = (ItemProductFeedbackBinding) inflated;
        return new ProductFeedbackViewHolder(this.binding);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
