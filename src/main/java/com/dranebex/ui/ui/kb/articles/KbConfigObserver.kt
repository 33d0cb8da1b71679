/*
 * Observes the knowledge base's settings for the article screen and builds the article feedback
 * survey from them. The survey stays hidden when none is configured or when it is disabled.
 * Otherwise the observer fills in titles and button texts, wires the two rating buttons to the
 * fragment, rebuilds one checkbox per suggested reason, and sends the written feedback through the
 * article view model. It binds to the fragment's current view on each change, so it does nothing
 * while the fragment has no view.
 */
package com.dranebex.ui.ui.kb.articles

import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKnowledgeBaseConfig
import com.dranebex.core.models.kb.KusRating
import com.dranebex.core.models.kb.KusRatingValue
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/** Sets up the article's feedback survey from the knowledge base's settings; without a survey it stays hidden. */
internal class KbConfigObserver(private val fragment: KusArticleFragment) : Observer<KusResult<KusKnowledgeBaseConfig>?> {
    override fun onChanged(value: KusResult<KusKnowledgeBaseConfig>?) {
        // Binds to the view that already exists instead of inflating a new one; if the view is
        // gone, the change is dropped.
        val binding = fragment.view?.let { com.dranebex.ui.databinding.KusFragmentArticleBinding.bind(it) } ?: return
        val survey = value?.dataOrNull?.articleSurvey
        val rootSurvey = binding.articleSurvey
        // Only an explicit false disables the survey, so a null enabled value still shows it.
        if (survey == null || survey.enabled == false) {
            rootSurvey.root.remove()
            return
        }
        rootSurvey.root.show()
        // The rating title and the submit text replace the layout's text only when they are
        // present.
        survey.ratingTitle?.let { rootSurvey.surveyTitle.text = it }
        rootSurvey.suggestedReasonTitle.text = survey.suggestedReasonsTitle
        rootSurvey.writtenFeedbackTitle.text = survey.writtenFeedbackTitle
        survey.submitButtonText?.let { rootSurvey.submitButton.text = it }
        // A rating value missing from the settings falls back to one with blank text; for example,
        // no NEGATIVE entry gives KusRatingValue(NEGATIVE, ""), so the negative button keeps its
        // layout text but still submits a negative rating.
        val positive = survey.ratingValues.firstOrNull { it.value == KusRating.POSITIVE } ?: KusRatingValue(KusRating.POSITIVE, "")
        val negative = survey.ratingValues.firstOrNull { it.value == KusRating.NEGATIVE } ?: KusRatingValue(KusRating.NEGATIVE, "")
        if (positive.text.isNotBlank()) rootSurvey.positiveButton.text = positive.text
        if (negative.text.isNotBlank()) rootSurvey.negativeButton.text = negative.text
        rootSurvey.positiveButton.setOnClickListener { fragment.submitRatingAndRemoveViews(positive) }
        rootSurvey.negativeButton.setOnClickListener { fragment.submitRatingAndRemoveViews(negative) }
        // Cleared because onChanged may run again, for instance with new settings, and would
        // otherwise add the reasons twice.
        rootSurvey.suggestedReasonsContainer.removeAllViews()
        survey.suggestedReasons.filterNotNull().forEach { reason ->
            rootSurvey.suggestedReasonsContainer.addView(CheckBox(fragment.requireContext()).apply {
                // The display text is shown when present; otherwise the reason's raw value is
                // shown.
                text = reason.displayText ?: reason.value
                // Every box shares the fragment's single listener, which handles the checks.
                setOnCheckedChangeListener(fragment.checkboxQuestionListener)
            })
        }
        rootSurvey.submitButton.setOnClickListener {
            // ViewModelProvider with the fragment as owner returns the view model already stored
            // for that fragment, so the comment goes through the instance that holds the feedback
            // id and the selected reasons.
            ViewModelProvider(fragment)[KusArticleViewModel::class.java].submitWrittenFeedback(rootSurvey.etTypeMessage.text?.toString())
        }
    }
}
