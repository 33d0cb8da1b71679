/*
 * Shows the email entry screen and reacts to the send state of an EmailViewModel that lives at
 * activity scope. onCreateView inflates the binding. onViewCreated wires the input field, the
 * cancel button and navigation, then collects sendStateFlow for as long as the view exists. Each
 * state it receives shows a field error, updates the progress bar, re-enables the send button or
 * moves to the success screen.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEmailBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.email.EmailUiState as SendState
import app.ui.listeners.CancelClickListener
import app.ui.util.ErrorClearingWatcher

class EmailFragment :  Hilt_EmailSendFragment(FragmentTypes.EMAIL_SEND) {

    /**
     * Set in onCreateView, so reading it before then throws; every use here sits in onViewCreated
     * or later.
     */
    lateinit var binding : FragmentEmailBinding
    lateinit var controller:  NavController
    /**
     * Scoped to the activity, so the success screen gets this same instance and its form state.
     */
    val viewModel : EmailViewModel by activityViewModels()
    companion object{
        const val requestCode = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            FragmentEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds this fragment as the layout's callback variable and applies it now rather than on
        // the next frame.
        binding.callback = this
        binding.executePendingBindings()

        // Must be assigned before the collection below starts, because the Idle branch navigates
        // through it.
        controller = findNavController()
        binding.emialTie.addTextChangedListener(
            ErrorClearingWatcher(
                binding.emialTie,
                binding.emailTil,
            )
        )
        binding.cancelImg.setOnClickListener(
            CancelClickListener(
                this,
                requestCode
            )
        )
        // Tied to the view lifecycle scope, so collection stops at onDestroyView and starts again
        // with a new collector when the view is recreated.
        viewModel.sendStateFlow.onEach {
            when (it) {
                is SendState.Error -> { showUiComponentError(it.uiComponent, it.errorType) }
                is SendState.Loading ->  { showProgressBar(it.progressBarState)}
                is SendState.Done ->{ binding.sendEmailBtn.isEnabled = true }
                is SendState.Idle -> {
                    controller.navigate(
                        R.id.emailSuccessFragment,
                        null,
                        null
                    )
                }

            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
