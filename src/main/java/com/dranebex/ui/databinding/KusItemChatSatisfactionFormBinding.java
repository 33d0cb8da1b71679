/*
 * Gives typed, final references to the nine views of layout kus_item_chat_satisfaction_form: an
 * avatar, several TextViews, a divider, a button and an included rating layout. inflate creates
 * the layout, adds it to the parent only when asked, and passes the root to bind. bind looks the
 * children up in a fixed order, from agent_avatar to tv_timestamp, and wraps rating_layout in its
 * own binding. The first child it cannot find stops the lookups and is named in the exception, so
 * a binding object exists only when every view is present.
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

/** View binding of layout/kus_item_chat_satisfaction_form.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemChatSatisfactionFormBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as the app's KusAvatarView, so the view with id agent_avatar must be that class or a
   * subclass.
   */
  @NonNull
  public final com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvRatingPrompt;

  /**
   * Nested binding for the included rating layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final KusViewRatingBinding ratingLayout;

  @NonNull
  public final android.widget.TextView tvLowLabel;

  @NonNull
  public final android.widget.TextView tvHighLabel;

  /**
   * Typed as plain View, so any view type with id divider satisfies the lookup.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.Button btnChangeFeedback;

  @NonNull
  public final android.widget.TextView tvTimestamp;

  /**
   * Private; bind calls it only after all nine lookups succeeded, so every field is non-null.
   */
  private KusItemChatSatisfactionFormBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar, @NonNull android.widget.TextView tvIntroduction, @NonNull android.widget.TextView tvRatingPrompt, @NonNull KusViewRatingBinding ratingLayout, @NonNull android.widget.TextView tvLowLabel, @NonNull android.widget.TextView tvHighLabel, @NonNull android.view.View divider, @NonNull android.widget.Button btnChangeFeedback, @NonNull android.widget.TextView tvTimestamp) {
    this.rootView = rootView;
    this.agentAvatar = agentAvatar;
    this.tvIntroduction = tvIntroduction;
    this.tvRatingPrompt = tvRatingPrompt;
    this.ratingLayout = ratingLayout;
    this.tvLowLabel = tvLowLabel;
    this.tvHighLabel = tvHighLabel;
    this.divider = divider;
    this.btnChangeFeedback = btnChangeFeedback;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemChatSatisfactionFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemChatSatisfactionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs; a given parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.kus_item_chat_satisfaction_form, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemChatSatisfactionFormBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, and it is set before each check, so the error after the
    // block names the view that was missing, never 0.
    int id = 0;
    // Labeled block: any break skips construction and jumps to the error below.
    missingId: {
      id = R.id.agent_avatar;
      com.dranebex.ui.ui.customviews.KusAvatarView agentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (agentAvatar == null) {
        break missingId;
      }
      id = R.id.tv_introduction;
      android.widget.TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }
      id = R.id.tv_rating_prompt;
      android.widget.TextView tvRatingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPrompt == null) {
        break missingId;
      }
      id = R.id.rating_layout;
      View ratingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayoutView == null) {
        break missingId;
      }
      // The view found for rating_layout is handed to the nested binding's bind before the
      // remaining lookups go on.
      KusViewRatingBinding ratingLayout = KusViewRatingBinding.bind(ratingLayoutView);
      id = R.id.tv_low_label;
      android.widget.TextView tvLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLabel == null) {
        break missingId;
      }
      id = R.id.tv_high_label;
      android.widget.TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLabel == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.btn_change_feedback;
      android.widget.Button btnChangeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFeedback == null) {
        break missingId;
      }
      id = R.id.tv_timestamp;
      android.widget.TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }
      // Reached only when all nine views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new KusItemChatSatisfactionFormBinding((android.widget.LinearLayout) rootView, agentAvatar, tvIntroduction, tvRatingPrompt, ratingLayout, tvLowLabel, tvHighLabel, divider, btnChangeFeedback, tvTimestamp);
    }
    // Example: if tv_high_label and tv_timestamp are both absent, lookups stop at tv_high_label,
    // the sixth check, and the message names only that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
