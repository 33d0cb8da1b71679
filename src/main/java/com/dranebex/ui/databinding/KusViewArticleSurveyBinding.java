/*
 * Holds typed references to the views of an article survey panel: a title, positive and negative
 * buttons, a suggested-reason title and chip group, a written-feedback title and text field, a
 * submit button and confirmation text. inflate creates the layout and passes its root to bind.
 * bind resolves the nine children one after another and stops at the first absent one, throwing
 * with its resource name. Every field is final and set once in the private constructor, so a
 * binding never holds a partly resolved layout.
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

/** View binding of layout/kus_view_article_survey.xml, kept by hand in the style of AndroidX view binding. */
public final class KusViewArticleSurveyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView surveyTitle;

  @NonNull
  public final android.widget.Button positiveButton;

  @NonNull
  public final android.widget.Button negativeButton;

  @NonNull
  public final android.widget.TextView suggestedReasonTitle;

  /**
   * Typed as a Material ChipGroup, so callers get its chip API without casting.
   */
  @NonNull
  public final com.google.android.material.chip.ChipGroup suggestedReasonsContainer;

  @NonNull
  public final android.widget.TextView writtenFeedbackTitle;

  /**
   * Typed as EditText rather than TextView, so the typed feedback can be read and edited through
   * this field.
   */
  @NonNull
  public final android.widget.EditText etTypeMessage;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.TextView confirmationText;

  private KusViewArticleSurveyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView surveyTitle, @NonNull android.widget.Button positiveButton, @NonNull android.widget.Button negativeButton, @NonNull android.widget.TextView suggestedReasonTitle, @NonNull com.google.android.material.chip.ChipGroup suggestedReasonsContainer, @NonNull android.widget.TextView writtenFeedbackTitle, @NonNull android.widget.EditText etTypeMessage, @NonNull android.widget.Button submitButton, @NonNull android.widget.TextView confirmationText) {
    this.rootView = rootView;
    this.surveyTitle = surveyTitle;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.suggestedReasonTitle = suggestedReasonTitle;
    this.suggestedReasonsContainer = suggestedReasonsContainer;
    this.writtenFeedbackTitle = writtenFeedbackTitle;
    this.etTypeMessage = etTypeMessage;
    this.submitButton = submitButton;
    this.confirmationText = confirmationText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusViewArticleSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's layout
    // attributes from the XML are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusViewArticleSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and addView below does the attaching. addView throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.kus_view_article_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusViewArticleSurveyBinding bind(@NonNull View rootView) {
    int id = 0;
    // The labeled block has a single exit for failures: each failed lookup breaks out with id
    // holding that view's ID, and only a full run reaches the return. For example, if
    // negative_button is missing, survey_title and positive_button are found, id is
    // R.id.negative_button at the break, and the message names it.
    missingId: {
      id = R.id.survey_title;
      android.widget.TextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }
      id = R.id.positive_button;
      android.widget.Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.negative_button;
      android.widget.Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.suggested_reason_title;
      android.widget.TextView suggestedReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReasonTitle == null) {
        break missingId;
      }
      id = R.id.suggested_reasons_container;
      com.google.android.material.chip.ChipGroup suggestedReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReasonsContainer == null) {
        break missingId;
      }
      id = R.id.written_feedback_title;
      android.widget.TextView writtenFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (writtenFeedbackTitle == null) {
        break missingId;
      }
      id = R.id.et_type_message;
      android.widget.EditText etTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (etTypeMessage == null) {
        break missingId;
      }
      id = R.id.submit_button;
      android.widget.Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.confirmation_text;
      android.widget.TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root type in the XML throws
      // ClassCastException.
      return new KusViewArticleSurveyBinding((android.widget.LinearLayout) rootView, surveyTitle, positiveButton, negativeButton, suggestedReasonTitle, suggestedReasonsContainer, writtenFeedbackTitle, etTypeMessage, submitButton, confirmationText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
