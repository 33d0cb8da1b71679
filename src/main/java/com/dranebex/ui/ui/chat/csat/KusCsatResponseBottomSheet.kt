/*
 * Shows a bottom sheet that lists the satisfaction survey questions for the csat passed in through
 * navigation, and lets the user submit or cancel their answers. onCreateView builds the view model
 * from that csat and the core chat provider, then inflates the binding, so both lateinit fields
 * are set before onViewCreated wires the list, the buttons and the result observer. Answers flow
 * from the three item-view listeners into the view model. Its questions feed the adapter, and its
 * submitDisabled flag turns the submit button on and off. The submit result arrives through
 * feedbackSubmittedEvent, which either opens the confirmation screen or shows a toast and pops the
 * sheet.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetCsatResponseBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatCheckboxQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatRadioQuestionListener
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionItemView
import com.dranebex.ui.ui.chat.csat.itemview.KusCsatTextQuestionListener
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.showToast

internal class KusCsatResponseBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: KusBottomsheetCsatResponseBinding
    private lateinit var viewModel: KusCsatChatViewModel
    private lateinit var viewModelFactory: KusSatisfactionChatViewModelFactory

    private val safeArgs: KusCsatResponseBottomSheetArgs by navArgs()

    /**
     * Text edits go straight to the view model and leave the keyboard open, unlike the radio and
     * checkbox listeners, which hide it first.
     */
    private val textQuestionListener = object : KusCsatTextQuestionListener {
        override fun onTextChanged(questionId: String, value: String) {
            viewModel.onTextChanged(questionId, value)
        }
    }

    /**
     * Hides the keyboard before recording the choice, so a text field that still has focus does
     * not keep it on screen over the options.
     */
    private val radioQuestionListener = object : KusCsatRadioQuestionListener {
        override fun onOptionSelected(questionId: String, value: String) {
            binding.root.hideKeyboard()
            viewModel.onRadioSelected(questionId, value)
        }
    }

    /**
     * Passes isSelected along with the value, so the view model learns about un-checking as well
     * as checking.
     */
    private val checkboxQuestionListener = object : KusCsatCheckboxQuestionListener {
        override fun onOptionSelected(
            questionId: String,
            value: String,
            isSelected: Boolean
        ) {
            binding.root.hideKeyboard()
            viewModel.onCheckboxSelected(questionId, value, isSelected)
        }
    }

    /**
     * Used by cancel and after a failed submit, so the keyboard is always dismissed before the
     * sheet leaves.
     */
    fun closeBottomSheet(contextView: View) {
        contextView.hideKeyboard()
        findNavController().navigateUp()
    }

    /**
     * The adapter is built from the text, radio and checkbox item views, each holding its own
     * listener, so an answer from any row reaches the view model.
     */
    private fun setupAdapter() {

        val adapter = KusAdapter.createInstance(
            KusCsatTextQuestionItemView(textQuestionListener),
            KusCsatRadioQuestionItemView(radioQuestionListener),
            KusCsatCheckboxQuestionItemView(checkboxQuestionListener)
        )

        binding.rvQuestions.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )

        binding.rvQuestions.adapter = adapter

        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // recreated view subscribes again and the old observer stops receiving lists.
        viewModel.questions.observe(
            viewLifecycleOwner,
        ) {
            adapter.submitList(it)
        }

    }

    /**
     * Applies R.style.KusAppTheme_BottomSheetDialog to this dialog in place of the default
     * bottom-sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val chatProvider = DranebexCore
            .instance
            .kusChatProvider()

        viewModelFactory =
            KusSatisfactionChatViewModelFactory(
                safeArgs.csat,
                chatProvider
            )

        // The view model is scoped to this fragment, so an existing instance is reused across
        // recreation and the factory, with its csat, only matters the first time.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(KusCsatChatViewModel::class.java)

        // attachToParent is false because the fragment returns the root itself and the framework
        // adds it to the container.
        binding =
            KusBottomsheetCsatResponseBinding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hide the keyboard if it's open
        binding.root.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()

        viewModel
            .submitDisabled
            .observe(viewLifecycleOwner) {
                // The flag is inverted here: submitDisabled true means the button is disabled.
                binding.submit.isEnabled = !it
            }

        binding.submit.setOnClickListener {
            // The click only starts the submit; the outcome comes back later through
            // feedbackSubmittedEvent.
            viewModel.submitFeedback()
        }

        binding.cancel.setOnClickListener {
            closeBottomSheet(binding.root)
        }

        viewModel.feedbackSubmittedEvent.observe(viewLifecycleOwner,
            KusEventObserver { result ->
                val bottomSheetView = binding.root
                // On success the confirmation screen is opened; on failure closeBottomSheet pops
                // this sheet from the stack.
                if (result is KusResult.Success) {
                    val action =
                        KusCsatResponseBottomSheetDirections.showCsatConfirmationFromCSatResponse()

                    // The success path does not go through closeBottomSheet, so the keyboard is
                    // hidden here before navigating.
                    bottomSheetView.hideKeyboard()
                    findNavController().navigate(action)
                } else {
                    // After the toast, closeBottomSheet hides the keyboard and navigates up, so
                    // the sheet closes even though nothing was saved.
                    bottomSheetView.context?.showToast(
                        bottomSheetView
                            .resources
                            .getString(R.string.kus_error_while_submitting_feedback)
                    )
                    closeBottomSheet(bottomSheetView)
                }
            })
    }

}
