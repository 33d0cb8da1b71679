/*
 * Hosts the sign-in screens and moves the user on once a credibility answer arrives. onCreate
 * picks the navigation graph's first screen from the launch extras and follows the auth view
 * model's state stream. Each state that carries credibility data resolves pending deep links and
 * registers the user with analytics, messaging and chat SDKs. handleCredibility then either asks
 * the view model for business details, whose BusinessInfoSuccess state navigates on, or opens the
 * main activity directly; with Dranebex chat it first waits for that SDK's init callback. Links
 * arrive as the intent data, read in handleDeepLink, or through Branch sessions started in onStart
 * and restarted in onNewIntent.
 */
package com.dravirel.module.feature_authentication.presentation.auth_activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.ixvarel.R
import com.dravirel.module.MainActivity
import com.dravirel.module.api.AuthCallbackAdapter
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.databinding.ActivityAuthBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.dravirel.module.feature_authentication.presentation.splash.SplashFragment
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.firebase.ui.auth.AuthUI
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatImageLoader
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dranebex.ui.Dranebex
import com.dranebex.ui.DranebexOptions
import com.dranebex.ui.ui.KusMainActivity
import com.dranebex.core.models.KusResult
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage
import io.branch.referral.Branch
import java.util.Locale
import app.auth.AuthBaseActivity
import app.auth.AuthEmailLinkListener
import app.auth.AuthEvent
import app.auth.AuthState
import app.listeners.CallbackDispatcher
import app.ui.util.CrashlyticsLogger
import common.result.NetworkStateLiveData
import deeplink.DeepLinkParser
import order.details.OrderDetailsAction
import pl.droidsonroids.gif.GifDrawable
import rating.AppRating
import com.dravirel.module.core.domain.ProgressBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

/**
 * View models here are scoped to this activity, and onDestroy clears their store when the activity
 * really finishes.
 */
class AuthActivity : AuthBaseActivity() {

    /**
     * Its authStateFlow drives progress and navigation in onCreate, and its handleEvent receives
     * every credibility and business request made here.
     */
    val authViewModel: AuthViewModel by viewModels()
    private val emailViewModel: EmailViewModel by viewModels()
    /**
     * Used only to send FreshChatOnboarding actions during Freshchat setup.
     */
    private val orderDetailsViewModel: OrderDetailsViewModel by viewModels()

    private lateinit var navController: NavHostController
    private lateinit var navHostFragment: NavHostFragment
    lateinit var binding: ActivityAuthBinding
    lateinit var doesNetworkHaveInternet: NetworkStateLiveData
    lateinit var logger: CrashlyticsLogger
    /**
     * One callback adapter serves both the Branch session started in onStart and the one restarted
     * in onNewIntent.
     */
    private val branchListener = AuthCallbackAdapter(this)
    /**
     * Each access calls ServicesModel.instance(); the getter stores nothing itself.
     */
    val servicesModel: ServicesModel get() = ServicesModel.instance()
    /**
     * Set once in onCreate from the phone_number_update extra, and null when that extra or the
     * whole bundle is absent.
     */
    private var phoneNumberUpdate: String? = null
    /** The phone the user info screen asks to verify, from the launch extras. */
    val countryCodeFromMobileNumber: String? get() = phoneNumberUpdate

    /**
     * Registered while the activity is being constructed, because the result API needs
     * registration before the activity starts. handleDeepLink launches the FirebaseUI e-mail link
     * sign-in through it, and the result goes to CallbackDispatcher.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CallbackDispatcher(this, 2).onActivityResult(it) }

    /**
     * The order matters. Window changes come before super.onCreate and setContentView, because
     * requestWindowFeature throws once content is added. The start screen is chosen before
     * setGraph, and the state collector starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only builds with runHideSystemUI go full screen; the immersive flag keeps the bars
        // hidden until the user swipes them in.
        if (resources.getBoolean(R.bool.runHideSystemUI)) {
            window.decorView.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.base_activity)
        // The graph is inflated by hand so its start screen can be changed before use; the cast
        // throws if nav_host_fragment is not a NavHostFragment.
        navHostFragment =
            (
                    supportFragmentManager
                        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    )
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.auth_graph)

        val bundle = intent.extras
        phoneNumberUpdate = bundle?.getString("phone_number_update")
        val isForUserInfo = intent.extras
        // A launch with isFromUserInfoScreen true skips the splash and opens phone OTP. A missing
        // bundle or key starts at splash, since getBoolean returns false for an absent key.
        if (isForUserInfo != null && isForUserInfo.getBoolean("isFromUserInfoScreen")) {
            graph.setStartDestination(R.id.phoneOtpFragment)
        } else {
            graph.setStartDestination(R.id.splashFragment)
        }

        navController = navHostFragment.navController as NavHostController
        // The graph is set with a null argument bundle, so the start screen gets no arguments from
        // here.
        navController.setGraph(graph, null)


        // The background overlay and the logo are shown only in builds whose resource flags enable
        // them.
        binding.overlayIv.visibility = if (resources.getBoolean(R.bool.showCustomBackground)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.logo.visibility = if (resources.getBoolean(R.bool.showCustomLogo)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The login status bar color may be replaced below by the GIF background color.
        applyStatusBarColor(R.color.loginStatusBarColor)

        // Marketplace builds hide the splash GIF even when showGifOnSplash is set. Other builds
        // show it, decode and start a GifDrawable, and switch the status bar to the GIF background
        // color.
        if (resources.getBoolean(R.bool.showGifOnSplash)) {
            if (Utilities.isMarketplace()) {
                binding.gifImage.visibility = View.GONE
            } else {
                binding.gifImage.visibility = View.VISIBLE
                applyStatusBarColor(R.color.gif_background)
                val gifDrawable = GifDrawable(resources, R.drawable.splash_gif)
                gifDrawable.start()
                Handler(Looper.getMainLooper()).postDelayed({
                }, gifDrawable.duration.toLong())
            }
        }

        doesNetworkHaveInternet.observe(this) {
        }

        // Collected in lifecycleScope, so collection stops when the activity is destroyed. For
        // each state the progress bar is updated, then post-login setup runs, then navigation, in
        // that order.
        authViewModel.authStateFlow.onEach {
            it.updateProgressBar?.let { progressBarState ->
                updateProgressBar(progressBarState)
            }

            // Every emitted state that carries credibility data runs deep link handling and SDK
            // setup again, so two such states run both twice.
            if (it.credibilityData != null) {
                // Read once into a local; a null userAdded is passed on as false.
                val value = it.credibilityData!!

                handleDeepLink()
                initializeSdks(
                    value.userAdded ?: false, value
                )
            }
            // The business check's answer: known business details go on to home; without them
            // the user is asked for them first. A user signed in by e-mail link goes on as the
            // login screen's sign-in does, through the credibility check.
            when (it) {
                is AuthState.BusinessInfoSuccess -> navigateToMain()
                AuthState.Finished.INSTANCE -> authViewModel.handleEvent(AuthEvent.CheckCredibility(true))
                AuthState.Idle.INSTANCE -> navController.navigate(R.id.businessInformationFragment, Bundle().apply { putBoolean("isSignUp", true) })
                else -> {}
            }
        }.launchIn(lifecycleScope)

        // The coroutine runs in its own scope, outside lifecycleScope, so destroying the activity
        // does not cancel it.
        if (!Utilities.isMarketplace()) {
            CoroutineScope(Dispatchers.IO).launch {
                initOneSignalExternalId()
            }
        }
    }

    /**
     * Uses whatever UserInfo.uid holds when the coroutine runs.
     */
    private suspend fun initOneSignalExternalId() = withContext(Dispatchers.IO) {
        OneSignal.setExternalUserId(UserInfo.uid)
    }

    /**
     * Only Loading shows the spinner; every other ProgressBarState hides it.
     */
    fun updateProgressBar(progressBarState: ProgressBarState) {
        if (progressBarState == ProgressBarState.Loading) {
            binding.simpleProgressBar.visibility = View.VISIBLE
        } else {
            binding.simpleProgressBar.visibility = View.GONE
        }
    }

    /**
     * Runs once setup ends, on every initializeSdks path except the restart one. A true
     * enableBusinessInformation asks the view model for this uid's business details, and the
     * collector in onCreate then goes home on BusinessInfoSuccess or opens the business screen on
     * Idle. A false or null flag goes straight home.
     */
    @SuppressLint("VisibleForTests")
    private fun handleCredibility(credibility: CredibilityResponseBean) {
        if (credibility.enableBusinessInformation == true) {
            authViewModel.handleEvent(AuthEvent.CallBusiness(UserInfo.uid))
        } else {
            navigateToMain()
        }
    }

    /** A guest goes on to home without signing in. */
    fun startBrowsing() {
        navigateToMain()
    }

    /** The new language shows once the screen is built again. */
    fun onLanguageChanged() {
        restartActivity()
    }

    /**
     * Relaunches with the current intent, so its extras, and any link data still on it, are read
     * again by the new instance.
     */
    fun restartActivity() {
        val intent = intent
        finish()
        startActivity(intent)
    }

    /**
     * Checks the user first, then identifies them with Segment, WebEngage when enabled,
     * Crashlytics in release marketplace builds, Branch and the payment service, before at most
     * one chat SDK is set up. isAdded is used only for Segment.
     */
    @SuppressLint("VisibleForTests", "DefaultLocale")
    private fun initializeSdks(isAdded: Boolean?, bean: CredibilityResponseBean) {

        // Unless checkout may collect user info, an invalid user restarts this screen, so the
        // launch path in onCreate runs again and no credibility handling happens.
        if (!servicesModel.showUserInfoOnCheckout && !servicesModel.isValidUser()) {
            runOnUiThread { restartActivity() }
        } else {

            Segment.identify(
                this,
                userId = UserInfo.uid,
                name = UserInfo.name,
                phone = UserInfo.phone,
                email = UserInfo.email,
                doubleOptIn = UserInfo.doubleOptIn,
                isAdded = isAdded
            )

            if (resources.getBoolean(R.bool.enableWebEngage)) {
                WebEngage.get().user().login(UserInfo.uid)
                WebEngage.get().user().setEmail(UserInfo.email)
                WebEngage.get().user().setFirstName(UserInfo.name)
                WebEngage.get().user().setPhoneNumber(UserInfo.phone)
            }
            // Crashlytics gets the uid and name only in non-debug marketplace builds.
            if (!Utilities.isDebug()) {
                if (Utilities.isMarketplace()) {
                    FirebaseCrashlytics.getInstance().setUserId(UserInfo.uid)
                    FirebaseCrashlytics.getInstance().setCustomKey("name", UserInfo.name)
                }
            }

            val branch: Branch = Branch.getInstance()
            branch.setIdentity(UserInfo.uid)

            PaymentService.init(this)

            // Freshchat takes priority over Dranebex when both flags are set.
            if (resources.getBoolean(R.bool.freshChatEnabled)) {
                if (Utilities.isMarketplace()) {
                    // Keys from the credibility response come first; the string resources are used
                    // only when the response leaves a key null.
                    val freshchatAppId = bean.freshChatAppId ?: getString(R.string.FRESH_CHAT_APP_ID)
                    val freshchatAppKey = bean.freshChatKey ?: getString(R.string.FRESH_CHAT_KEY)
                    // Freshchat is set up only while freshChatInitialized is false; an already
                    // initialized SDK, or a missing key or id, skips straight to credibility
                    // handling.
                    if (servicesModel.freshChatInitialized || Utilities.isEmpty(freshchatAppKey) || Utilities.isEmpty(
                            freshchatAppId
                        )
                    ) {
                        handleCredibility(bean)
                    } else {
                        val freshchatConfig =
                            FreshchatConfig(freshchatAppId, freshchatAppKey)
                        val domain = getString(R.string.freshchat_url)
                        // Only a non-blank freshchat_url replaces the SDK's default domain.
                        if (!domain.isBlank().equals(true)) {
                            freshchatConfig.domain = domain
                        }

                        val imageLoader: FreshchatImageLoader? = Freshchat.getImageLoader()
                        if (imageLoader != null) {
                            Freshchat.setImageLoader(imageLoader)
                        }
                        val freshChat = Freshchat.getInstance(applicationContext)
                        freshChat.init(freshchatConfig)
                        Freshchat.notifyAppLocaleChange(applicationContext)

                        // The flag is set before the user details are sent, so a later pass skips
                        // setup even if a step below throws.
                        servicesModel.freshChatInitialized = true

                        val phoneUtil = PhoneNumberUtil.getInstance()

                        // The stored phone is parsed with no default region, so only numbers
                        // written with a leading plus parse; a number beginning +91 gives "91",
                        // and any other value leaves the code empty.
                        var countryCode = ""
                        try {
                            countryCode =
                                phoneUtil.parse(UserInfo.phone, "").countryCode.toString()
                        } catch (e: NumberParseException) {
                        }

                        val freshChatUser = freshChat.user
                        freshChatUser.setFirstName(UserInfo.name).setEmail(UserInfo.email)
                            .setPhone(countryCode, UserInfo.phone)
                        // LinkedHashMap keeps the three properties in the order they are put.
                        val properties: MutableMap<String, String> = LinkedHashMap()
                        properties["device"] = "ANDROID"
                        properties["channel"] = "MARKETPLACE"
                        properties["medium"] = "MOBILE APP"
                        freshChat.setUserProperties(properties)
                        freshChat.setUser(freshChatUser)
                        // The push token is sent only when it is not empty.
                        if (Utilities.isNotEmpty(UserInfo.pushToken)) {
                            freshChat.setPushRegistrationToken(UserInfo.pushToken)
                        }

                        // Credibility handling starts before the Freshchat user is identified, so
                        // going home does not wait for the steps below, though they still run in
                        // this same call.
                        handleCredibility(bean)

                        // A blank stored restore id falls back to the Freshchat user's own one
                        freshChat.identifyUser(
                            UserInfo.uid,
                            servicesModel.freshChatData?.restoreId?.let {
                                if (it.isBlank()) {
                                    freshChatUser.restoreId
                                        .takeIf { id -> id.isNotBlank() }
                                } else it
                            }

                        )
                        // When no restore id is stored but Freshchat already holds one for this
                        // user, that id goes out in a FreshChatOnboarding action with null as the
                        // last argument.
                        if (servicesModel.freshChatData?.restoreId.isNullOrBlank() && Freshchat.getInstance(
                                applicationContext
                            ).user.restoreId.isNotBlank()
                        )
                            orderDetailsViewModel.handleEvent(
                                OrderDetailsAction.FreshChatOnboarding(
                                    FreshchatParam(
                                        Freshchat.getInstance(applicationContext).user.restoreId,
                                        UserInfo.uid,
                                        null
                                    )
                                )
                            )

                        // The popup flag defaults to false. When it is on and stored chat data
                        // exists but is not initialized, another onboarding action is sent with
                        // true, using the same rule that a blank stored restore id falls back to
                        // the SDK's own.
                        val isFreshChatPopup = ServicesModel.instance().appContext.getSharedPreferences(
                            "dravirel_preferences",
                            Context.MODE_PRIVATE
                        )
                            .getBoolean(PreferencesEnums.FRESH_CHAT_POPUP.key, false)
                        if (isFreshChatPopup) {
                            if (servicesModel.freshChatData != null && servicesModel.freshChatData?.isInitialized == false) {
                                orderDetailsViewModel.handleEvent(
                                    OrderDetailsAction.FreshChatOnboarding(
                                        FreshchatParam(
                                            servicesModel.freshChatData?.restoreId?.let {
                                                if (it.isBlank()) {
                                                    Freshchat.getInstance(this)
                                                        .user.restoreId.takeIf { id ->
                                                            id.isNotBlank()
                                                        }
                                                } else it
                                            },
                                            UserInfo.uid,
                                            true
                                        )
                                    )
                                )
                            }
                        }
                    }

                } else {
                    // Non-marketplace builds with Freshchat enabled set up no chat and handle
                    // credibility straight away.
                    handleCredibility(bean)
                }
            } else if (resources.getBoolean(R.bool.isDranebexChatEnabled)) {
                // Credibility handling for the Dranebex path runs only from the init callback, so
                // navigation waits for Dranebex to finish starting.
                initializeDranebexChat(bean)
            } else {
                handleCredibility(bean)
            }
        }
    }

    /**
     * Builds options from the saved language and the optional chat host, then starts Dranebex. The
     * callback records whether the result was a success and calls handleCredibility whatever the
     * result.
     */
    private fun initializeDranebexChat(bean: CredibilityResponseBean) {
        // The language is read from a separate preferences file, dravirel_preferences_version; an
        // empty or missing value leaves the SDK locale unset.
        val savedLanguage = ServicesModel.instance().appContext.getSharedPreferences(
            "dravirel_preferences_version",
            Context.MODE_PRIVATE
        ).getString(PreferencesEnums.SAVED_LANGUAGE.key, "").orEmpty()

        // The chat backend named in the settings; without one the SDK's own host is used.
        val chatUrl = ServicesModel.instance().appContext.getSharedPreferences(
            "dravirel_preferences",
            Context.MODE_PRIVATE
        ).getString(CHAT_URL, "").orEmpty()

        val options = DranebexOptions.Builder().setLogLevel(4).apply {
            if (savedLanguage.isNotBlank()) {
                // The stored string is used as the language code, so "fr" gives French.
                setUserLocale(Locale(savedLanguage))
            }
            if (chatUrl.isNotBlank()) {
                setHostDomain(chatUrl)
            }
        }

        Dranebex.init(
            application,
            applicationContext.getString(R.string.DRANEBEX_TOKEN),
            options.build()
        ) {
            servicesModel.isDranebexChatInitialized = it is KusResult.Success
            handleCredibility(bean)
        }
    }

    /**
     * When the activity really finishes, not on a configuration change, every view model in its
     * store is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModelStore.clear()
        Utilities.release()
    }

    /**
     * setIntent runs first, so the Branch reInit and any later handleDeepLink call read the new
     * intent's data, not the launch intent's.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val branch = Branch.sessionBuilder(this)
        branch.withCallback(branchListener)
        branch.reInit()
    }

    /**
     * EventBus registration is paired with the unregister in onStop, so CheckCredibility events
     * arrive only while the activity is started. Branch starts a session here with the current
     * intent's link data.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        val branch = Branch.sessionBuilder(this)
        branch.withCallback(branchListener)
        branch.withData(intent?.data)
        branch.init()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Handles the current intent in one of three ways: it completes a Firebase e-mail link
     * sign-in, hands the link to FirebaseUI, or stores a differed link. In the first and third
     * cases it then asks EventManager to consume whatever differed link is stored.
     */
    @SuppressLint("VisibleForTests")
    fun handleDeepLink() {

        val uri: Uri? = intent.data
        // This path needs both a Firebase sign-in link and a non-blank e-mail stored under
        // EMAIL_LINK_SIGNUP. A null uri becomes the string "null", which never matches. The stored
        // address and the link make the credential, and AuthEmailLinkListener receives the result.
        if (FirebaseAuth.getInstance()
                .isSignInWithEmailLink(uri.toString()) && !ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences", Context.MODE_PRIVATE
            ).getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key, "").isNullOrBlank()
        ) {
            FirebaseAuth.getInstance().signInWithCredential(
                EmailAuthProvider.getCredentialWithLink(
                    ServicesModel.instance().appContext.getSharedPreferences(
                        "dravirel_preferences",
                        Context.MODE_PRIVATE
                    ).getString(PreferencesEnums.EMAIL_LINK_SIGNUP.key, "") ?: "",
                    uri.toString()
                )
            ).addOnCompleteListener(
                AuthEmailLinkListener(
                    this
                )
            )
        } else {
            // A link FirebaseUI can handle is handed to its sign-in flow once (it is taken off the
            // intent), and this method returns without consuming any differed link.
            if (uri != null && AuthUI.canHandleIntent(intent)) {
                val signInIntent = AuthUI.getInstance().createSignInIntentBuilder()
                    .setEmailLink(uri.toString())
                    .setAvailableProviders(emptyList())
                    .build()
                intent.data = null
                activityResultLauncher.launch(signInIntent)
                return
            }
            // Hierarchical links, such as https ones, are parsed into a differed link. An opaque
            // uri like mailto:x, or no uri at all, falls through to the notification extras.
            if (uri != null && uri.isHierarchical && intent.dataString != null) {
                val differedLink = DeepLinkParser.parse(intent.dataString!!)
                servicesModel.setDifferedLink(
                    differedLink
                )
            } else {
                // Notifications carry type and data extras. Only the order and product-in-stock
                // types become differed links, with data as the id; other types store nothing.
                val notificationType = intent.getStringExtra("type")
                val id = intent.getStringExtra("data")
                when (notificationType) {
                    NotificationTypes.ORDERS.key -> {
                        servicesModel.setDifferedLink(
                            DifferedLink(DifferedLink.DifferedLinkType.ORDER).apply {
                                this.id = id
                            }
                        )
                    }

                    NotificationTypes.PRODUCT_IN_STOCK.key -> {
                        servicesModel.setDifferedLink(
                            DifferedLink(DifferedLink.DifferedLinkType.PRODUCT_STOCK).apply {
                                this.id = id
                            }
                        )
                    }
                }
            }
        }
        // On the e-mail link path this runs as soon as sign-in starts, not when it completes.
        EventManager.instance.consumeDifferedLink()
    }

    @SuppressLint("VisibleForTests")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val fragments: Fragment? =
                supportFragmentManager.fragments.firstOrNull() as? NavHostFragment

            fragments?.childFragmentManager
                ?.fragments
                ?.forEach { fragment ->
                    if (fragment is SplashFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun applyStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Shows the rating prompt when enabled, marks ServicesModel initialized, starts MainActivity
     * and finishes this activity. A failure building or showing the prompt is only logged, so
     * navigation still happens.
     */
    fun navigateToMain() {
        try {
            if (resources.getBoolean(R.bool.showAppRating)) {
                AppRating.getInstance(this)
                    .setMinimumLaunchTimes(0)
                    .setMinimumDays(0)
                    .setMinimumLaunchTimesToShowAgain(7)
                    .setShowIfAppHasCrashed(true)
                    .useMaterial(false)
                    .show()
            }
        } catch (e: Exception) {
            logger.log(e.toString())
        }
        // Set before MainActivity is started, so the flag is already true when that activity
        // starts.
        ServicesModel.initialized = true
        startActivity(
            Intent(
                context,
                MainActivity::class.java
            )
        )
        // A chat notice tapped when the chat was not set up comes through this start: its conversation opens over home.
        intent.getStringExtra(KusMainActivity.EXTRA_CONVERSATION_ID)?.takeIf { servicesModel.isDranebexChatInitialized }?.let { Dranebex.getInstance().showSupport(it) }
        finish()
    }

    override fun getScreenName(): String = "Base"

    companion object {
        /** Preference (in dravirel_preferences) naming the support-chat backend's URL. */
        const val CHAT_URL = "chat_url"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkCredibility(credibility: EventManager.CheckCredibility?) {
        authViewModel.handleEvent(AuthEvent.CheckCredibility(credibility?.isSingUp))
    }


}
