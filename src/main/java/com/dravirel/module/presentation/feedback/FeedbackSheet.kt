/*
 * A bottom sheet that collects feedback on one order and sends it as a RateOrderParam through the
 * activity-scoped FeedbackViewModel. The FeedbackDto arrives as JSON in the arguments or in the
 * saved state and is parsed with Gson; its fields decide which sections are shown: the store
 * rating as stars or thumbs, the predefined option chips, the per-product ratings and the
 * questionnaire. Listener objects receive this sheet and fill its internal lists and storeRating,
 * reaching the lists through the companion accessors. On submit, those lists are read and
 * validated before the rate-order event is sent, while uiState is collected for the length of the
 * view's lifetime.
 */
package com.dravirel.module.presentation.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvarel.R
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.pojos.ProductRatingParam
import com.dravirel.module.pojos.Questionnaire
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.RatingType
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.order.FeedbackViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import app.databinding.FeedbackBinding
import feedback.DialogShowListener
import feedback.CallFeedbackAction
import feedback.FeedbackViewModelState
import feedback.InjectableBottomSheetFragment
import feedback.PredefinedFeedbackListener
import feedback.ProductFeedbackAdapter
import feedback.ProductFeedbackAdapter2
import feedback.ProductRatingListener
import feedback.QuestionnaireListener
import feedback.StoreFeedbackAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import m3.RatingChangeListener

class FeedbackSheet : InjectableBottomSheetFragment() {

    private lateinit var binding: FeedbackBinding

    private var serviceObject: ServiceObject? = null
    /**
     * This stays null until a rating is chosen. Thumbs down sets it to 0.0 and thumbs up sets it
     * to 5.0.
     */
    internal var storeRating: Double? = null
    private lateinit var feedbackAdapter: StoreFeedbackAdapter
    private lateinit var questionnaireAdapter: ProductFeedbackAdapter2
    /**
     * These three lists are the ones the adapter listeners fill. Submit passes them into
     * RateOrderParam as they stand at that moment.
     */
    internal var productsRatingsList:MutableList<ProductRatingParam> = mutableListOf()
    internal var predefinedFeedbackList:MutableList<PredefinedFeedback> = mutableListOf()
    internal var questionnaireFeedbackList:MutableList<Questionnaire> = mutableListOf()
    /**
     * This is set only after parsing succeeds, and before feedbackAdapter can exist. Because of
     * that order, updateFeedbackOptions can read it safely whenever the adapter is initialized.
     */
    private lateinit var feedbackDto: FeedbackDto
    val feedbackViewModel : FeedbackViewModel by activityViewModels()
    private var viewModelState: FeedbackViewModelState? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snapshot of the shared state taken once; later changes arrive through uiState
        // instead.
        viewModelState = feedbackViewModel.feedbackData.value
        // The `!!` means this view must belong to a dialog that is being shown; otherwise it
        // throws.
        dialog!!.setOnShowListener(DialogShowListener)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The arguments take precedence over saved state. If neither holds the JSON, the method
        // returns before any listener is wired, so the sheet has no working buttons.
        val json = arguments?.getString("feedbackDto") ?: savedInstanceState?.getString("feedbackDto")
        ?: return

        val feedback = Gson().fromJson(json, FeedbackDto::class.java)
        // Thumbs down: negative feedback options, highlight the thumbs-down icon
        binding.thumbsDown.setOnClickListener {
            updateFeedbackOptions(false, 0.0)
            binding.thumbsUp.setColorFilter(null)
            binding.thumbsDown.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.thumbSelectedColor))
        }
        // Thumbs up: positive feedback options, highlight the thumbs-up icon
        binding.thumbsUp.setOnClickListener {
            updateFeedbackOptions(true, 5.0)
            binding.thumbsUp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.thumbSelectedColor))
            binding.thumbsDown.setColorFilter(null)
        }

        // Thumbs and stars share the single storeRating field, so whichever was used last sets the
        // value that is submitted.
        binding.ratingBar.setOnRatingChangeListener(RatingChangeListener(this,2))

        binding.submitButton.setOnClickListener {
            // A missing rating blocks submit only when ratingEnabled is true. When it is null or
            // false, a null storeRating is sent as is.
            if (storeRating == null && feedback.ratingEnabled == true) {
                Utilities.showMessage(getString(R.string.rate_store))
            } else {
                // A rating of exactly 1.0 with no predefined option selected requires a non-blank
                // comment. The thumbs values of 0.0 and 5.0 never meet this condition.
                if (storeRating == 1.0 && predefinedFeedbackList.size == 0) {
                    if (binding.commentsInput.text.isNullOrEmpty()) {
                        Utilities.showMessage(getString(R.string.please_enter_some_comments))
                        return@setOnClickListener
                    }
                }
                val param = RateOrderParam(
                        feedback.orderUid,
                        storeRating,
                        binding.commentsInput.text.toString(),
                        productsRatingsList,
                        predefinedFeedbackList,
                        questionnaireFeedbackList
                )
                feedbackViewModel.onEvent(CallFeedbackAction.CallRateOrder(param))
            }
        }

        // The collection is bound to the view lifecycle scope, so it stops in onDestroyView. The
        // closure gets the sheet so it can act on it.
        feedbackViewModel.uiState.onEach(FeedbackSheetObserveViewModelClosure(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)

        // Setting a default here means the `ratingType!!` on the products adapter cannot throw. It
        // also means the `ratingType != null` check before the questionnaire always passes.
        if (feedback.ratingType == null) feedback.ratingType = RatingType.THUMBS

        feedbackDto = feedback

        // If the store is not in the services map, the method returns here and every section keeps
        // its layout defaults. Because feedbackDto was already assigned, onSaveInstanceState still
        // stores it.
        serviceObject = ServicesModel.instance().servicesMapById[feedback.storeId]
        if (serviceObject == null) return
        if(feedback.ratingEnabled == true) {
            binding.storeRatingLayout.visibility = View.VISIBLE
            val serviceTitle = serviceObject?.serviceTitle
            // The store's name is inserted only in multi-store builds that have showServiceName
            // enabled and a non-blank title. Every other case uses the generic question.
            if (!resources.getBoolean(R.bool.singleStore) && !serviceTitle.isNullOrBlank() && resources.getBoolean(R.bool.showServiceName)) {
                binding.serviceQuestion.text = String.format(resources.getString(R.string.how_was_store_service), serviceObject?.serviceTitle)
            } else {
                binding.serviceQuestion.text = resources.getString(R.string.how_was_the_service)
            }
            if (feedbackDto.ratingType == RatingType.STARS) {
                binding.ratingBar.visibility = View.VISIBLE
                binding.thumbsLayout.visibility = View.GONE
            } else {
                binding.ratingBar.visibility = View.GONE
                binding.thumbsLayout.visibility = View.VISIBLE
            }

            // The adapter is created only when at least one predefined list is non-empty.
            // Otherwise feedbackAdapter stays uninitialized and only the comment field is offered.
            if (!feedback.negativeFeedback.isNullOrEmpty() || !feedback.positiveFeedback.isNullOrEmpty()) {
                feedbackAdapter = StoreFeedbackAdapter(requireActivity())
                binding.predefinedFeedbackRecycler.layoutManager = FlexboxLayoutManager(context)
                binding.predefinedFeedbackRecycler.adapter = feedbackAdapter
                feedbackAdapter.listener = PredefinedFeedbackListener(this)
            } else {
                binding.predefinedFeedbackRecycler.visibility = View.GONE
                binding.commentsInput.hint = getString(R.string.please_enter_some_comments)
            }
        }
        else {
            binding.storeRatingLayout.visibility = View.GONE
        }

        if (!feedback.items.isNullOrEmpty()) {
            binding.productsLabel.visibility = View.VISIBLE
            binding.productsRecycler.visibility = View.VISIBLE
            binding.productsRecycler.layoutManager = LinearLayoutManager(context)
            // The products receive the same ratingType as the store, so they are rated with the
            // same style of control.
            val productFeedbackAdapter = ProductFeedbackAdapter(requireActivity(), feedback.items!!, feedback.orderUid, feedback.ratingType!!)
            binding.productsRecycler.adapter = productFeedbackAdapter
            productFeedbackAdapter.ratingCallback = ProductRatingListener(this)
        } else {
            binding.productsLabel.visibility = View.GONE
            binding.productsRecycler.visibility = View.GONE
        }

        if (feedback.ratingType != null && !feedback.questionnaire.isNullOrEmpty() && feedback.showQuestionnaire) {
            binding.questionnaireLayout.visibility = View.VISIBLE
            binding.questionnaireRecycler.layoutManager = LinearLayoutManager(context)
            questionnaireAdapter = ProductFeedbackAdapter2(requireActivity(), feedback.questionnaire!!, feedback.orderUid)
            binding.questionnaireRecycler.adapter = questionnaireAdapter
            questionnaireAdapter.listener = QuestionnaireListener(this)
        } else {
            binding.questionnaireLayout.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only written when onViewCreated got past the early returns; if feedbackDto was never set
        // nothing is stored.
        if (this::feedbackDto.isInitialized) outState.putString("feedbackDto", Gson().toJson(feedbackDto))
    }

    /**
     * This sets the store rating, clears any options chosen under the previous rating, and shows
     * the option set that matches the selected side. For example, tapping thumbs down when
     * negativeFeedback is empty gives storeRating 0.0 and an empty chip list. Adapter work is
     * skipped when no predefined lists existed.
     */
    fun updateFeedbackOptions(positive: Boolean, rating: Double) {
        storeRating = rating
        predefinedFeedbackList.clear()
        if (this::feedbackAdapter.isInitialized) {
            // The list is reset to empty first so that when the chosen side has no options, the
            // other side's chips do not remain visible.
            feedbackAdapter.feedbacks = ArrayList<PredefinedFeedback>()
            if (positive) {
                if (!feedbackDto.positiveFeedback.isNullOrEmpty()) {
                    feedbackAdapter.feedbacks = feedbackDto.positiveFeedback!!
                }
            } else {
                if (!feedbackDto.negativeFeedback.isNullOrEmpty()) {
                    feedbackAdapter.feedbacks = feedbackDto.negativeFeedback!!
                }
            }
            // The whole list is replaced, so the adapter is told to redraw everything.
            feedbackAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // The lists the sheet's adapters fill, as its listeners reach them.
        @JvmStatic
        fun getSelectedFeedbacks(sheet: FeedbackSheet) = sheet.predefinedFeedbackList

        @JvmStatic
        fun getProductRatingParams(sheet: FeedbackSheet) = sheet.productsRatingsList

        @JvmStatic
        fun getQuestionnaires(sheet: FeedbackSheet) = sheet.questionnaireFeedbackList

        // The shared click listeners run the sheet's own thumbs-up and submit actions.
        @JvmStatic
        fun selectThumbsUp(sheet: FeedbackSheet) = sheet.binding.thumbsUp.performClick()

        @JvmStatic
        fun submitFeedback(sheet: FeedbackSheet, @Suppress("UNUSED_PARAMETER") feedback: FeedbackDto) = sheet.binding.submitButton.performClick()
    }
}
