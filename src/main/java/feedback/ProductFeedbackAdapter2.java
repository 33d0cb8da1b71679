/*
 * RecyclerView adapter with one row per questionnaire, where the rating type decides which input
 * views the row shows. Each holder wires its dislike, like, star rating and comment views to
 * listeners once at creation, passing both the adapter and itself so the listeners can find the
 * questionnaire through the holder's current position. Comment edits are written back into the
 * shared questionnaires list and reported through listener, which stays null until assigned from
 * outside. The list is held by reference.
 */
package feedback;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.api.QuestionnaireRatingCallback;
import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.pojos.RatingType;

import androidx.core.content.ContextCompat;

import app.ui.listeners.OptionClickListener;
import selection.SelectionClickListener;

import java.util.List;

public final class ProductFeedbackAdapter2 extends RecyclerView.Adapter {
    public QuestionnaireListener2 listener;
    public Context context;
    /**
     * Read both when binding and by the row listeners; changes to it must be announced to the
     * adapter, or positions seen by listeners go stale.
     */
    public List<Questionnaire> questionnaires;

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int CLASS_INIT = 0;
        public ItemProductFeedbackBinding binding;
        /**
         * Captured once at creation so a row that stops being the last one can get its original
         * background back.
         */
        private final Drawable defaultBackground;

        public ProductViewHolder(ItemProductFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.getRoot().getBackground();

            binding.imageViewDislike.setOnClickListener(new OptionClickListener(ProductFeedbackAdapter2.this, this, 2));

            binding.ratingView.setOnRatingChangeListener(new QuestionnaireRatingCallback(ProductFeedbackAdapter2.this, this));

            binding.imageViewLike.setOnClickListener(new SelectionClickListener(ProductFeedbackAdapter2.this, this, 1));

            TextView textView = binding.productComments;

            // Added in the constructor rather than in onBindViewHolder, so rebinding never stacks
            // a second watcher on the same field.
            textView.addTextChangedListener(new CommentWatcher(ProductFeedbackAdapter2.this, this));
        }

        /**
         * Highlights exactly one of the two icons: true tints like in the secondary color and
         * clears dislike, false does the reverse.
         */
        public final void setLikeSelected(boolean selected) {
            if (selected) {
                binding.imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));
                binding.imageViewDislike.setColorFilter(null);
                return;
            }
            binding.imageViewLike.setColorFilter(null);
            binding.imageViewDislike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));
        }
    }

    public ProductFeedbackAdapter2(Context context, List<Questionnaire> questionnaires, String sequenceNumber) {
        this.context = context;
        this.questionnaires = questionnaires;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout parameters come from the
        // RecyclerView while it adds the view itself.
        ItemProductFeedbackBinding inflate = ItemProductFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        Questionnaire questionnaire = this.questionnaires.get(position);
        holder.binding.productLabel.setText(questionnaire.getItemLabel());
        RatingType ratingType = questionnaire.getQuestionnaireRatingType();
        // A null rating type throws NullPointerException here. Each named case sets all three
        // views, so a recycled row never keeps the visibility of its previous type; an unlisted
        // type leaves whatever the last bind set.
        switch (ratingType) {
            case THUMBS:
                holder.binding.productComments.setVisibility(View.GONE);
                holder.binding.ratingView.setVisibility(View.GONE);
                holder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
            case YES_NO:
                holder.binding.productComments.setVisibility(View.GONE);
                holder.binding.ratingView.setVisibility(View.GONE);
                holder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
            case STARS:
                holder.binding.productComments.setVisibility(View.GONE);
                holder.binding.ratingView.setVisibility(View.VISIBLE);
                holder.binding.likesLayout.setVisibility(View.GONE);
                break;
            case COMMENT:
                holder.binding.productComments.setVisibility(View.VISIBLE);
                holder.binding.ratingView.setVisibility(View.GONE);
                holder.binding.likesLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Only the last row gets a white background; other rows get the layout's own background
        // back, since a recycled holder may have been the last row before.
        if (position == this.questionnaires.size() - 1) {
            // With four questionnaires, only position 3 is painted white.
            holder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(this.context, R.color.white)));
        } else {
            holder.itemView.setBackground(holder.defaultBackground);
        }
    }

    @Override
    public final int getItemCount() {
        return this.questionnaires.size();
    }
}
