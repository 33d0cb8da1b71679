/*
 * Routes each view state emitted for the feedback sheet to the UI. Loading drives the host
 * activity's progress bar, and Error goes to the sheet's error display. Done posts a thank-you
 * runnable on the UI thread, reports the store rating through the event manager, then dismisses
 * the sheet; other states are ignored.
 */
package com.dravirel.module.presentation.feedback

import com.dravirel.module.MainActivity
import com.dravirel.module.ui.model.EventManager
import feedback.FeedbackViewState
import feedback.ThankYouRunnable

internal class FeedbackSheetObserveViewModelClosure(
    private val sheet: FeedbackSheet
) : suspend (FeedbackViewState) -> Unit {

    override suspend fun invoke(
        viewState: FeedbackViewState
    ) {

        when (viewState) {
            is FeedbackViewState.Loading -> {
                (sheet.requireActivity() as MainActivity).setProgressBarState(
                    viewState.progressBarState
                )
            }
            is FeedbackViewState.Error -> {
                sheet.showError(
                    viewState.uiComponent,
                    viewState.type
                )
            }
            is FeedbackViewState.Done -> {

                // If the sheet has no activity, the thank-you runnable is skipped, but the rating
                // is still reported and the sheet still dismissed.
                sheet.activity?.runOnUiThread(ThankYouRunnable(sheet))

                EventManager.getInstance().feedbackSubmitted(
                    sheet.storeRating
                )

                sheet.dismiss()
            }
            else -> {}
        }
    }
}
