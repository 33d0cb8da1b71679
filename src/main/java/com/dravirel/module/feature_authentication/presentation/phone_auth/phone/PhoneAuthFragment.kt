/*
 * Runs the phone-number entry screen: it inflates the binding, sets itself as the layout callback
 * and reacts to the shared view model's loading states by showing progress or errors, re-enabling
 * the verify button, or moving to the OTP screen. It also locks or hides the country picker
 * according to a resource flag and the services config.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.PhoneAuthFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loading.LoadingState

class PhoneAuthFragment : Hilt_PhoneAuthFragment(FragmentTypes.PHONE_AUTH) {

    companion object

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * loading state.
     */
    val viewModel by activityViewModels<PhoneAuthViewModel>()

    @JvmField val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Loaded on first access, which needs an attached activity; shakeAnimation returns this same
     * instance.
     */
    val shake: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }
    val shakeAnimation: Animation get() = shake

    /**
     * Must be assigned before onViewCreated reads its config, or the access throws.
     */
    lateinit var model: ServicesModel

    lateinit var binding: PhoneAuthFragmentBinding

    lateinit var controller: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneAuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.callback = this
        // Applies the callback at once rather than on the next frame.
        binding.executePendingBindings()

        controller = findNavController()

        binding.phoneTie.requestFocus()

        // Collection is tied to the view lifecycle, so it stops once the view is destroyed.
        viewModel.loadingStateFlow.onEach {
            when (it) {
                is LoadingState.Shown -> {
                    controller.navigate(R.id.action_phoneAuthFragment_to_phoneOtpFragment)
                }

                is LoadingState.Progress -> {
                    showProgressBar(it.value)
                }

                is LoadingState.Error -> {
                    showUiComponentError(it.message, it.errorType)
                }

                is LoadingState.Hidden -> {
                    binding.verifyPhoneBtn.isEnabled = true
                }

                else -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        val isDefaultCountrySelectionEnabled =
            resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)
        // When the flag is false, the picker is reset to its default country and cannot be
        // clicked.
        if (!isDefaultCountrySelectionEnabled) {
            binding.ccp.resetToDefaultCountry()
            binding.ccp.isClickable = false
        }

        // A null anywhere in the config chain counts as false and leaves the picker visible.
        val hideCountryCode = model.config?.general?.hideCountryCode?.value == true
        if (hideCountryCode) {
            binding.ccp.visibility = View.GONE
        }
    }
}
