package com.dravirel.module.feature_authentication.presentation.email_auth.trouble

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.email.EmailUiState
import clicks.FragmentClickListener
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEmailTroubleBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.ixvarel.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Help for a sign-in link that did not arrive: send it again, or go back. */
@AndroidEntryPoint
class EmailTroubleFragment : Hilt_EmailTroubleFragment(FragmentTypes.EMAIL_SENT) {

    lateinit var binding: FragmentEmailTroubleBinding
    lateinit var controller: NavController
    /** Shared with the send screens, so a resend goes to the address entered there. */
    @JvmField val viewModelLazy: Lazy<EmailViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailTroubleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.executePendingBindings()
        controller = findNavController()
        binding.troubleTxt.text = getString(R.string.res_trouble_signing_in)
        binding.troubleDescriptionTxt.text = getString(R.string.email_trouble_description, viewModelLazy.value.formStateFlow.value.email)
        binding.cancelImg.setOnClickListener(FragmentClickListener(this, 0))
        // A link sent again brings the user back to the sent screen; a failure is shown here.
        viewModelLazy.value.sendStateFlow.onEach {
            when (it) {
                is EmailUiState.Error -> showUiComponentError(it.uiComponent, it.errorType)
                is EmailUiState.Idle -> controller.popBackStack()
                is EmailUiState.Done -> binding.emailResendBtn.isEnabled = true
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
