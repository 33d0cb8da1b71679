/*
 * Shows the confirmation screen after an email is sent. It reads the address from the same
 * activity-scoped EmailViewModel that the send screen used. onViewCreated binds the layout, fills
 * in the description text and attaches the cancel listener; nothing is collected from the view
 * model.
 */
package com.dravirel.module.feature_authentication.presentation.email_auth.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentEmailSuccessBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import app.ui.callback.SplashUpdateRestartListener

class EmailSuccessFragment : Hilt_EmailSuccessFragment(FragmentTypes.EMAIL_SENT) {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding : FragmentEmailSuccessBinding
    lateinit var navController:  NavController
    private val viewModel : EmailViewModel by activityViewModels()
    companion object{
        const val requestCode = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            FragmentEmailSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callback = this
        binding.executePendingBindings()

        // Reads the address once from the current form state, so later changes to formStateFlow do
        // not update this text.
        binding.descriptionTxt.text = String.format(
            getString(R.string.fui_email_link_email_sent),
            viewModel.formStateFlow.value.email
        )
        navController = findNavController()
        // Passes the companion requestCode, which is 0, the same value the send screen gives its
        // cancel listener.
        binding.cancelImg.setOnClickListener(
            SplashUpdateRestartListener(
                fragment = this,
                requestCode = requestCode
            )
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
