/*
 * Holds the twelve views of a store header, six text views, a ScaleRatingBar, an image view and
 * four RelativeLayout boxes, as final fields set once in the constructor, so header code reads and
 * fills them without looking them up by id.
 */
package com.dravirel.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

/**
 * Binding for R.layout.provider_header_view, a store's header: image, name, tags, rating, distance and its favourite and search boxes.
 */
public abstract class ProviderHeaderViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final TextView etaLabel;

    @NonNull
    public final RelativeLayout favoriteBox;

    @NonNull
    public final RelativeLayout layoutRating;

    @NonNull
    public final TextView providerNameTextView;

    /**
     * A ScaleRatingBar from the rating bar library rather than a framework RatingBar, so code
     * setting the rating uses that library's API.
     */
    @NonNull
    public final ScaleRatingBar ratingBar;

    @NonNull
    public final RelativeLayout searchBox;

    @NonNull
    public final ImageView serviceImage;

    @NonNull
    public final TextView storeTagsTextView;

    @NonNull
    public final RelativeLayout textBox;

    @NonNull
    public final TextView textViewReviews;

    /**
     * Parameters follow the alphabetical order of the field names, matching slots 1 to 12 in the
     * subclass's id table; since several share a type, a reordered list would still compile but
     * put views into the wrong fields.
     */
    protected ProviderHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView distanceTextView, TextView etaLabel, RelativeLayout favoriteBox, RelativeLayout layoutRating, TextView providerNameTextView, ScaleRatingBar ratingBar, RelativeLayout searchBox, ImageView serviceImage, TextView storeTagsTextView, RelativeLayout textBox, TextView textViewReviews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.distanceTextView = distanceTextView;
        this.etaLabel = etaLabel;
        this.favoriteBox = favoriteBox;
        this.layoutRating = layoutRating;
        this.providerNameTextView = providerNameTextView;
        this.ratingBar = ratingBar;
        this.searchBox = searchBox;
        this.serviceImage = serviceImage;
        this.storeTagsTextView = storeTagsTextView;
        this.textBox = textBox;
        this.textViewReviews = textViewReviews;
    }
}
