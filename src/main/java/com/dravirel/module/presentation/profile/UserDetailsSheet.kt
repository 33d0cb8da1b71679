/*
 * Shows a bottom sheet that the user cannot dismiss, where they confirm their name, email and,
 * unless they signed in by phone, a phone number with country. The fields are prefilled from
 * UserInfo, and any value missing there comes from the pending request held by the shared
 * PhoneAuthViewModel. onConfirmClicked checks the fields in a fixed order. It then does one of
 * three things: hands the details to the view model, saves them through Api.updateUserDetails, or
 * routes to phone verification. The loading and event flows collected in onViewCreated drive the
 * progress bar, error display, navigation to the OTP screen and re-enabling of the confirm button.
 * binding and controller are set only during view creation, so onConfirmClicked depends on
 * onViewCreated having run.
 */
package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import auth.AuthEvent
import uievent.UiEvent
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.UserInfoFragmentBinding
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import loading.LoadingState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.dravirel.module.core.domain.ProgressBarState

class UserDetailsSheet : RoundedBottomSheetDialogFragment() {

    private lateinit var binding: UserInfoFragmentBinding
    private var controller: NavController? = null
    /**
     * Scoped to the activity, so the OTP screen and this sheet share one instance and its
     * uiStateFlow keeps the details entered earlier in the flow.
     */
    private val viewModel: PhoneAuthViewModel by activityViewModels()
    private val phoneUtil = PhoneNumberUtil.getInstance()

    init {
        // Together with the settings in onCreateDialog, this stops the back button and outside
        // taps from dismissing the sheet.
        isCancelable = false
    }

    /**
     * Loaded lazily on the first failed check, when the fragment is attached and activity is
     * available.
     */
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.shake
        )
    }

    /**
     * Puts focus in the name field with the cursor after any prefilled text. onViewCreated posts
     * this call so it runs after the current pass.
     */
    fun focusNameField() {
        binding.nameField.requestFocus()
        binding.nameField.setSelection(binding.nameField.length())
    }

    fun onConfirmClicked() {
        // Disabled first to block repeated taps. Every early return below re-enables it, so a
        // rejected entry never leaves the button stuck.
        binding.confirmButton.isEnabled = false
        val countryCode = binding.ccp.selectedCountryNameCode
        if (binding.nameField.text.isEmpty()) {
            Utilities.showToast(getString(R.string.invalid_name))
            binding.nameField.startAnimation(shake)
            binding.confirmButton.isEnabled = true
            return
        }

        // Phone-auth users already have their number in UserInfo.phone, so the country and number
        // checks apply only to other providers.
        if (UserInfo.authProvider != "phone") {
            if (countryCode.isEmpty()) {
                binding.ccp.startAnimation(shake)
                Utilities.showToast(getString(R.string.invalid_phone))
                binding.confirmButton.isEnabled = true
                return
            }
            if (binding.phoneNumberField.text.isEmpty()) {
                binding.phoneNumberField.startAnimation(shake)
                Utilities.showToast(getString(R.string.invalid_phone))
                binding.confirmButton.isEnabled = true
                return
            }
        }

        // Email format is checked only when this resource flag is set. Otherwise the typed text is
        // sent as is, even if empty.
        if (resources.getBoolean(R.bool.isEmailManadtoryOnUserInfo)) {
            if (!Utilities.isValidEmail(binding.emailField.text.toString())) {
                Utilities.showToast(getString(R.string.invalid_email))
                binding.emailField.startAnimation(shake)
                binding.confirmButton.isEnabled = true
                return
            }
        }

        // Uses the same two conditions that make the terms layout visible in onViewCreated, so the
        // checkbox is required only when it is shown.
        if (resources.getBoolean(R.bool.enableAcceptPrivacy)) {
            if (!ServicesModel.instance().privacyUrl.isNullOrBlank()) {
                if (!binding.checkbox.isChecked) {
                    Utilities.showToast(getString(R.string.must_accept_terms))
                    binding.confirmButton.isEnabled = true
                    return
                }
            }
        }

        try {

            // Without the double opt-in row, consent is reported as true.
            val privacyPolicy: Boolean = if (resources.getBoolean(R.bool.showDoubleOptIn)) {
                binding.optInCheck.isChecked
            } else {
                true
            }

            val phone: String

            if (UserInfo.authProvider == "phone") {
                phone = UserInfo.phone
            } else {
                // Parsed against the selected country, e.g. "415 555 0100" with "US" gives country
                // code 1, which E164 formats as "+14155550100". Unparseable text throws and lands
                // in the catch below.
                val phoneNumber =
                    phoneUtil.parse(
                        binding.phoneNumberField.text,
                        countryCode
                    )

                if (!phoneUtil.isValidNumber(phoneNumber)) {
                    binding.phoneNumberField.startAnimation(shake)
                    Utilities.showToast(getString(R.string.invalid_phone))
                    binding.confirmButton.isEnabled = true
                    return
                }

                phone = phoneUtil.format(
                    phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
            }

            // A navigation controller means the sheet is part of a navigation graph. Without one,
            // only the verification route is left.
            if (null != controller) {

                // Forced validation never applies to phone-auth users. A missing config at any
                // level counts as not forced. The code screen is the sign-in's: elsewhere the details
                // are saved as given, and the screen that asked has the phone verified (the checkout does).
                val phoneValidationForced: Boolean = if (UserInfo.authProvider != "phone" && activity is AuthActivity) {
                    appConfig()
                        .config
                        ?.authentication
                        ?.forcePhoneValidation
                        ?.value == true
                } else {
                    false
                }

                if (phoneValidationForced) {
                    viewModel.handleEvent(
                        AuthEvent.UserDetailsSubmitted(
                            binding.nameField.text.toString(),
                            binding.emailField.text.toString(),
                            phone,
                            privacyPolicy
                        )
                    )

                    // The submission is left to the view model. The button stays disabled until
                    // the loading or event flow reports that the request finished, and those flows
                    // drive the progress bar, errors and navigation.
                    binding.confirmButton.isEnabled = false
                }

                // Details are saved directly, and the result goes to the callback built from this
                // sheet. The button stays disabled until that callback acts.
                if (!phoneValidationForced) {
                    Api.instance.updateUserDetails(
                        activity,
                        binding.nameField.text.toString(),
                        binding.emailField.text.toString(),
                        phone,
                        privacyPolicy,
                        UserDetailsSheetUpdateDetails1(this)
                    )
                }
            } else {
                // Hands the formatted or stored number to ViewRouter for verification, without
                // saving the other fields here.
                ViewRouter.instance.verifyPhone(requireActivity(), phone)
            }
        } catch (e: Exception) {
            Utilities.showToast("Invalid phone number!")
            binding.phoneNumberField.startAnimation(shake)
            binding.confirmButton.isEnabled = true
        }
    }

    /**
     * Repeats the non-cancelable setting on the dialog itself and also blocks dismissal by
     * touching outside.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this fragment instance across activity recreation, so the same sheet is
        // reattached.
        retainInstance = true
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.user_info_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored for onConfirmClicked and for the OTP navigation triggered by the flows.
        controller = NavHostFragment.findNavController(this)

        // Fires every time the view is created, including after recreation.
        Segment.accountConfirmationStarted()

        // Missing profile values fall back to the details already entered in this flow
        var phone = UserInfo.phone

        if (phone.isNullOrEmpty()) {
            phone = viewModel.uiStateFlow.value.userDetailRequest?.phoneNumber
                ?: ""
        }

        var email = UserInfo.email

        if (email.isNullOrEmpty()) {
            email = viewModel.uiStateFlow.value.userDetailRequest?.email
                ?: ""
        }

        var fullName = UserInfo.name

        if (fullName.isNullOrEmpty()) {
            fullName = viewModel.uiStateFlow.value.userDetailRequest?.fullName
                ?: ""
        }

        // A stored number is split into country and national parts. The picker gets the country
        // code, and the field gets the national number formatted by Utilities.
        if (!phone.isBlank()) {
            var countryCode: Int?
            var pn: Long?
            try {

                val phoneNumber =
                    phoneUtil.parse(phone, "")

                countryCode = phoneNumber.countryCode
                pn = phoneNumber.nationalNumber
            } catch (e: Exception) {
                countryCode = null
                pn = null
            }
            if (null != countryCode) {
                binding.ccp.setCountryForPhoneCode(countryCode)
            } else {
                binding.ccp.resetToDefaultCountry()
            }
            if (null != pn) {
                val res = Utilities.formatPhone(pn.toString())
                binding.phoneNumberField.setText(res)
            } else {
                binding.phoneNumberField.setText(phone)
            }
        }

        // Non-empty UserInfo values take precedence over the fallbacks resolved above.
        binding.emailField.setText(
            UserInfo.email.ifEmpty { email.ifEmpty { "" } }
        )
        binding.nameField.setText(
            UserInfo.name.ifEmpty { fullName.ifEmpty { "" } }
        )

        if (resources.getBoolean(R.bool.enableAcceptPrivacy)) {
            if (!ServicesModel.instance().privacyUrl.isNullOrBlank()) {
                binding.termsLayout.visibility = View.VISIBLE
                binding.termsText.isClickable = true
                binding.termsText.text =
                    Utilities.toHtml(
                        String.format(
                            getString(R.string.accept_terms),
                            ServicesModel.instance().privacyUrl
                        )
                    )
                binding.termsText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.termsLayout.visibility = View.GONE
            }
        } else {
            binding.termsLayout.visibility = View.GONE
        }

        // Matches onConfirmClicked, which skips phone checks for phone-auth users and uses
        // UserInfo.phone.
        if (UserInfo.authProvider == "phone" && !phone.isBlank()) {
            binding.phoneField.visibility = View.GONE
        }

        if (resources.getBoolean(R.bool.showDoubleOptIn)) {
            binding.optInLayout.visibility = View.VISIBLE
        } else {
            binding.optInLayout.visibility = View.GONE
        }


        binding.confirmButton.setOnClickListener { onConfirmClicked() }

        // Posted to the main looper so focus is requested after the view is attached.
        Handler().post { focusNameField() }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.loadingStateFlow.onEach { state ->
            when (state) {
                is LoadingState.Shown -> {
                    // Shown opens the OTP screen. The flag tells that screen it was reached from
                    // this sheet.
                    controller?.navigate(
                        R.id.phoneOtpFragment,
                        bundleOf("isFromUserInfoScreen" to true),
                        null
                    )
                }

                is LoadingState.Progress -> {
                    binding.progressBar.root.visibility =
                        if (state.status == ProgressBarState.Visible) View.VISIBLE else View.GONE
                }

                is LoadingState.Error -> {
                    showError(state.message, state.type)
                }

                is LoadingState.Hidden -> {
                    // Hidden re-enables the button, which ends the disabled state set after a
                    // forced-validation submission.
                    binding.confirmButton.isEnabled = true
                }
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Works like the loading flow: CodeResent navigates the same way Shown does, Done
        // re-enables the button, and any other event is ignored.
        viewModel.eventStateFlow.onEach { state ->
            when (state) {
                is UiEvent.CodeResent -> {
                    controller?.navigate(
                        R.id.phoneOtpFragment,
                        bundleOf("isFromUserInfoScreen" to true),
                        null
                    )
                }

                is UiEvent.ShowProgress -> {
                    binding.progressBar.root.visibility =
                        if (state.status == ProgressBarState.Visible) View.VISIBLE else View.GONE
                }

                is UiEvent.ShowError -> {
                    showError(state.message, state.type)
                }

                is UiEvent.Done -> {
                    binding.confirmButton.isEnabled = true
                }
                else -> {}
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // With this flag off, the picker cannot be tapped, so the country stays as prefilled or
        // defaulted.
        if (!resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)) {
            binding.ccp.isClickable = false
        }

        // A hidden picker still supplies its selected country when onConfirmClicked parses the
        // number.
        val hideCountryCode =
            appConfig().config?.general?.hideCountryCode?.value == true

        if (hideCountryCode) {
            binding.ccp.visibility = View.GONE
        }
    }

    /**
     * Only calls super. binding is not released, so it keeps pointing at the old view until the
     * next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
