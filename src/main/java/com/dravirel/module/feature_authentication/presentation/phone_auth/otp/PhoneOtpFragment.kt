/*
 * Collects a six-character one-time code through six single-character fields, shows a 60-second
 * expiry countdown, and reacts to events from a PhoneAuthViewModel shared with the host activity.
 * If the view model's state has no phone when the view is created, the fragment first submits the
 * details held in UserInfo, and the flow then ends by finishing the activity. It then installs one
 * text watcher per square and collects two flows in the view lifecycle scope. The event flow
 * drives verification, activation, detail updates and resend. The state flow rebinds the layout
 * and the title with the formatted phone number. Each resend restarts the countdown, and onDestroy
 * cancels it.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import auth.AuthEvent
import c7.Square1Watcher
import c7.Square2Watcher
import c7.Square3Watcher
import c7.Square4Watcher
import c7.Square5Watcher
import c7.Square6Watcher
import uievent.UiEvent
import com.ixvarel.R
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.PhoneOtpFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.toTimeCounterMinSec
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

@AndroidEntryPoint
class PhoneOtpFragment: Hilt_PhoneOtpFragment(FragmentTypes.PHONE_OTP) {

    lateinit var binding: PhoneOtpFragmentBinding
    /**
     * activityViewModels scopes the view model to the host activity, so the phone and user details
     * set on earlier screens of that activity are visible here.
     */
    val viewModel: PhoneAuthViewModel by activityViewModels()
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Read from the arguments in onViewCreated and forced to true when the phone is blank; on
     * VerificationSuccess it chooses between submitting user details and activating the user.
     */
    @JvmField var fromUserInfoScreen: Boolean = false
    /**
     * Set only in the blank-phone case; it makes UserDetailsUpdated finish the activity instead of
     * calling checkCredibility.
     */
    private var finishOnVerified: Boolean = false
    /**
     * Kept so that a restart can cancel the running timer and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer?= null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhoneOtpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further onTick and onFinish callbacks, which write to the binding, once the
        // fragment is destroyed.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromUserInfoScreen = arguments?.getBoolean("isFromUserInfoScreen") ?: false
        // With no phone in state, the details come from UserInfo. The activity's
        // countryCodeFromMobileNumber is used in place of UserInfo.phone whenever it is non-null.
        if(viewModel.uiStateFlow.value.phone.isBlank()){
            fromUserInfoScreen = true
            finishOnVerified = true
            val countryCode = getAuthActivity().countryCodeFromMobileNumber
            viewModel.handleEvent(AuthEvent.UserDetailsSubmitted(UserInfo.name, UserInfo.email, countryCode ?: UserInfo.phone, UserInfo.doubleOptIn))
        }
        binding.callback = this
        binding.executePendingBindings()
        findNavController()
        startCountDown()
        //auto focus to first square
        binding.square1.requestFocus()
        /**
         * Add the watchers for each OTP square
         **/
        binding.square1.addTextChangedListener(Square1Watcher(binding))
        binding.square2.addTextChangedListener(Square2Watcher(binding))
        binding.square3.addTextChangedListener(Square3Watcher(binding))
        binding.square4.addTextChangedListener(Square4Watcher(binding))
        binding.square5.addTextChangedListener(Square5Watcher(binding))
        // Unlike the other five watchers, the last square's watcher also receives this fragment.
        binding.square6.addTextChangedListener(Square6Watcher(binding, this))
        // Launched in viewLifecycleOwner's scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.eventStateFlow.onEach { event ->
            when(event){
                is UiEvent.ShowProgress -> showProgressBar(event.value)
                is UiEvent.ShowError ->showUiComponentError(event.value, ErrorType.NETWORK)
                is UiEvent.VerificationSuccess->{
                    if(fromUserInfoScreen)
                        // Uses the userDetails from the current state snapshot at the moment
                        // verification succeeds.
                        viewModel.handleEvent(AuthEvent.SubmitUserDetails(viewModel.uiStateFlow.value.userDetails))
                        else
                        viewModel.handleEvent(AuthEvent.ActivateUser)
                }
                is UiEvent.ActivationSuccess -> checkCredibility()
                is UiEvent.Done ->{
                   // Only reveals the resend button and leaves the running countdown untouched.
                   binding.resendCodeBtn.visibility = View.VISIBLE
                }
                is UiEvent.UserDetailsUpdated -> {
                    if(finishOnVerified){
                        viewModelStore.clear()
                        requireActivity().finish()
                    }else{
                        viewModelStore.clear()
                        checkCredibility()
                    }
                }
                is UiEvent.CodeResent -> {
                    // Empties every square, returns focus to the first one, and restarts the
                    // countdown so the new code gets a full 60 seconds.
                    with(binding){
                        square1.setText("")
                        square2.setText("")
                        square3.setText("")
                        square4.setText("")
                        square5.setText("")
                        square6.setText("")
                        square1.requestFocus()
                        startCountDown()
                    }
                }
                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.uiStateFlow.onEach {
            binding.state = it
            // Rebuilt on every state emission, so the title always shows the current phone as
            // formatted by Utilities.formatPhoneNumber.
            binding.titleTv.text = getString(R.string.please_enter_code_sent_to_, Utilities.formatPhoneNumber(phoneNumberUtil, it.phone))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun checkCredibility(){
        EventManager.getInstance().checkCredibility(true)
    }

    private fun startCountDown() {
        binding.expireTimeTxt.visibility = View.VISIBLE
        binding.resendCodeBtn.visibility = View.GONE
        binding.labelExpireTxt.text = getString(R.string.otp_will_expire_in)
        binding.labelExpireTxt.setTextColor(resources.getColor(R.color.textColorGrey))
        binding.verifyOtpBtn.isEnabled = true
        // a still running countdown would otherwise expire the new code early
        countDownTimer?.cancel()
        // A 60000 ms total with 1000 ms ticks gives about one tick per second. For example,
        // millisUntilFinished of 59000 is passed to toTimeCounterMinSec for display.
        countDownTimer = object: CountDownTimer(60000L, 1000){
            override fun onTick(millisUntilFinished: Long) {
                binding.expireTimeTxt.text = toTimeCounterMinSec(millisUntilFinished)
            }
            // Disables verification and shows resend. startCountDown undoes each of these changes
            // when it runs again.
            override fun onFinish() {
                binding.expireTimeTxt.visibility = View.GONE
                binding.resendCodeBtn.visibility = View.VISIBLE
                binding.resendCodeBtn.isEnabled = true
                binding.labelExpireTxt.text = getString(R.string.otp_expired)
                binding.labelExpireTxt.setTextColor(resources.getColor(R.color.redColor))
                binding.verifyOtpBtn.isEnabled = false
            }
        }
        countDownTimer?.start()
    }

    fun getEnteredOtp(): String {
        // Joins the squares in order. An empty square adds nothing, so a partly filled code yields
        // a string shorter than six characters.
        return "${binding.square1.text}${binding.square2.text}${binding.square3.text}${binding.square4.text}${binding.square5.text}${binding.square6.text}"
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
