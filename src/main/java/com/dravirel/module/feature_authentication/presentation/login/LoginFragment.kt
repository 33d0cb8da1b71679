/*
 * Shows login buttons whose visibility comes from boolean resources, then runs phone sign-in
 * either by navigating to an OTP screen or through the Firebase UI sign-in activity. In
 * onViewCreated the flags are read and startLogin may be called at once. startLogin fills the
 * shared providers list before createSignInIntent reads it, then launches the intent through
 * signInLauncher. The activity result flows to handleSignInResult, which passes the signed-in
 * Firebase user to viewModel.verifyUsers. The view model's loginState is collected for the view's
 * lifetime to toggle progress UI, show errors or run the credibility check on success.
 */
package com.dravirel.module.feature_authentication.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.BaseFragment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.LoginFragmentBinding
import com.dravirel.module.feature_authentication.domain.model.response.toPhoneVerifyResponse
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.AuthUI.IdpConfig
import com.firebase.ui.auth.AuthUI.IdpConfig.PhoneBuilder
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import dagger.hilt.android.AndroidEntryPoint
import com.dravirel.module.core.domain.ProgressBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.util.CrashlyticsLogger
import states.LoginState

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(FragmentTypes.LOGIN) {
    private val viewModel: LoginViewModel by viewModels()
    lateinit var binding: LoginFragmentBinding
    lateinit var navController: NavController
    lateinit var model: ServicesModel
    @JvmField
    val providers = ArrayList<IdpConfig>()
    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, before it starts; each result is routed to handleSignInResult.
     */
    @JvmField
    val signInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleSignInResult(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment to the layout's binding expressions; executePendingBindings
        // applies the variable immediately instead of on the next frame.
        binding.callback = this
        binding.executePendingBindings()
        navController = findNavController()
        val isPhoneLoginEnabled = resources.getBoolean(R.bool.loginWithPhone)
        val isFacebookLoginEnabled = resources.getBoolean(R.bool.loginWithFacebook)
        val isEmailLoginEnabled = resources.getBoolean(R.bool.loginWithEmail)
        val isGoogleLoginEnabled = resources.getBoolean(R.bool.loginWithGoogle)
        val showCustomLogo = resources.getBoolean(R.bool.showCustomLogo)
        if (showCustomLogo) {
            binding.logo.visibility = View.VISIBLE
        }
        binding.emailBtn.visibility = if (isEmailLoginEnabled) View.VISIBLE else View.GONE
        binding.googleBtn.visibility = if (isGoogleLoginEnabled) View.VISIBLE else View.GONE
        binding.facebookBtn.visibility = if (isFacebookLoginEnabled) View.VISIBLE else View.GONE
        binding.phoneBtn.visibility = if (isPhoneLoginEnabled) View.VISIBLE else View.GONE
        // With email, Facebook and Google all off, the button screen is skipped and the phone flow
        // starts directly; the phone flag is not consulted here.
        if (!isEmailLoginEnabled && !isFacebookLoginEnabled && !isGoogleLoginEnabled) {
            startLogin()
        }

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed;
        // states other than these three are ignored.
        viewModel.loginState.onEach { state ->
            when (state) {
                is LoginState.Success -> {
                    EventManager.getInstance().checkCredibility(true)
                }
                is LoginState.Loading -> {
                    // Buttons show only for ProgressBarState.Default; any other progress state
                    // hides them while the progress bar reflects that state.
                    binding.actionLayout.visibility =
                        if (state.progressBarState == ProgressBarState.Default)
                            View.VISIBLE
                        else View.GONE
                    showProgressBar(state.progressBarState)
                }
                is LoginState.Error -> {
                    showUiComponentError(state.errorMessage, ErrorType.NETWORK)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Creates the Firebase UI sign-in intent
     */
    fun createSignInIntent(): Intent {
        // Fires an analytics event every time an intent is built, before the sign-in activity
        // opens.
        Segment.activationStarted()
        return AuthUI.getInstance().createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setIsSmartLockEnabled(resources.getBoolean(R.bool.enableSmartLock))
            .setTheme(R.style.FireBaseUiTheme)
            .setLogo(R.drawable.logo)
            .build()
    }

    /**
     * Opens OTP login when it is enabled, otherwise starts the Firebase UI phone sign-in flow
     */
    fun startLogin() {
        val model = ServicesModel.instance().config?.authentication
        // Comparing with true makes a missing config, authentication block or flag count as
        // disabled.
        val isOTPLoginEnabled = model?.loginWithOtpEnabled?.value == true
        if (isOTPLoginEnabled) {
            navController.navigate(R.id.action_loginFragment_to_phoneAuthFragment, null, null)
            return
        } else {
            // Prevents a second startLogin call from adding a duplicate phone provider.
            providers.clear()
        }
        val phoneBuilder = PhoneBuilder()
        val defaultCountryCode = resources.getString(R.string.defaultCountryISO)
        val defaultCountryCodeEnabled = resources.getBoolean(R.bool.showDefaultCountryCode)

        // A default country is applied only when the flag is on and the ISO string is non-empty.
        if (defaultCountryCodeEnabled && defaultCountryCode.isNotEmpty()) {

            if (resources.getBoolean(R.bool.showDefaultCountryInfoToast)) {
                // Shows the info toast two seconds later on the main thread, independent of the
                // sign-in launch that follows.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        Utilities.showToast(getString(R.string.country_code_info_msg))
                    }
                }
            }

            // An exception from setDefaultCountryIso is logged rather than rethrown, so the flow
            // continues with a builder that has no default country; the staging flag is passed to
            // the logger.
            try {
                phoneBuilder.setDefaultCountryIso(defaultCountryCode)
            } catch (exception: Exception) {
                if (ServicesModel.instance().isStaging) {
                    CrashlyticsLogger("LoginFragment", true).log(exception.toString())
                } else {
                    CrashlyticsLogger("LoginFragment", false).log(exception.toString())
                }
            }
        }
        providers.add(phoneBuilder.build())
        signInLauncher.launch(createSignInIntent())
    }

    /**
     * Handle the result from Firebase UI Sign-In flow
     *
     * @param result
     */
    private fun handleSignInResult(result: ActivityResult) {
        // Loading is hidden first so it is cleared for success, cancel and error alike.
        Utilities.hideLoading()
        val response = IdpResponse.fromResultIntent(result.data)
        // Success needs both a parsed response and RESULT_OK; a null response with any result code
        // is treated as the user backing out.
        if (response != null && result.resultCode == Activity.RESULT_OK) {
            // Successfully signed in
            val user: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
            viewModel.verifyUsers(user.toPhoneVerifyResponse())
        } else {
            if (response == null) {
                // User pressed back button
                return
            }
            // Only NO_NETWORK and UNKNOWN_ERROR get a toast; any other error code ends the method
            // with no feedback.
            if (response.error != null && response.error!!.errorCode == ErrorCodes.NO_NETWORK) {
                Toast.makeText(requireActivity(), "Please Check your Internet Connection", Toast.LENGTH_SHORT).show()
                return
            }
            if (response.error != null && response.error!!.errorCode == ErrorCodes.UNKNOWN_ERROR) {
                Toast.makeText(requireActivity(), "Unknown Error", Toast.LENGTH_SHORT).show()
                return
            }
        }
    }

    companion object {
        /**
         * Static entry point that lets Java callers reach the private handler for a given fragment
         * instance.
         */
        @JvmStatic
        fun handleSignInResult(fragment: LoginFragment, result: ActivityResult) = fragment.handleSignInResult(result)
    }
}
