/*
 * Holds the prompt text and options container found in an inflated kus_item_csat_checkbox_question
 * tree. inflate creates the tree and delegates to bind, which resolves both children by id in a
 * fixed order. It returns a binding only when both are present and otherwise throws with the name
 * of the first absent id.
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

/** View binding of layout/kus_item_csat_checkbox_question.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemCsatCheckboxQuestionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPrompt;

  @NonNull
  public final android.widget.LinearLayout optionsContainer;

  private KusItemCsatCheckboxQuestionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvPrompt, @NonNull android.widget.LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemCsatCheckboxQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemCsatCheckboxQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself while a non-null parent still
    // supplies layout params. Attaching is done separately, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kus_item_csat_checkbox_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemCsatCheckboxQuestionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first null, so if both tv_prompt and options_container were absent, id
    // would still hold R.id.tv_prompt and only that name would be reported.
    int id = 0;
    missingId: {
      id = R.id.tv_prompt;
      android.widget.TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }
      id = R.id.options_container;
      android.widget.LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new KusItemCsatCheckboxQuestionBinding((android.widget.LinearLayout) rootView, tvPrompt, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
