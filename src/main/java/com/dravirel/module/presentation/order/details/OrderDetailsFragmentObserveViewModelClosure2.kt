/*
 * Handles each FeedbackViewState for the order details fragment. On Idle it reads the fragment's
 * feedbackDto. If that DTO offers no rating, no usable questionnaire and no items, it shows a
 * rating-disabled error. Otherwise it opens the feedback screen with the same DTO. Loading and
 * Error are passed to the fragment, and Success does nothing.
 */
package com.dravirel.module.presentation.order.details

import com.ixvarel.R
import com.dravirel.module.ui.model.ViewRouter
import feedback.FeedbackViewState

internal class OrderDetailsFragmentObserveViewModelClosure2(
    private val fragment: OrderDetailsFragment
) : suspend (FeedbackViewState) -> Unit {
    override suspend fun invoke(state: FeedbackViewState) {
        when (state) {
            is FeedbackViewState.Idle -> {
                // feedbackDto must be non-null. A null ratingEnabled or showQuestionnaire counts
                // as off, and a null or empty questionnaire counts as absent.
                if (with(fragment.feedbackViewModelState.feedbackDto!!) {
                        ratingEnabled != true
                                && !(showQuestionnaire == true && !questionnaire.isNullOrEmpty())
                                && items.isNullOrEmpty()
                    }) {
                    ViewRouter.instance.error(
                        fragment.requireActivity(),
                        fragment.resources.getString(R.string.rating_disabled)
                    )
                    return
                }
                ViewRouter.instance.openFeedback(
                    fragment.requireActivity(),
                    fragment.feedbackViewModelState.feedbackDto!!
                )
            }

            is FeedbackViewState.Loading -> {
                fragment.showProgressBar(state.progressBarState)
            }

            is FeedbackViewState.Error -> {
                fragment.showError(state.uiComponent, state.type)
            }

            is FeedbackViewState.Success -> {
            }
        }
    }
}
