package com.dravirel.module.core.base.fragment

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import com.dravirel.module.presentation.order.SharedDataViewModel
import app.dialog.NokAlertDialog
import app.ui.util.DialogState
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.ProgressBarState
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.permission.PermissionHelper
import com.ixvarel.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the main screens: names its screen for the analytics, reaches the app state, the router
 * and the host activity, shows errors and progress, and keeps the look the screen asks the host for
 * (header, toolbar, navigation bar, status bar colour).
 */
abstract class MainFragment(val fragmentType: FragmentTypes) : Fragment(), PermissionHelper.Listener, GeneratedComponentManager<Any> {

    private var componentManager: FragmentComponentManager? = null

    /** The screen's injection component (the Hilt bases cast it to their injector). */
    override fun generatedComponent(): Any {
        val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        return manager.generatedComponent()
    }

    /** View models come from the app's Hilt factory, as the Hilt bases' do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun injectFragment() {
    }

    open fun injectMembers() {
    }

    open fun inject() {
    }

    // The app state, under the names the screens use.
    val model: ServicesModel get() = ServicesModel.instance()
    val servicesModel: ServicesModel get() = ServicesModel.instance()
    val appConfig: ServicesModel get() = ServicesModel.instance()
    val appState: ServicesModel get() = ServicesModel.instance()
    val sessionState: ServicesModel get() = ServicesModel.instance()
    val settings: ServicesModel get() = ServicesModel.instance()
    val searchState: ServicesModel get() = ServicesModel.instance()
    val appSettings: ServicesModel get() = ServicesModel.instance()
    val appModel: ServicesModel get() = ServicesModel.instance()
    val sessionData: ServicesModel get() = ServicesModel.instance()
    fun model(): ServicesModel = ServicesModel.instance()
    fun servicesModel(): ServicesModel = ServicesModel.instance()
    fun getAddressBook(): ServicesModel = ServicesModel.instance()
    fun getAppPreferences(): ServicesModel = ServicesModel.instance()
    fun searchSource(): ServicesModel = ServicesModel.instance()

    val viewRouter: ViewRouter get() = ViewRouter.instance
    fun viewRouter(): ViewRouter = ViewRouter.instance

    // The host activity, under the names the screens use.
    val mainActivity: FragmentActivity get() = requireActivity()
    fun mainActivity(): FragmentActivity = requireActivity()
    fun requireMainActivity(): FragmentActivity = requireActivity()
    fun hostActivity(): FragmentActivity = requireActivity()
    fun currentActivity(): FragmentActivity = requireActivity()
    fun getHostContext(): FragmentActivity = requireActivity()
    val hostActivity: FragmentActivity get() = requireActivity()

    open val navController: androidx.navigation.NavController get() = NavHostFragment.findNavController(this)

    lateinit var permissionHelper: PermissionHelper

    fun permissionHelper(): PermissionHelper = permissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
    }

    /** The permission helper's answer; by default it goes to onCallPermissionResult. */
    override fun onPermissionResult(granted: Boolean, requestCode: Int) {
        onCallPermissionResult(granted, requestCode)
    }

    open fun onCallPermissionResult(result: Boolean, requestCode: Int) {
    }

    /** True once the view is gone or the fragment left its activity, when results must be dropped. */
    val isStale: Boolean get() = view == null || !isAdded || isDetached

    val isStateLost: Boolean get() = isStale

    /** True once the screen left the started state. */
    val isStopped: Boolean get() = !lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)

    /** True while the screen shows its view in an activity, when results may be shown. */
    fun isReady(): Boolean = !isStale

    fun isViewDestroyed(): Boolean = view == null

    /** True when the screen has lost its host and must not set itself up. */
    fun checkProvider(): Boolean = isStale

    /** The screen's title and its name for the analytics, as the screens give them. */
    open fun getTitle(): String? = ""

    open fun getScreenName(): String = fragmentType.name

    open fun getFragmentLabel(): String = fragmentType.name

    open fun getAnalyticsName(): String = fragmentType.name

    /** Drops what the screen keeps for its views. */
    open fun clearCache() {
    }

    fun isFragmentDetached(): Boolean = !isAdded || isDetached

    val isGuest: Boolean get() = !Utilities.isLoggedIn()

    // What the screen asks of its host.
    var showHeader = false
    var isHeaderVisible = true
    var headerColor = 0
    var headerIconRes = -1
    var hasBottomBar = true
    var tabIndex = -1
    var currentTabIndex = -1
    var autoCancelBackground = false
    var enableCart = false

    fun setCurrentNavItem(index: Int) {
        currentTabIndex = index
    }
    var navType = 0
    private var showNavBar = true
    private var toolbarVisible = true
    private var statusBarColor = -1
    private var menuResId = -1
    private var backEnabled = true

    fun setShowNavBar(show: Boolean) {
        showNavBar = show
    }

    fun setToolbarVisible(visible: Boolean) {
        toolbarVisible = visible
    }

    fun setHasToolbar(visible: Boolean) = setToolbarVisible(visible)

    fun setShowToolbar(visible: Boolean) = setToolbarVisible(visible)

    private var toolbarColor = -1

    fun setToolbarColor(color: Int) {
        toolbarColor = color
    }

    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }

    fun setMenuResId(id: Int) {
        menuResId = id
    }

    fun setMenuResource(id: Int) = setMenuResId(id)

    fun setBackEnabled(enabled: Boolean) {
        backEnabled = enabled
    }

    fun setHasBackNavigation(enabled: Boolean) = setBackEnabled(enabled)

    fun setBottomNavigationVisible(visible: Boolean) = setShowNavBar(visible)

    override fun onResume() {
        super.onResume()
        Segment.screen(fragmentType.name)
        // A screen of the main graph shows or hides the bottom bars as it asks.
        if (parentFragment is NavHostFragment) EventManager.getInstance().updateNavBar(showNavBar && hasBottomBar)
    }

    // Messages, errors and progress.
    fun showMessage(message: String?, title: String?) {
        Utilities.showAlert(title, message)
    }

    /** Shows an error the way its dialog state asks: a dialog with a title, or a toast. */
    fun showError(uiComponent: DialogState?, @Suppress("UNUSED_PARAMETER") type: ErrorType?) {
        val activity = activity ?: return
        when (uiComponent) {
            is DialogState.SessionExpiredState -> showDialog(activity, uiComponent.title, uiComponent.description)
            is DialogState.TitledDialogState -> showDialog(activity, getString(uiComponent.title), uiComponent.description)
            is DialogState.IntDialogState -> showDialog(activity, getString(uiComponent.title), getString(uiComponent.description))
            is DialogState.MessageNoneState -> Toast.makeText(activity, uiComponent.message, Toast.LENGTH_LONG).show()
            is DialogState.IntNoneState -> Toast.makeText(activity, getString(uiComponent.message), Toast.LENGTH_LONG).show()
            else -> {}
        }
    }

    private fun showDialog(activity: FragmentActivity, title: String?, message: String?) {
        NokAlertDialog(activity, 2).apply {
            setTitle(title ?: "")
            setMessage(message ?: "")
            setCancelVisible(false)
            setConfirmText(activity.getString(R.string.dismiss))
            setConfirmAction { it.dismissDialog() }
        }.show2()
    }

    fun showProgressBar(state: ProgressBarState) {
        if (state == ProgressBarState.Loading || state == ProgressBarState.Overlay) {
            Utilities.showProgress()
        } else {
            Utilities.hideProgress()
        }
    }

    fun showLoading(state: ProgressBarState) = showProgressBar(state)

    fun showStoresError(message: DialogState?) = showError(message, null)

    /** Drops the views the screen keeps for reuse. */
    open fun clearViewCache() {
    }

    private var fragmentMode = 0

    fun setFragmentMode(mode: Int) {
        fragmentMode = mode
    }

    /** The user's recent orders, kept for all the screens of the main activity. */
    fun recentOrdersState(): SharedDataViewModel = ViewModelProvider(requireActivity())[SharedDataViewModel::class.java]

    open fun navigateBack() = goBack()

    fun goBack() {
        if (!NavHostFragment.findNavController(this).popBackStack()) {
            activity?.finish()
        }
    }

    fun backButtonPressed(@Suppress("UNUSED_PARAMETER") navType: Int) = goBack()

    /** Leaves the screen; a screen that keeps the user returns false after handling the press itself. */
    open fun onBackPressed(): Boolean {
        goBack()
        return true
    }

}
