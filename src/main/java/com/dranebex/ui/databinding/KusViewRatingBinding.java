/*
 * Holds the views of the rating row: a LinearLayout root and five star ImageViews. Both inflate
 * methods inflate without attaching. They add the root to the parent by hand when asked, then pass
 * it to bind. bind looks each star up by id in turn and builds the binding only when all five are
 * found. The first one missing ends the search with an exception naming that id.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;

/** View binding of layout/kus_view_rating.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewRatingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The five stars, in the order of the ids iv_rating_1 to iv_rating_5 that bind looks up; none of
   * them is ever null.
   */
  @NonNull
  public final android.widget.ImageView ivRating1;

  @NonNull
  public final android.widget.ImageView ivRating2;

  @NonNull
  public final android.widget.ImageView ivRating3;

  @NonNull
  public final android.widget.ImageView ivRating4;

  @NonNull
  public final android.widget.ImageView ivRating5;

  /**
   * Only bind calls this, after every view was found.
   */
  private KusViewRatingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivRating1, @NonNull android.widget.ImageView ivRating2, @NonNull android.widget.ImageView ivRating3, @NonNull android.widget.ImageView ivRating4, @NonNull android.widget.ImageView ivRating5) {
    this.rootView = rootView;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.kus_view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewRatingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it is the missing one.
    int id = 0;
    missingId: {
      id = R.id.iv_rating_1;
      android.widget.ImageView ivRating1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating1 == null) {
        break missingId;
      }
      id = R.id.iv_rating_2;
      android.widget.ImageView ivRating2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating2 == null) {
        break missingId;
      }
      id = R.id.iv_rating_3;
      android.widget.ImageView ivRating3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating3 == null) {
        break missingId;
      }
      id = R.id.iv_rating_4;
      android.widget.ImageView ivRating4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating4 == null) {
        break missingId;
      }
      id = R.id.iv_rating_5;
      android.widget.ImageView ivRating5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating5 == null) {
        break missingId;
      }
      return new KusViewRatingBinding((android.widget.LinearLayout) rootView, ivRating1, ivRating2, ivRating3, ivRating4, ivRating5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
