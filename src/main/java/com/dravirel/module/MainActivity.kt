/*
 * Hosts the main navigation screen: it binds the layout, wires the bottom bar and a custom
 * navigation bar to one NavController, and reacts to signals that arrive in three ways. Those are
 * greenrobot EventBus events (registered from onStart to onStop), broadcasts handled by two
 * receivers (registered from onResume to onPause while logged in), and permission and activity
 * results. Most handlers read or change the shared `services` state, such as the cart, product
 * lookup, wallet balance, deferred link and providers, and then hand navigation to ViewRouter,
 * EventManager or the NavController. Utilities.isLoggedIn gates the onboarding fetch, push-profile
 * setup, recent-order refresh, receiver registration and deferred-link handling. onResume
 * refreshes orders and then consumes any pending deferred link, so a link stored while the screen
 * was away is acted on when it returns.
 */
package com.dravirel.module

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController

import bootstrap.Bootstrap

import com.ixvarel.R
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.core.analytics.IAnalytics
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.MainActivityBinding
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.EnvironmentType
import com.dravirel.module.utils.NotificationsKeys
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatMessage
import com.google.gson.Gson
import com.onesignal.OneSignal

import app.order.state.RecentOrdersEvent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.NokAlertDialog
import app.services.ServicesLoader
import common.result.NetworkStateLiveData
import common.result.Outcome
import order.details.OrderDetailsAction
import storage.PreferenceManager
import com.dravirel.module.core.domain.ProgressBarState
import rating.RateDialog

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Both view models are scoped to this activity; a wallet broadcast writes the new balance into
     * walletViewModel.balance, so any screen holding the same activity-scoped instance sees it.
     */
    private val walletViewModel by viewModels<WalletSharedViewModel>()
    /**
     * Used only to forward a Freshchat onboarding action from freshChatRestoreReceiver.
     */
    private val orderDetailsViewModel by viewModels<OrderDetailsViewModel>()

    internal var countDownTimer: CountDownTimer? = null
    /**
     * Assigned first thing in onCreate; EventBus handlers touch it, which works because
     * registration happens in onStart, after onCreate.
     */
    internal lateinit var binding: MainActivityBinding
    /**
     * Taken from the NavHostFragment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    @Inject
    lateinit var doesNetworkHaveInternet: NetworkStateLiveData

    private var pendingFlag = DEFAULT_VALUE
    internal var pendingStatus = DEFAULT_VALUE
    /**
     * Stays false for logged-out sessions, so onPause skips unregistering in that case.
     */
    private var receiversRegistered = false

    /** The recent orders, shared with the recent orders screen; their active ones drive the badges. */
    private val activeOrdersViewModel get() = getSharedDataViewModel()

    /**
     * Exposes the controller to event handlers here and to the navigation bar, which receives it
     * in onCreate.
     */
    fun getNavController(): NavController {
        return navController
    }

    /**
     * Handles Freshchat's restore-id broadcast, registered through LocalBroadcastManager in
     * onResume; a non-blank restore id that differs from the stored one is sent with the user uid
     * and initialization flag to orderDetailsViewModel.
     */
    private val freshChatRestoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val restoreId = Freshchat.getInstance(context).user.restoreId
            // Blank ids, such as whitespace only, are never forwarded.
            if (!restoreId.isBlank()) {
                val freshChatData = services.freshChatData
                // Compared ignoring case; when freshChatData is null the comparison with null is
                // false, so any non-blank id is forwarded.
                if (!restoreId.equals(freshChatData?.restoreId, true)) {
                    val freshChatData = services.freshChatData
                    val isInitialized = freshChatData?.isInitialized
                    orderDetailsViewModel.handleEvent(OrderDetailsAction.FreshChatOnboarding(FreshchatParam(restoreId, UserInfo.uid, isInitialized)))

                }
            }
            // Runs on every broadcast, whether or not an id was forwarded.
            SupportInfo.getUserUnreadCount(this@MainActivity)
        }
    }

    /**
     * Dispatches ACTION_UPDATE broadcasts on their "actionType" extra; an unknown or missing
     * action type falls through every branch and does nothing.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val actionType = intent.getStringExtra("actionType")
            if (ActionEnum.ACTION_PRODUCT_IN_STOCK.key == actionType) {
                val productUid = intent.getStringExtra("productUid")
                if (productUid != null) {
                    // Lookup is by menu item id first, then a linear scan of productsMap values
                    // for a matching sku; a uid matching neither is ignored.
                    var productObject = services.findMenuItemById(productUid)
                    if (productObject == null) {
                        productObject = services.productsMap.values.find { productUid == it.sku }
                    }
                    if (productObject != null) {
                        // Clears the flag on the shared product object and asks the grid to redraw
                        // only that item.
                        productObject.outOfStock = false
                        EventManager.getInstance().updateGridItem(productObject.id)
                    }
                }
            } else if (ActionEnum.ACTION_UPDATE_ORDER.key == actionType) {
                // Same path as an EventBus RefreshActiveOrders event, with no event object.
                refreshActiveOrders(null)
            } else if (ActionEnum.ACTION_VIEW_ORDER.key == actionType) {
                val orderUid = intent.getStringExtra("orderUid")
                if (orderUid != null) {
                    viewRouter.openOrderDetails(this@MainActivity, orderUid)
                }
            } else if (ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key == actionType || ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key == actionType) {
                // Both message and title extras are required: the !! operators throw if either is
                // absent; the same holds for the wallet alert below.
                ViewRouter.instance.showUserAlert(
                    this@MainActivity,
                    intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!, intent.getStringExtra(NotificationsKeys.TITLE.key)!!
                )
            } else if (ActionEnum.ACTION_UPDATE_WALLET.key == actionType) {
                // A missing amount extra reads as 0.0, which leaves the balance unchanged;
                // otherwise the amount is added, for example 12.5 plus 3.0 gives 15.5, and a
                // negative amount lowers it.
                val amount = intent.getDoubleExtra(NotificationsKeys.AMOUNT.key, 0.0)
                services.amountInWallet =
                    if (amount.equals(0.0)) services.amountInWallet else services.amountInWallet.plus(amount)
                walletViewModel.balance.value = services.amountInWallet
                // The cash-back alert is shown even when the amount was zero.
                ViewRouter.instance.showCashBackAlert(
                    this@MainActivity,
                    intent.getStringExtra(NotificationsKeys.MESSAGE.key)!!, intent.getStringExtra(NotificationsKeys.TITLE.key)!!
                )
            }
        }
    }

    /**
     * Called with null from onResume and through EventBus; it acts only when logged in and
     * services are loaded, otherwise the pending link stays for a later call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun consumeDifferedLink(e: EventManager.ConsumeDifferedLink?) {
        if (Utilities.isLoggedIn()) {
            if (services.servicesLoaded()) {
                // When services holds no link, the JSON stored under "differedLink" is parsed with
                // Gson and the result, possibly null, is cached back into services.
                val differedLink = services.differedLink
                    ?: // try load deferred link from shared preferences
                    ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                        .getString("differedLink", "").let {
                            Gson().fromJson(it ?: "", DifferedLink::class.java)
                        }.also {
                            services.differedLink = it
                        }
                // A null link does nothing; types that reach the empty else branch are left in
                // place and not cleared.
                differedLink?.let {
                    when (it.type) {
                        // Opens the order by its id and clears the link so it is not replayed on
                        // the next resume.
                        DifferedLink.DifferedLinkType.ORDER -> {
                            viewRouter.openOrderDetails(this, it.id)
                            services.clearDifferedLink()
                        }
                        // PRODUCT opens with available set to true, so the stock flag is left as
                        // is; PRODUCT_STOCK below passes false and marks the product in stock
                        // first.
                        DifferedLink.DifferedLinkType.PRODUCT -> {
                            it.id?.let { productId ->
                                openProductDeepLink(productId, true)
                            }
                            services.clearDifferedLink()
                        }
                        // Non-empty referral popup title, description and image from services
                        // replace the link's own values before it is shown as a banner.
                        DifferedLink.DifferedLinkType.REFERRAL -> {
                            if (services.referralPopupTitle.isNotEmpty()) {
                                it.title = services.referralPopupTitle
                            }
                            if (services.referralPopupDescription.isNotEmpty()) {
                                it.text = services.referralPopupDescription
                            }
                            if (services.referralPopupImage.isNotEmpty()) {
                                it.imageUrl = services.referralPopupImage
                            }
                            EventManager.getInstance()
                                .displayBanner(BannerDto(it))
                            services.clearDifferedLink()
                        }
                        // Only the banner id is passed on; a null id skips showing but still
                        // clears the link.
                        DifferedLink.DifferedLinkType.BANNER -> {
                            it.id?.let { bannerId ->
                                EventManager.getInstance().showBanner(bannerId)
                            }
                            services.clearDifferedLink()
                        }
                        // PROMO_QUICK_LINK and NOTIFICATION both show the link itself as a banner
                        // and clear it.
                        DifferedLink.DifferedLinkType.PROMO_QUICK_LINK -> {

                            EventManager.getInstance()
                                .displayBanner(BannerDto(it))

                            services.clearDifferedLink()

                        }
                        DifferedLink.DifferedLinkType.NOTIFICATION -> {
                            EventManager.getInstance()
                                .displayBanner(BannerDto(it))

                            services.clearDifferedLink()

                        }
                        // Sends a fixed opening message, then opens the Freshchat conversation
                        // list.
                        DifferedLink.DifferedLinkType.SUPPORT -> {
                            if (Utilities.isLoggedIn()) {
                                Freshchat.sendMessage(
                                    this,
                                    FreshchatMessage().setMessage("Initiated chat on the basis of Notification.")
                                )
                                Freshchat.showConversations(this)
                                services.clearDifferedLink()

                            } else {
                                showLoginDialog(this)
                            }

                        }
                        // Opens the referral share flow and clears the link.
                        DifferedLink.DifferedLinkType.REFER_FRIEND -> {
                            if (Utilities.isLoggedIn()) {
                                ShareIntentHelper.shareReferral(this)
                                services.clearDifferedLink()

                            } else {
                                showLoginDialog(this)
                            }


                        }

                        DifferedLink.DifferedLinkType.PRODUCT_STOCK -> {
                            it.id?.let { productId ->
                                openProductDeepLink(productId, false)
                            }
                            services.clearDifferedLink()
                        }
                        // The link id is tried as a provider name, then as a provider id; the
                        // provider label is required non-null, and an unmatched id opens nothing
                        // but still clears the link.
                        DifferedLink.DifferedLinkType.STORE -> {
                            (services.findProviderByName(it.id) ?: services.findProviderById(it.id))
                                ?.apply {

                                    viewRouter.goToServiceProvider(
                                        this@MainActivity, this.slug, null, null, null,
                                        CollectionData(
                                            "deep_link", this.label!!,
                                            CollectionData.Type.DEEP_LINK
                                        )
                                    )

                                }
                            services.clearDifferedLink()

                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A null rating returns at once; a rating of 4.0 or higher shows the rating dialog when the
     * showAppRating flag is set, and any exception from the resource lookup or the dialog is
     * swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun feedbackSubmitted(submit: EventManager.SubmitFeedback) {
        submit.rate ?: return
        if (!isFinishing && submit.rate >= 4.0) {
            try {
                if (resources.getBoolean(R.bool.showAppRating)) {
                    RateDialog.show(this@MainActivity)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Shared by deep links and the launch intent: looks up by id, then by sku; with available
     * false it clears outOfStock before opening, and an id matching nothing opens nothing.
     */
    fun openProductDeepLink(id: String, available: Boolean) {
        var productObject = services.findMenuItemById(id)
        if (productObject == null) {
            productObject = services.productsMap.values.find { id == it.sku }
        }
        if (productObject != null) {
            if (!available) {
                productObject.outOfStock = false
            }
            viewRouter.viewProduct(
                this@MainActivity,
                productObject,
                CollectionData("deep_link", id, CollectionData.Type.DEEP_LINK),
                fromDeepLink = true
            )
        }
    }

    companion object {
        /**
         * Start value of pendingFlag and pendingStatus.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Does nothing when already logged in; the confirm action finishes this activity before
         * starting AuthActivity, so returning from login does not land on this instance.
         */
        fun showLoginDialog(
            activity: MainActivity,
            loginEvent: EventManager.LoginEvent? = null
        ) {
            if (!Utilities.isLoggedIn()) {
                activity.let {
                    NokAlertDialog(it, 2).apply {
                        setTitleRes(R.string.title_sign_in)
                        setMessageRes(R.string.login_description)
                        setConfirmText(it.context.getString(R.string.login))
                        setCancelText(it.context.getString(R.string.sign_in_later))
                        setConfirmAction {
                            activity.finish()
                            activity.startActivity(Intent(activity.context, AuthActivity::class.java))
                        }
                        show()
                    }
                }

            }
        }

        /**
         * Couriers go straight to the basket without adding items; otherwise each purchase item is
         * converted and inserted at its index, clamped to the cart size, so conversions that fail
         * do not leave gaps.
         */
        @JvmStatic
        fun repeatOrderItems(
            activity: MainActivity,
            e: EventManager.RepeatOrderEvent,
            provider: ServiceObject
        ) {
            if (provider.isCourier) {
                ViewRouter.getInstance().goToBasket(activity, provider, null)
            } else {
                // Example: items 0, 1, 2 where item 1 converts to null; item 0 goes to index 0,
                // then item 2 goes to min(2, 1) = 1, keeping the original order.
                e.purchaseOrder.items.forEachIndexed { index, it ->
                    it.toProduct()
                        ?.apply { activity.services.cart.add(index.coerceAtMost(activity.services.cart.size), this) }
                }
                // If nothing converted, a message replaces the basket; inventory is fetched only
                // after opening the basket, and the cart update is posted in both cases.
                if (activity.services.isCartEmpty) {
                    Utilities.showMessage(activity.resources.getString(R.string.order_items_not_found))
                } else {
                    ViewRouter.getInstance().goToBasket(activity, provider, null)
                    ServicesLoader(activity).fetchInventory()
                }
                EventManager.getInstance().updateCart()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribers receive events only between onStart and onStop; by then onCreate has set
        // binding and navController.
        EventBus.getDefault().register(this)

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, keeping registration one to one across start and
        // stop cycles.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(e: EventManager.UpdateCartEvent?) {
        binding.navigationBar.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBar(e: EventManager.NavBarEvent) {
        // Logged-out users get the navigation bar hidden and nothing else; the bottom bar is left
        // untouched.
        if (!Utilities.isLoggedIn()) {
            binding.navigationBar.visibility = android.view.View.GONE
            return
        } else {
            // A null verifiedUser leaves the label as is; only verified exactly false shows it,
            // while true or null hides it with INVISIBLE, which keeps its space.
            if (services.verifiedUser != null) {
                if (services.verifiedUser?.verified == false) {
                    (binding.navigationBar.findViewById<TextView>(R.id.youAreNotVerifiedUserText)).visibility =
                        android.view.View.VISIBLE
                    (binding.navigationBar.findViewById<TextView>(R.id.youAreNotVerifiedUserText)).text =
                        services.verifiedUser!!.label
                } else {
                    (binding.navigationBar.findViewById<TextView>(R.id.youAreNotVerifiedUserText)).visibility =
                        android.view.View.INVISIBLE
                    (binding.navigationBar.findViewById<TextView>(R.id.youAreNotVerifiedUserText)).text =
                        services.verifiedUser!!.label
                }
            }
        }

        if (e.show) {
            val navBackStackEntry = getNavController().currentBackStackEntry
            val currentDestination = navBackStackEntry?.destination
            // On createDravirelFragment, a show request falls through to the hide animation, so the
            // bars stay hidden on that screen.
            if (navBackStackEntry == null || currentDestination == null || currentDestination.id != R.id.createDravirelFragment) {
                binding.bottomBar.visibility = android.view.View.VISIBLE
                binding.bottomBar.animate().translationY(0f).setDuration(200)
                    .setInterpolator(AccelerateInterpolator())
                binding.navigationBar.visibility = android.view.View.VISIBLE
                binding.navigationBar.animate().translationY(0f).setDuration(200)
                    .setInterpolator(AccelerateInterpolator())
                return
            }
        }

        // Hiding uses translationYBy, relative to the current offset, while showing sets an
        // absolute 0; two hides in a row give 440 and a later show still returns to 0.
        binding.bottomBar.animate().translationYBy(220f).withEndAction {

            binding.navigationBar.visibility = android.view.View.GONE

        }.setDuration(200)
            .setInterpolator(AccelerateInterpolator())

        binding.navigationBar.animate().translationYBy(220f).withEndAction {

            binding.bottomBar.visibility = android.view.View.GONE
        }.setDuration(200)
            .setInterpolator(AccelerateInterpolator())

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(e: EventManager.NavBarColorEvent) {
        binding.navigationBar.updateColor(e.index)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNavBarColor(e: EventManager.PopToMainEvent) {
        ViewRouter.getInstance().popToMain(this@MainActivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(e: EventManager.LoginEvent) {
        showLoginDialog(this, e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(e: EventManager.ShowBanner) {
        getNavController().navigate(
            R.id.action_bannerFragment,
            BannerFragment.getBundle(e.id)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(e: EventManager.DisplayBanner) {
        Segment.bannerViewed(e.banner)
        getNavController().navigate(
            R.id.action_bannerFragment,
            BannerFragment.getBundle(e.banner)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun viewEvent(e: EventManager.GetOrderFeedback) {
        if (Utilities.isLoggedIn() && resources.getBoolean(R.bool.showFeedbackPopup)) {
            Market.api.checkOrderFeedback().process { feedback, _ ->
                if (!isFinishing) {
                    if (feedback != null) {
                        // Feedback opens only in single-store builds when ratingEnabled is not
                        // true (false or null), no questionnaire is pending, and items is null or
                        // empty.
                        if (resources.getBoolean(R.bool.singleStore) && feedback.ratingEnabled != true) {
                            if (feedback.showQuestionnaire && !feedback.questionnaire.isNullOrEmpty()) {
                                return@process
                            }
                            if (feedback.items.isNullOrEmpty()) {
                                viewRouter.hideAddressPopup()
                                viewRouter.openFeedback(this@MainActivity, feedback)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with Utilities.attachActivity in onCreate.
        super.onDestroy()
        Utilities.detachActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before the NavHostFragment can be found, and the controller must
        // exist before either bar is wired to it.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        binding.bottomBar.setupWithNavController(getNavController())
        // This listener replaces the one setupWithNavController installed; it navigates itself and
        // returns true, which keeps the tapped item shown as selected.
        binding.bottomBar.setOnItemSelectedListener {
            NavigationUI.onNavDestinationSelected(it, getNavController())
            return@setOnItemSelectedListener true
        }
        getNavController().addOnDestinationChangedListener { _, _, _ ->
        }

        // A launch intent carrying the in-stock action opens that product with available false,
        // marking it in stock.
        val action = intent.getStringExtra("actionType")
        if (action != null) {
            if (action == ActionEnum.ACTION_PRODUCT_IN_STOCK.key) {
                val productUid = intent.getStringExtra("productUid")
                if (productUid != null) {
                    openProductDeepLink(productUid, false)
                }
            }
        }
        // The onboarding pref defaults to false when missing; the fetch runs only for logged-in
        // users with a non-empty operationUid and showOnBoardingScreen set.
        if (Utilities.isLoggedIn() && ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences",
                Context.MODE_PRIVATE
            )
                ?.getBoolean(PreferencesEnums.ONBOARDING.key, false) == false && services.operationUid.isNotEmpty() && services.showOnBoardingScreen
        ) {
            Api.getInstance().getAppOnBoarding(
                this@MainActivity,
                MarketAppConfigParam(operationUid = services.operationUid)
            ) { result ->
                if (result.isNotEmpty()) {
                    // A non-empty result opens OnBoardingActivity 5000 ms after the reply arrives.
                    Handler().postDelayed({
                        startActivity(Intent(this@MainActivity, OnBoardingActivity::class.java))
                    }, 5000)

                }

            }
        }
        // With the homePageStatusBarLight flag, API 23 and later get dark status-bar icons, a
        // status bar in the background color and the same color as window background.
        if (context.resources.getBoolean(R.bool.homePageStatusBarLight)) {

            // above android 6.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val w = window
                val drawable = ContextCompat.getDrawable(this, R.color.background)
                // light status bar
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var flags = w.decorView.systemUiVisibility // get current flag
                    // OR keeps the flags already set and adds only the light status-bar flag.
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    w.decorView.systemUiVisibility = flags
                    w.statusBarColor = ContextCompat.getColor(this, R.color.background)
                }
                w.setBackgroundDrawable(drawable)
            }
        }
        // Registers this activity with Utilities; onDestroy detaches it.
        Utilities.attachActivity(this)
        binding.navigationBar.activity = this
        binding.navigationBar.navController = getNavController()

        // Icons are listed as home, search, favorites, profile; each !! requires the view to exist
        // in the navigation bar layout.
        binding.navigationBar.iconViews = arrayListOf(
            binding.navigationBar.homeButtonImage!!,
            binding.navigationBar.searchImage!!,
            binding.navigationBar.favoritesImage!!,
            binding.navigationBar.profileImage!!
        )
        val homeButtonText = binding.navigationBar.resources.getBoolean(R.bool.showNavBarTitle)
        if (homeButtonText) {
            binding.navigationBar.showLine(binding.navigationBar.homeButtonLine!!, true)
        }
        // With the showNavBarLine flag the underline views are registered and all but home are
        // hidden, so home starts as the marked tab.
        val navigationButtonLine = binding.navigationBar.resources.getBoolean(R.bool.showNavBarLine)
        if (navigationButtonLine) {
            binding.navigationBar.labelViews = arrayListOf(
                binding.navigationBar.homeButtonLine!!,
                binding.navigationBar.searchButtonLine!!,
                binding.navigationBar.favoritesButtonLine!!,
                binding.navigationBar.profileButtonLine!!
            )
            binding.navigationBar.showLine(binding.navigationBar.profileButtonLine!!, false)
            binding.navigationBar.showLine(binding.navigationBar.searchButtonLine!!, false)
            binding.navigationBar.showLine(binding.navigationBar.favoritesButtonLine!!, false)
        }
        binding.navigationBar.refresh()
        // Home starts selected and the other three unselected, matching the underline setup above.
        binding.navigationBar.setIconSelected(binding.navigationBar.homeButtonImage!!, true)
        binding.navigationBar.setIconSelected(binding.navigationBar.profileImage!!, false)
        binding.navigationBar.setIconSelected(binding.navigationBar.favoritesImage!!, false)
        binding.navigationBar.setIconSelected(binding.navigationBar.searchImage!!, false)
        // Only an Outcome.Done value shows the please-enable-network message; other outcomes are
        // ignored.
        doesNetworkHaveInternet.observe(this) { available ->
            if (available is Outcome.Done) {
                Utilities.showMessage(getString(R.string.please_enable_network))
            }
        }

        // Logged-out users see the login layout instead of the navigation bar.
        if (!Utilities.isLoggedIn()) {
            binding.navigationBar.visibility = android.view.View.GONE
            binding.loginLayout.visibility = android.view.View.VISIBLE
        } else {
            binding.navigationBar.visibility = android.view.View.VISIBLE
            binding.loginLayout.visibility = android.view.View.GONE
        }

        if (Utilities.isLoggedIn()) {

            val prefs = PreferenceManager

            // Email, SMS number, language and external user id go to OneSignal; each handler
            // ignores success and failure.
            OneSignal.setEmail(prefs.getString(UserKeys.EMAIL.getKey()), null, object : OneSignal.EmailUpdateHandler {
                override fun onSuccess() {
                }

                override fun onFailure(error: OneSignal.EmailUpdateError?) {
                }
            })

            OneSignal.setSMSNumber(prefs.getString(UserKeys.PHONE.getKey()), null, object : OneSignal.OSSMSUpdateHandler {
                override fun onSuccess(result: JSONObject?) {
                }

                override fun onFailure(error: OneSignal.OSSMSUpdateError?) {
                }
            })
            OneSignal.setLanguage(services.defaultLocale.language, null)

            // Skipped when IAnalytics has no unique id.
            IAnalytics.uniqueId?.let { uid ->
                OneSignal.setExternalUserId(uid, null, object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
                    override fun onSuccess(results: JSONObject?) {
                    }

                    override fun onFailure(error: OneSignal.ExternalIdError?) {
                    }
                })
            }
            // The stored email is sent as both user_name and email tags.
            val oneSignalData = JSONObject()
            oneSignalData.put(
                "real_name",
                prefs.getString(UserKeys.NAME.getKey())
            )
            oneSignalData.put(
                "user_name",
                prefs.getString(UserKeys.EMAIL.getKey())
            )
            oneSignalData.put("email", prefs.getString(UserKeys.EMAIL.getKey()))
            oneSignalData.put("phone", prefs.getString(UserKeys.PHONE.getKey()))

            OneSignal.sendTags(oneSignalData, null)

            // Keep the loading indicator, the order badges and the refresh timer in sync with the
            // recent orders
            activeOrdersViewModel.uiState.onEach(MainActivityInitRecentOrderClosure(this)).launchIn(lifecycleScope)
        }

        // Outside PROD the version label shows the environment prefix: 1 gives "STAGING" joined to
        // the version text, 2 gives "DEV " with a trailing space, and any other value gives none.
        if (services.enviroment != EnvironmentType.PROD.value) {
            binding.version.visibility = View.VISIBLE
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 1)
            val env = services.enviroment
            val enviromentText = if (env == 1)
                "STAGING" else if (env == 2)
                "DEV " else ""

            binding.version.text = enviromentText +
                    getString(R.string.version).format(pInfo.versionName)

            // Tapping the label shows its text as a message.
            binding.version.setOnClickListener {
                Utilities.showMessage(binding.version.text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only logged-in users refresh orders and the cart, and register the two receivers.
        if (Utilities.isLoggedIn()) {
            refreshActiveOrders()
            this.updateCart(null)
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from within this app.
            ContextCompat.registerReceiver(
                this,
                actionReceiver,
                IntentFilter(ActionEnum.ACTION_UPDATE.key),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            val filter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
            // Both receivers are registered here and unregistered in onPause when this flag is
            // set, so unregistering never targets a receiver that was not registered.
            LocalBroadcastManager.getInstance(context).registerReceiver(freshChatRestoreReceiver, filter)
            receiversRegistered = true
        }
        // Runs for every resume; the method applies its own login and loaded-services checks.
        consumeDifferedLink(null)

    }

    override fun onPause() {
        super.onPause()
        // Unregisters both receivers and resets the flag, so the next onResume can register them
        // again.
        if (receiversRegistered) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(freshChatRestoreReceiver)
            unregisterReceiver(actionReceiver)
            receiversRegistered = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActiveOrders(r: EventManager.RefreshActiveOrders? = null) {
        if (Utilities.isLoggedIn()) {
            if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
                activeOrdersViewModel.onEvent(RecentOrdersEvent.CallRecentOrders(50))
            } else {
                activeOrdersViewModel.onEvent(RecentOrdersEvent.CallRecentOrders(10))

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun repeatOrder(r: EventManager.RepeatOrderEvent) {
        // The cart is cleared before the store is resolved, so it stays empty when the store is
        // not found.
        services.clearCart(true)
        // Single-store builds accept only the single store whose id equals the order's storeId;
        // otherwise serviceSlug is tried as name, then as id, then providerUid as name.
        val store: ServiceObject? = if (ServicesModel.instance().singleStore) {
            services.singleStoreService?.run {
                if (this.id == r.purchaseOrder.storeId) this else null
            }
        } else {
            services.findProviderByName(r.purchaseOrder.serviceSlug) ?: services.findProviderById(
                r.purchaseOrder.serviceSlug
            )
            ?: services.findProviderByName(r.purchaseOrder.providerUid)
        }
        if (store == null) {
            Utilities.showAlert(
                getString(R.string.service_not_found),
                resources.getString(R.string.store_not_available).format(r.purchaseOrder.providerName)
            )
            return
        }

        val purchaseOrderItemResponses: List<PurchaseOrderItemObject> = r.purchaseOrder.items
        // Loading is shown before validation; the closure receives the order items, the event, an
        // empty list to fill, this activity and the resolved store.
        Utilities.showLoading()
        val productObjects: ArrayList<PurchaseOrderItemObject> = arrayListOf()
        Api.getInstance().validateProductCustomizationForOrderAgain(context, purchaseOrderItemResponses, MainActivityRepeatOrderClosure(purchaseOrderItemResponses, r, productObjects, this, store))
    }

    override fun getScreenName(): String? {
        return "Main"
    }

    fun login(view: View) {
        // Finishes this activity before starting AuthActivity, as the login dialog's confirm
        // action does.
        finish()
        startActivity(Intent(context, AuthActivity::class.java))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as from a cancelled request, is treated as denied in both
        // branches.
        when (requestCode) {
            3 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED)) {
                    // permission was granted!
                    val intent = Utilities.getCameraIntent(this@MainActivity)
                    // Default camera app and result code
                    intent?.let {
                        startActivityForResult(it, 0)
                    }
                }
            }
            // If camera permission is still needed, it is requested with code 3, whose result
            // comes back into the branch above; otherwise the camera opens directly.
            7 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PERMISSION_GRANTED) {

                    if (Bootstrap.needsPermission(Manifest.permission.CAMERA, this)) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 3
                        )
                    } else {
                        // permission was granted!
                        val intent = Utilities.getCameraIntent(this@MainActivity)
                        // Default camera app and result code
                        intent?.let {
                            startActivityForResult(it, 0)
                        }

                    }

                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the camera request code is handled, and only when the last fragment is a
        // DetailsSheet.
        if (requestCode == OrderVoiceAndImageDialog.CAMERA_REQUEST_CODE) {
            // last() requires a non-empty fragment list; the nav host fragment found in onCreate
            // is one entry, and the sheet must be the most recently added.
            val fragment =
                supportFragmentManager.fragments.last();
            if (fragment is PickDropFragment.DetailsSheet) {
                fragment.onCameraResult(requestCode, resultCode)
            }
        }
    }

    fun setProgressBarState(progressBarState: ProgressBarState) {
        // Only Loading shows the progress bar; any other state hides it.
        binding.progressBar.root.visibility =
            if (progressBarState == ProgressBarState.Loading) View.VISIBLE else View.GONE
    }
}
