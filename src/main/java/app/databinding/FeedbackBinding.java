/*
 * Abstract data binding for the feedback layout: it only holds the layout's views, which a
 * subclass passes in once, and has no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding for R.layout.feedback_fragment, the feedback sheet: store rating, thumbs, comments, product ratings and questions.
 */
public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentsInput;

    @NonNull
    public final TextView productsLabel;

    @NonNull
    public final TextView serviceQuestion;

    @NonNull
    public final ImageView thumbsDown;

    @NonNull
    public final ImageView thumbsUp;

    /**
     * Section that wraps the questionnaire list, so the questions can be hidden as one block.
     */
    @NonNull
    public final LinearLayout questionnaireLayout;

    @NonNull
    public final RecyclerView predefinedFeedbackRecycler;

    @NonNull
    public final RecyclerView productsRecycler;

    @NonNull
    public final RecyclerView questionnaireRecycler;

    /**
     * Section that wraps the rating bar below.
     */
    @NonNull
    public final LinearLayout storeRatingLayout;

    /**
     * A third-party rating bar view rather than the platform's RatingBar.
     */
    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final Button submitButton;

    /**
     * Section that wraps the two thumb images.
     */
    @NonNull
    public final LinearLayout thumbsLayout;

    protected FeedbackBinding(Object _bindingComponent, View _root, EditText commentsInput, TextView productsLabel, TextView serviceQuestion, ImageView thumbsDown, ImageView thumbsUp, LinearLayout questionnaireLayout, RecyclerView predefinedFeedbackRecycler, RecyclerView productsRecycler, RecyclerView questionnaireRecycler, LinearLayout storeRatingLayout, ScaleRatingBar ratingBar, Button submitButton, LinearLayout thumbsLayout) {
        // The last argument is ViewDataBinding's count of observed local fields; 0 means this
        // binding watches no observable fields.
        super(_bindingComponent, _root, 0);
        this.commentsInput = commentsInput;
        this.productsLabel = productsLabel;
        this.serviceQuestion = serviceQuestion;
        this.thumbsDown = thumbsDown;
        this.thumbsUp = thumbsUp;
        this.questionnaireLayout = questionnaireLayout;
        this.predefinedFeedbackRecycler = predefinedFeedbackRecycler;
        this.productsRecycler = productsRecycler;
        this.questionnaireRecycler = questionnaireRecycler;
        this.storeRatingLayout = storeRatingLayout;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.thumbsLayout = thumbsLayout;
    }
}
