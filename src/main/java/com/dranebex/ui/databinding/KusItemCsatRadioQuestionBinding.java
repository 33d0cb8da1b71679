/*
 * Resolves the prompt TextView and RadioGroup of an inflated kus_item_csat_radio_question tree
 * into final fields. Either inflate overload builds the tree and hands the root to bind. bind
 * looks up each child by id and constructs the binding only if every lookup succeeds. Otherwise it
 * throws, naming the missing resource.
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

/** View binding of layout/kus_item_csat_radio_question.xml, kept by hand in the style of AndroidX view binding. */
public final class KusItemCsatRadioQuestionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPrompt;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  private KusItemCsatRadioQuestionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvPrompt, @NonNull android.widget.RadioGroup radioGroup) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusItemCsatRadioQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusItemCsatRadioQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root and not the parent; a
    // non-null parent is still used for layout params. The root is attached afterwards only on
    // request.
    View root = inflater.inflate(R.layout.kus_item_csat_radio_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusItemCsatRadioQuestionBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one turned into a resource name below, so the
    // error always points at the first view not found.
    int id = 0;
    missingId: {
      id = R.id.tv_prompt;
      android.widget.TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }
      id = R.id.radio_group;
      // The generic lookup casts unchecked, so a view with this id that is not a RadioGroup throws
      // ClassCastException on assignment.
      android.widget.RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      return new KusItemCsatRadioQuestionBinding((android.widget.LinearLayout) rootView, tvPrompt, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
