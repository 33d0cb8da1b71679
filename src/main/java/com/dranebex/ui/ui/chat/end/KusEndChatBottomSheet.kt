/*
 * Shows a bottom sheet that asks the user to confirm ending a conversation. The conversation ID
 * comes from the navigation arguments. That ID and the core chat provider go to a factory, which
 * builds the view model. The end-chat button asks the view model to end the conversation. The
 * sheet closes itself by navigating up when cancel is pressed, or when the view model reports that
 * the conversation ended successfully.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetEndChatBinding
import com.dranebex.ui.model.KusEventObserver

internal class KusEndChatBottomSheet : BottomSheetDialogFragment() {
    private val safeArgs: KusEndChatBottomSheetArgs by navArgs()
    private lateinit var binding: KusBottomsheetEndChatBinding

    private lateinit var viewModelFactory: KusEndChatViewModelFactory
    private lateinit var viewModel: KusEndChatViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory and view model are created in onCreateView, so both exist before
        // onViewCreated attaches listeners and observers to them.
        viewModelFactory = KusEndChatViewModelFactory(
            conversationId = safeArgs.conversationId,
            chatProvider = DranebexCore.instance.kusChatProvider()
        )
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(KusEndChatViewModel::class.java)
        binding = KusBottomsheetEndChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.endChat.setOnClickListener {
            viewModel.endChat()
        }

        binding.cancel.setOnClickListener {
            closeBottomSheet()
        }

        // The event starts out false, so observing it leaves the sheet open; only the true value
        // posted after a successful end closes it.
        viewModel.chatEndedEvent.observe(viewLifecycleOwner, KusEventObserver { shouldClose ->
            if (shouldClose) {
                closeBottomSheet()
            }
        })
    }

    override fun getTheme(): Int = R.style.KusAppTheme_BottomSheetDialog

    private fun closeBottomSheet() {
        findNavController().navigateUp()
    }
}
