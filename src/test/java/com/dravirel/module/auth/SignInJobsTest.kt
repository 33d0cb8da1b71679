/*
 * Builds the sign-in view models by hand, each with Retrofit clients on the base URLs Utilities
 * holds, and drives them with events. record collects each value their flows emit.
 * AppStart.runUntil then waits, up to the given milliseconds, until the recorded values or
 * MarketBackend's server show the expected step; a false result fails the assertTrue around it.
 * Each test starts signed out against MarketBackend, with Firebase initialised once per process.
 * ServicesModel is shared, so each helper that builds a view model first sets the config that view
 * model reads.
 */
package com.dravirel.module.auth

import androidx.test.core.app.ApplicationProvider
import app.email.EmailAuthEvent
import app.email.EmailUiState
import app.network.AuthHeaderInterceptor
import auth.AuthEvent
import auth.AuthInteractors
import auth.data.AuthApiImpl
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.configuration.ConfigurationRepoImpl
import com.dravirel.module.data.onboarding.OnBoardingRepoImpl
import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase
import com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel
import com.dravirel.module.data.business.BusinessRepoImpl
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.domain.business.GetBusinessUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.pojos.UserInfo
import com.google.firebase.auth.EmailAuthProvider
import app.auth.AuthState
import interactors.SplashInteractor
import languages.GetLanguagesUseCase
import splash.ViewState
import splashstate.SplashEvent
import com.dravirel.module.domain.model.response.MarketAppConfig
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase
import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest
import com.dravirel.module.feature_authentication.domain.model.response.PhoneVerifyResponse
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase
import com.dravirel.module.feature_authentication.presentation.login.LoginViewModel
import states.LoginState
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.gson.Gson
import data.auth.api.AuthApi
import kotlinx.coroutines.Dispatchers
import com.dravirel.module.start.AppStartTest.Companion.record
import loading.LoadingState
import network.NetworkErrorFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import preferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uievent.UiEvent
import java.util.concurrent.TimeUnit

/** The sign-in jobs through the sign-in view models, built with the arguments the app's component passes, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class SignInJobsTest {
    /**
     * A getter, so each use reads the application context afresh.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The process-wide ServicesModel singleton. Its config and login state carry over between
     * tests unless a test overwrites them.
     */
    private val services get() = ServicesModel.instance()

    @Before
    fun pointAtTheStandInSignedOut() {
        // Runs before any test reads Utilities' base URLs through api() or interactors().
        MarketBackend.use()
        // Signed out as the app's logout does (the app's singletons outlive a test)
        Utilities.setJWTToken(null)
        storage.PreferenceManager.clear()
        // FirebaseApp.initializeApp throws if the default app already exists, and the default app
        // lives for the whole process, so it is created only on the first test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            // projectId "market" is what PhoneVerifyCodeUseCase later reads back through
            // FirebaseApp.getInstance().options.
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("market").setApiKey("key").build())
        }
    }

    private fun api(baseUrl: String): AuthApi = api(baseUrl, AuthApi::class.java)

    /**
     * Each call builds a separate Retrofit client whose OkHttp client adds AuthHeaderInterceptor
     * and parses replies with Gson. Retrofit rejects a base URL that does not end in "/", and the
     * Utilities bases do end in "/".
     */
    private fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /** The sign-in interactors as the component's case 10 builds them. */
    private fun interactors(): AuthInteractors {
        // The two APIs are built on authBaseUrl and phoneAuthBaseUrl. When a local URL is on, both
        // are the same root.
        val authService = AuthApiImpl(api(Utilities.authBaseUrl), api(Utilities.phoneAuthBaseUrl))
        // A single error handler is shared by all four use cases.
        val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
        return AuthInteractors(
            ActivateAuthUseCase(authService, context, services, handling),
            PhoneGenerateCodeUseCase(authService, handling),
            PhoneVerifyCodeUseCase(authService, handling, FirebaseApp.getInstance().options.projectId!!),
            UpdateUserDetailUseCase(authService, handling, services),
        )
    }

    /** PhoneAuthViewModel as the component builds it, with the SMS gateway switch of the app's settings. */
    private fun phoneViewModel(smsGateway: Boolean): PhoneAuthViewModel {
        // Gson fills only the keys present, so the config carries just the loginForceSmsGateway
        // switch. Any other field is left as Gson leaves an absent key.
        services.config = Gson().fromJson("""{"authentication":{"loginForceSmsGateway":{"value":$smsGateway}}}""", MarketAppConfig::class.java)
        val interactors = interactors()
        val firebaseAuth = FirebaseAuth.getInstance()
        // The Firebase phone options get a 60-second timeout. The view model receives this builder
        // together with the FirebaseAuth instance.
        val builder = PhoneAuthOptions.Builder(firebaseAuth).setTimeout(60L, TimeUnit.SECONDS)
        return PhoneAuthViewModel(services, interactors, builder, firebaseAuth)
    }

    @Test
    fun phoneAndSmsCodeSignInActivatesTheUserWithTheBackend() {
        val phone = "+14155550123"
        val viewModel = phoneViewModel(smsGateway = true)
        // Loading states are collected without a dispatcher; events are collected on Main, as the
        // comment below explains.
        val loading = record(viewModel.loadingStateFlow)
        // Each answer reaches the code screen before the progress bar's reset.
        val events = record(viewModel.eventStateFlow, Dispatchers.Main)
        viewModel.handleEvent(AuthEvent.PhoneNumberSubmitted(phone))
        assertTrue(AppStart.runUntil({ LoadingState.Shown in loading }, 10_000))
        // CodeResent restarts the code screen's countdown (and opens it from the details sheet).
        assertTrue(AppStart.runUntil({ UiEvent.CodeResent in events }, 10_000))
        // The code is read from the server only after CodeResent, so it has been generated for
        // this number by then.
        val code = MarketBackend.server.otpCode(phone)

        viewModel.handleEvent(AuthEvent.OtpTimerToggled(code, false))
        assertTrue(AppStart.runUntil({ UiEvent.VerificationSuccess in events }, 10_000))
        // Activation is sent only once verification has succeeded, and it is this step that is
        // expected to log the user in.
        viewModel.handleEvent(AuthEvent.ActivateUser)

        assertTrue(AppStart.runUntil({ UiEvent.ActivationSuccess in events }, 10_000))
        assertTrue(Utilities.isLoggedIn())
        // The verified response kept in the UI state carries back the exact number that was
        // submitted.
        assertEquals(phone, viewModel.uiStateFlow.value.phoneVerifyResponse!!.phone)
    }

    @Test
    fun anEmailLinkUserIsActivatedWithTheBackendFromTheLoginScreen() {
        val viewModel = LoginViewModel(interactors())
        val states = record(viewModel.loginState, Dispatchers.Main)
        // Hands the login screen an already verified e-mail user, so only activation with the
        // backend is left to do.
        viewModel.verifyUsers(PhoneVerifyResponse("Ana", "ana@example.com", null, "password", "uid-email"))
        assertTrue(AppStart.runUntil({ LoginState.Success in states }, 10_000))
        assertTrue(Utilities.isLoggedIn())
        // The activated user's e-mail ends up under UserKeys.EMAIL in storage.PreferenceManager.
        assertEquals("ana@example.com", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.EMAIL.key))
    }

    @Test
    fun theLaunchersShortLivedSignInStatesReachACollectorResumedAfterTheStateMovesOn() {
        val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
        // AuthViewModel as the component's case 0 builds it.
        val viewModel = AuthViewModel(
            CheckCredibilityUseCase(CredibilityRepoImpl(MarketBackend.api(Utilities.servicesBaseUrl, credibility.CredibilityApi::class.java)), CredibilityLocalSourceImpl(services), handling),
            GetBusinessUseCase(BusinessRepoImpl(MarketBackend.api(Utilities.apiBaseUrl, api.BusinessInfoApi::class.java)), services, handling),
            interactors())
        // The states are recorded as they pass, so states that the flow quickly replaces are still
        // found in seen.
        val seen = record(viewModel.authStateFlow, Dispatchers.Main)
        val signIn = FirebaseAuth.getInstance().signInWithCredential(EmailAuthProvider.getCredential("dee@example.com", "secret-4"))
        // Waits only until the task is complete. If it failed, signIn.result on the next line
        // throws.
        assertTrue(AppStart.runUntil({ signIn.isComplete }, 5_000))
        // VerifyUser carries the Firebase user just signed in. Its result is awaited as Finished
        // below.
        viewModel.handleEvent(app.auth.AuthEvent.VerifyUser(signIn.result.user!!))
        assertTrue(AppStart.runUntil({ AuthState.Finished.INSTANCE in seen }, 10_000))
        // Finished asks for the credibility check, whose answer sets the chat up and goes on to home.
        viewModel.handleEvent(app.auth.AuthEvent.CheckCredibility(true))
        assertTrue(AppStart.runUntil({ seen.any { it is AuthState.CredibilitySuccess } }, 10_000))
        // A new user has no business details: Idle opens the business form.
        viewModel.handleEvent(app.auth.AuthEvent.CallBusiness(UserInfo.uid))
        assertTrue(AppStart.runUntil({ AuthState.Idle.INSTANCE in seen }, 10_000))
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndNobodyIsSignedIn() {
        val phone = "+14155550124"
        val viewModel = phoneViewModel(smsGateway = true)
        val events = record(viewModel.eventStateFlow)
        viewModel.handleEvent(AuthEvent.PhoneNumberSubmitted(phone))
        assertTrue(AppStart.runUntil({ MarketBackend.server.otpCode(phone) != null }, 10_000))
        // Picks a code that surely differs from the real one: "111111" if the server's code is
        // "000000", otherwise "000000".
        val wrong = if (MarketBackend.server.otpCode(phone) == "000000") "111111" else "000000"

        viewModel.handleEvent(AuthEvent.OtpTimerToggled(wrong, false))

        assertTrue(AppStart.runUntil({ events.any { it is UiEvent.ShowError } }, 10_000))
        // A refused code stores no verified response, and the session stays logged out.
        assertEquals(null, viewModel.uiStateFlow.value.phoneVerifyResponse)
        assertFalse(Utilities.isLoggedIn())
    }

    @Test
    fun malformedPhoneNumbersAreRefusedOnBothRoutes() {
        // The same input is tried with the SMS gateway switched on and off, since each setting
        // takes a different route.
        for (gateway in listOf(true, false)) {
            val viewModel = phoneViewModel(gateway)
            val loading = record(viewModel.loadingStateFlow)
            viewModel.handleEvent(AuthEvent.PhoneNumberSubmitted("12ab"))
            assertTrue("gateway=$gateway", AppStart.runUntil({ loading.any { it is LoadingState.Error } }, 10_000))
            // "12ab" is refused before any request: the loading flow shows an Error but never
            // Shown.
            assertFalse(LoadingState.Shown in loading)
        }
    }

    @Test
    fun userDetailsAreSavedForASignedInUserAndAMissingRequestIsRefused() {
        val phone = "+14155550125"
        // Signs the user in on the backend, then sets the LOGIN flag, so the details are sent as
        // if from a logged-in session.
        MarketBackend.signIn("uid-details", phone)
        storage.PreferenceManager.put(com.dravirel.module.utils.UserKeys.LOGIN.key, true)
        val viewModel = phoneViewModel(smsGateway = true)
        val events = record(viewModel.eventStateFlow, Dispatchers.Main)

        // A null request must end with ShowError as the most recent event, with nothing sent
        // afterwards.
        viewModel.handleEvent(AuthEvent.SubmitUserDetails(null))
        assertTrue(AppStart.runUntil({ events.lastOrNull() is UiEvent.ShowError }, 5_000))

        viewModel.handleEvent(AuthEvent.SubmitUserDetails(UserDetailRequest(false, "ana@example.com", "Ana Papa", phone)))
        assertTrue(AppStart.runUntil({ UiEvent.UserDetailsUpdated in events }, 10_000))
        assertEquals("Ana Papa", storage.PreferenceManager.getString(com.dravirel.module.utils.UserKeys.NAME.key))
        // The name saved in preferences and the phone-verified flag on ServicesModel both come
        // from the accepted details request.
        assertTrue(services.isPhoneNumberVerified)
    }

    /** The e-mail screen's view model, on a config that names the market's link host, as the server's does. */
    private fun emailViewModel(): EmailViewModel {
        // The config turns e-mail login on and names the link host under DYNAMIC_EMAIL_LINK; the
        // view model reads it from the shared ServicesModel.
        services.config = Gson().fromJson("""{"authentication":{"loginWithEmail":{"value":true,"data":{"DYNAMIC_EMAIL_LINK":"link.marketplace.example"}}}}""", MarketAppConfig::class.java)
        return EmailViewModel(services)
    }

    @Test
    fun emailLinkIsSentAndTheAddressKeptForTheLinkAndItsResend() {
        val viewModel = emailViewModel()
        val sent = record(viewModel.sendStateFlow)
        viewModel.handleEvent(EmailAuthEvent.SendEmail("ana@example.com", context.packageName))
        // Idle is the state after a successful send, and by then the address has been saved under
        // EMAIL_LINK_SIGNUP.
        assertTrue(AppStart.runUntil({ EmailUiState.Idle.INSTANCE in sent }, 5_000))
        assertEquals("ana@example.com", AppPreferences.getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key))

        // The preference is emptied, so the check below can pass only if ResendEmail, which
        // carries no address, writes it again from the view model's own copy.
        AppPreferences.putString(PreferencesEnums.EMAIL_LINK_SIGNUP.key, "")
        viewModel.handleEvent(EmailAuthEvent.ResendEmail.INSTANCE)
        assertTrue(AppStart.runUntil({ AppPreferences.getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key) == "ana@example.com" }, 5_000))
    }

    @Test
    fun aMalformedEmailGetsAnErrorAndNoLinkIsKept() {
        val viewModel = emailViewModel()
        val sent = record(viewModel.sendStateFlow)
        viewModel.handleEvent(EmailAuthEvent.SendEmail("ana@", context.packageName))
        // "ana@" has no domain and yields an Error state.
        assertTrue(AppStart.runUntil({ sent.any { it is EmailUiState.Error } }, 5_000))
        // Nothing is written under the sign-up key for a refused address.
        assertEquals("", AppPreferences.getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key))
    }

    @Test
    fun splashLoadsTheMarketThenOffersSignInToAFirstTimeUser() {
        val handling = NetworkExceptionHandling(NetworkErrorFactory.create())
        // Configuration and onboarding each get their own client on apiBaseUrl. The languages use
        // case reuses the configuration repository.
        val configuration = ConfigurationRepoImpl(api(Utilities.apiBaseUrl, api.marketplace.MarketAppApi::class.java))
        val onBoarding = OnBoardingRepoImpl(api(Utilities.apiBaseUrl, onboardingapi.OnBoardingApi::class.java))
        val viewModel = SplashViewModel(SplashInteractor(GetMarketAppSettingUseCase(configuration, services, handling),
            GetOnBoardingUseCase(onBoarding, services, handling), GetLanguagesUseCase(configuration, services, handling)))
        val shown = record(viewModel.navigationAlias)

        // Start loads the market settings, onboarding and languages, then moves the view to its
        // content state for a first-time user.
        viewModel.handleEvent(SplashEvent.Start)

        assertTrue(AppStart.runUntil({ ViewState.ContentViewState.INSTANCE in shown }, 10_000))
        assertEquals(true, services.config!!.authentication.loginWithPhone.value)
        // Loading the market also saves the operation id from the server's reply into
        // AppPreferences.
        assertEquals("op-athens", AppPreferences.getString(PreferencesEnums.OPERATION_UID.key))
    }
}
