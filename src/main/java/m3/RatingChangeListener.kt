package m3

import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.willy.ratingbar.BaseRatingBar

/** The store's star rating on the feedback sheet (kind 2): three stars and up count as positive. */
class RatingChangeListener(private val sheet: FeedbackSheet, private val kind: Int) : BaseRatingBar.OnRatingChangeListener {
    override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        sheet.updateFeedbackOptions(rating >= 3.0f, rating.toDouble())
    }
}
