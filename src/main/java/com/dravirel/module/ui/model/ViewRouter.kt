/*
 * Turns requests from any screen into navigation on the main activity's NavHostFragment. Each open
 * method packs its arguments into a Bundle under the keys the destination reads, then hands them
 * to open. open does nothing when no host is found and logs a destination the graph rejects. Some
 * methods set shared state on ServicesModel (active service, current home page, active order,
 * promo) before navigating. Answers from sheets come back through fragment result listeners, which
 * are registered on the host's child fragment manager before the sheet is opened. One lazily made
 * instance is reached through the companion.
 */
package com.dravirel.module.ui.model

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import androidx.navigation.fragment.NavHostFragment
import app.dialog.NokAlertDialog
import app.dialog.TextInputPopup
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.utils.Utilities
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvarel.R

/**
 * Opens the app's screens from anywhere: the main activity's navigation host shows them, with their
 * arguments in a bundle; confirmations and short messages are shown over the given activity.
 */
class ViewRouter {

    /**
     * Looks up the nav host by its id in the activity's fragment manager. A null activity, a
     * missing host or a fragment of another type all give null, and every navigation call then
     * does nothing.
     */
    private fun navController(activity: FragmentActivity?): NavController? {
        val host = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        return host?.navController
    }

    /**
     * Every navigation goes through here. NavController.navigate throws IllegalArgumentException
     * when the current destination has no route to the id. That exception is logged rather than
     * crashing the screen. The default empty Bundle gives the destination no arguments.
     */
    private fun open(activity: FragmentActivity?, destination: Int, args: Bundle = Bundle()) {
        try {
            navController(activity)?.navigate(destination, args)
        } catch (e: IllegalArgumentException) {
            logging.AppLogger.error(e.toString())
        }
    }

    /**
     * Snacks attach to the activity's content root, so nothing shows without an activity. A null
     * message shows as empty text.
     */
    fun showSnack(activity: FragmentActivity?, message: String?) {
        val view = activity?.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
    }

    /**
     * A null activity gives a null string, and the String overload then returns early because it
     * has no activity either.
     */
    fun showSnack(activity: FragmentActivity?, message: Int) {
        showSnack(activity, activity?.getString(message))
    }

    /** A snack of the given length; with an action, the snack offers it as retry. */
    fun showSnack(activity: FragmentActivity?, message: Int, length: Int, action: Function0<*>?) =
        showSnack(activity, activity?.getString(message) ?: "", length, action)

    /**
     * A length of 0 becomes LENGTH_LONG. Other values go to Snackbar as they are, so LENGTH_SHORT
     * (-1) or LENGTH_INDEFINITE (-2) can be passed. With an action, showActionSnackbar adds the
     * retry button and shows the bar.
     */
    fun showSnack(activity: FragmentActivity?, message: CharSequence, length: Int, action: Function0<*>?) {
        val view = activity?.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(view, message, if (length == 0) Snackbar.LENGTH_LONG else length)
        if (action != null) showActionSnackbar(action, snackbar, view) else snackbar.show()
    }

    /** Asks to confirm; onConfirm gets the dialog when the user agrees. Gives the dialog shown. */
    fun warnConfirm(activity: FragmentActivity, title: String?, message: String?, onConfirm: (NokAlertDialog) -> Unit): NokAlertDialog {
        // Type 1 is passed to NokAlertDialog as given. A null title or message shows as empty
        // text, and onConfirm reaches the dialog wrapped in ViewRouterWarnConfirmClosure.
        val dialog = NokAlertDialog(activity, 1)
        dialog.setTitle(title ?: "")
        dialog.setMessage(message ?: "")
        dialog.setConfirmText(activity.getString(R.string.yes))
        dialog.setCancelText(activity.getString(R.string.cancel))
        dialog.setConfirmAction(ViewRouterWarnConfirmClosure(onConfirm))
        dialog.show2()
        return dialog
    }

    /**
     * Builds the same dialog with a fixed are-you-sure title and a confirm label the caller
     * chooses; unlike the String overload it returns nothing.
     */
    fun warnConfirm(activity: FragmentActivity, message: Int, confirm: Int, onConfirm: (NokAlertDialog) -> Unit) {
        val dialog = NokAlertDialog(activity, 1)
        dialog.setTitle(activity.getString(R.string.are_you_sure))
        dialog.setMessage(activity.getString(message))
        dialog.setConfirmText(activity.getString(confirm))
        dialog.setCancelText(activity.getString(R.string.cancel))
        dialog.setConfirmAction(ViewRouterWarnConfirmClosure(onConfirm))
        dialog.show2()
    }

    /**
     * Wraps onConfirm in ViewRouterWarnConfirmClosure2. The String overload wraps it once more in
     * ViewRouterWarnConfirmClosure, and the dialog it returns is passed back.
     */
    fun warnConfirm(activity: FragmentActivity, message: Int, onConfirm: (NokAlertDialog) -> Unit) =
        warnConfirm(activity, activity.getString(R.string.are_you_sure), activity.getString(message), ViewRouterWarnConfirmClosure2(onConfirm))

    fun goHome(activity: FragmentActivity?) = popToMain(activity)

    /** Pops the main screen's back stack to its start; other code asks MainActivity for it with EventManager.popToMain. */
    fun popToMain(activity: FragmentActivity?) {
        // popBackStack(start, false) keeps the start destination and removes everything above it.
        // When the stack already stands at the start, nothing changes.
        navController(activity)?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }

    fun backToPreviousFragment() {
        // Uses the activity ServicesModel records as current, so it works from code that holds no
        // activity. When no activity is recorded, nothing happens.
        navController(ServicesModel.instance().currentActivity)?.popBackStack()
    }

    @JvmOverloads
    fun viewProduct(
        activity: FragmentActivity?,
        productItem: MenuItemObject?,
        collectionData: CollectionData?,
        directPurchase: Boolean = false,
        fromDeepLink: Boolean = false,
        popToMain: Boolean = false,
        performSearch: Boolean = false,
        fromSearch: Boolean = false,
    ) {
        // A null product opens nothing, and the pop to main is skipped too.
        if (productItem == null) return
        // Popping first leaves the product screen directly above the start destination instead of
        // above the current stack.
        if (popToMain) popToMain(activity)
        open(activity, R.id.productFragment, Bundle().apply {
            putString("productId", productItem.id)
            // The keys and forms the product screen reads.
            putSerializable("productViewModel.dataState.value.product", productItem)
            // collectionData travels as a Gson JSON string; a null collection becomes the text
            // "null".
            putString("collectionData", Gson().toJson(collectionData))
            // directPurchase is sent under isEditable and fromDeepLink under showStore.
            putBoolean("isEditable", directPurchase)
            putBoolean("showStore", fromDeepLink)
            putBoolean("fromSearch", fromSearch)
        })
    }

    fun viewProductCollection(activity: FragmentActivity?, products: List<MenuItemObject>, collectionData: CollectionData?) {
        open(activity, R.id.productCollectionFragment, Bundle().apply {
            // Only the ids are sent. For example, three products give a three-element "products"
            // list in the same order.
            putStringArrayList("products", ArrayList(products.map { it.id }))
            putString("collectionData", Gson().toJson(collectionData))
        })
    }

    fun openCollection(activity: FragmentActivity?, id: String) {
        // Opens the same collection screen as viewProductCollection, but sends only the collection
        // id.
        open(activity, R.id.productCollectionFragment, Bundle().apply { putString("collectionId", id) })
    }

    fun showAlternatives(activity: FragmentActivity?, item: MenuItemObject) {
        open(activity, R.id.oosSheet, Bundle().apply { putSerializable("product", item) })
    }

    @JvmOverloads
    fun goToServiceProvider(
        activity: FragmentActivity?,
        slug: String?,
        category: String? = null,
        subCategory: String? = null,
        productId: String? = null,
        sourceCollection: CollectionData? = null,
        fromSearch: Boolean = false,
    ) {
        // The slug is resolved through findProviderByName, and an unknown slug opens nothing and
        // leaves activeService as it was. A service that is found becomes active before either
        // screen opens.
        val service = ServicesModel.instance().findProviderByName(slug) ?: return
        ServicesModel.instance().activeService = service
        // A courier has no menu: its errands are asked on the pick & drop screen.
        if (service.isCourier) return open(activity, R.id.pickDropFragment, Bundle().apply { putString("activeService", slug) })
        open(activity, R.id.finalGridFragment, Bundle().apply {
            putString("activeService", slug)
            putString("category", category)
            putString("block", subCategory)
            putString("productId", productId)
            // Here collectionData is put as Serializable, unlike the Gson string viewProduct
            // sends. Null category, block and productId are stored as null.
            putSerializable("collectionData", sourceCollection)
            putBoolean("fromSearchPage", fromSearch)
        })
    }

    fun goToServiceGroup(activity: FragmentActivity?, label: String?, stores: List<String>, collectionData: CollectionData?) {
        open(activity, R.id.storeGroupFragment, Bundle().apply {
            putString("label", label)
            // The store slugs go as a string list under "services".
            putStringArrayList("services", ArrayList(stores))
            putString("collectionData", Gson().toJson(collectionData))
        })
    }

    /** The stores that carry a market tag, as its chip opens them. */
    fun goToMarketTag(activity: FragmentActivity?, tag: MarketTag) {
        open(activity, R.id.storeGroupFragment, Bundle().apply {
            putString("label", tag.name)
            // Stores carry a tag by its name, as they show it.
            putString("marketTag", tag.name)
        })
    }

    fun viewSearchPageCollection(activity: FragmentActivity?, title: String?) {
        open(activity, R.id.searchPageCollectionFragment, Bundle().apply { putString("title", title) })
    }

    fun gotToPage(activity: FragmentActivity?, pageId: String) {
        // The page id is stored on ServicesModel as the current home page before the page screen
        // opens with it.
        ServicesModel.instance().currentHomePage = pageId
        open(activity, R.id.pageFragment, Bundle().apply { putString("pageId", pageId) })
    }

    fun goToBasket(activity: FragmentActivity?, service: ServiceObject, collectionData: CollectionData?) {
        // The service becomes active before the basket opens; the basket itself receives only
        // collectionData.
        ServicesModel.instance().activeService = service
        open(activity, R.id.basketFragment, Bundle().apply { putSerializable("collectionData", collectionData) })
    }

    @JvmOverloads
    fun startCheckout(activity: FragmentActivity?, service: ServiceObject? = null) {
        // Each call draws a new random orderUid, so two checkouts started in a row carry different
        // ids. A null service puts a null activeService.
        open(activity, R.id.checkoutFragment, Bundle().apply { putString("activeService", service?.slug); putString("orderUid", java.util.UUID.randomUUID().toString()) })
    }

    /** The details screen shows the active order: the order is loaded by its uid first. */
    fun openOrderDetails(activity: FragmentActivity?, orderUid: String?) {
        // The screen opens inside the response callback, only after the POST to
        // getOrderDetails/<uid> answers. A null answer ends there with nothing opened. A null
        // orderUid goes into the path as the text "null".
        com.dravirel.module.api.Rest.request().uri("getOrderDetails/$orderUid").response(PurchaseOrderObject::class.java) {
            ServicesModel.instance().activeOrder = it ?: return@response
            open(activity, R.id.orderDetailsFragment, Bundle().apply { putString("orderUid", orderUid) })
        }.post()
    }

    fun openFeedback(activity: FragmentActivity?, feedback: FeedbackDto) {
        // The feedback travels as a Gson JSON string under "feedbackDto".
        open(activity, R.id.feedbackSheet, Bundle().apply { putString("feedbackDto", com.google.gson.Gson().toJson(feedback)) })
    }

    fun sendFeedback(activity: FragmentActivity?) {
        // Without an activity no popup shows; the text the user enters goes to Api.sendFeedback.
        TextInputPopup(activity ?: return, R.string.send_comments) { Api.getInstance().sendFeedback(it) }.show2()
    }

    fun suggestItems(activity: FragmentActivity?) {
        TextInputPopup(activity ?: return, R.string.suggest_a_product) { Api.getInstance().suggestItems(it) }.show2()
    }

    /**
     * Asks for the user's name and email; once the sheet has saved them and the credibility check
     * knows the user again, the screen that asked goes on as with its details result (1239).
     */
    fun displayUserInfo(activity: FragmentActivity?) {
        // The screen on top now (primaryNavigationFragment) is captured first. The listener is
        // registered before the sheet opens, so the USER_DETAILS result is caught. After the
        // credibility check, that screen's onActivityResult gets request 1239 with RESULT_OK and
        // no data.
        val host = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return
        val asking = host.childFragmentManager.primaryNavigationFragment
        host.childFragmentManager.setFragmentResultListener(USER_DETAILS, activity) { _, _ ->
            Api.getInstance().checkCredibility(activity, true, { asking?.onActivityResult(1239, android.app.Activity.RESULT_OK, null) })
        }
        open(activity, R.id.userDetailsSheet)
    }

    fun displayAccountInfo(activity: FragmentActivity?) {
        open(activity, R.id.accountInfoFragment)
    }

    /** The sign-in's code screen for the number (the user's own when none is given): it saves the user's details with the number once the code is right, then closes. */
    fun verifyPhone(activity: FragmentActivity?, phone: String? = null) {
        // Starts AuthActivity as a separate activity rather than through the nav graph; a null
        // phone is put as a null extra.
        activity?.startActivity(Intent(activity, AuthActivity::class.java).putExtra("isFromUserInfoScreen", true).putExtra("phone_number_update", phone))
    }

    fun loadWebview(activity: FragmentActivity?, url: String) {
        // Hands the URL to an outside app through ACTION_VIEW; a null activity does nothing.
        if (activity == null) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Applies a checked promo code once the user's credibility is known. */
    fun applyPromo(activity: FragmentActivity, promo: PromoResultBean?, onConfirm: () -> Unit) {
        // The promo is stored first, so it is in place when the closure runs. Guests skip the
        // network call, and the closure runs at once with a null credibility response.
        ServicesModel.instance().promo = promo
        // A signed-in user's credibility is asked again (a wallet promo changes the wallet it carries).
        if (Utilities.isLoggedIn()) Api.getInstance().checkCredibility(activity, true, ViewRouterApplyPromoClosure(activity, onConfirm))
        else ViewRouterApplyPromoClosure(activity, onConfirm).invoke(null as CredibilityResponseBean?)
    }

    fun error(activity: FragmentActivity?, message: String?) {
        // The title comes from the activity's strings and is null without an activity. showAlert
        // then picks its own current activity to show on, or shows a toast.
        Utilities.showAlert(activity?.getString(R.string.something_went_wrong), message)
    }

    /** Opens the address list to pick an address; callback gets the address picked. */
    @JvmOverloads
    fun showAddressPopup(
        activity: FragmentActivity?,
        title: Int,
        serviceSlug: String? = null,
        isPickup: Boolean = false,
        setAsCurrent: Boolean = false,
        shouldBeInsideTurf: Boolean = false,
        isCheckout: Boolean = false,
        showNewAddress: Boolean = false,
        returnToMainView: Boolean = false,
        callback: ((AddressObject) -> Unit)? = null,
    ) {
        // Without an activity nothing opens and the callback never runs.
        activity ?: return
        // Without saved addresses the user is offered to add the first one.
        if (ServicesModel.instance().locations.isEmpty()) {
            // A type 2 dialog with only a title. Its confirm closure gets the pickup flag, the
            // set-as-current flag and the slug, with an empty slug when none is given.
            val dialog = NokAlertDialog(activity, 2)
            dialog.setTitle(activity.getString(title))
            dialog.setConfirmAction(ViewRouterShowAddressPopupAddFirstAddressClosure(activity, isPickup, setAsCurrent, serviceSlug ?: ""))
            dialog.show()
            return
        }
        // The sheet's answer (a saved address, or its action) comes back as the ADDRESS_SHEET result.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment ?: return
        // Registering under the same key replaces any earlier ADDRESS_SHEET listener, and the
        // activity serves as its lifecycle owner. The closure gets this router, the flags and a
        // lambda that calls callback only for a non-null address.
        host.childFragmentManager.setFragmentResultListener(FragmentTypes.ADDRESS_SHEET.name, activity,
            ViewRouterShowAddressPopupClosure3(activity, isPickup, setAsCurrent, serviceSlug ?: "", shouldBeInsideTurf, this, { it?.let { address -> callback?.invoke(address) } }, isCheckout))
        // The title resource id travels as an int.
        open(activity, R.id.addressSheet, Bundle().apply { putInt("title", title) })
    }

    fun hideAddressPopup() {
    }

    fun onAddressSelection(
        setAsCurrent: Boolean,
        activity: FragmentActivity,
        onConfirm: (AddressObject?) -> Unit,
        isCheckout: Boolean,
        item: AddressObject,
    ) {
        // With setAsCurrent, the address becomes current and is broadcast before onConfirm runs.
        if (setAsCurrent) updateAddress(activity, item)
        onConfirm(item)
    }

    /** Makes the address the current one and tells the screens. */
    fun updateAddress(activity: FragmentActivity, item: AddressObject) {
        // ServicesModel is updated before EventManager broadcasts, so a listener that reads
        // currentAddress finds the new one.
        ServicesModel.instance().currentAddress = item
        EventManager.getInstance().updateAddress(item, true)
    }

    fun showCashBackAlert(activity: FragmentActivity, message: String?, title: String?) {
        // A type 2 dialog with no cancel button. Its one button carries the dismiss label, and the
        // closure receives the dialog itself.
        val dialog = NokAlertDialog(activity, 2)
        dialog.setTitle(title ?: "")
        dialog.setMessage(message ?: "")
        dialog.setCancelVisible(false)
        dialog.setConfirmText(activity.getString(R.string.dismiss))
        dialog.setConfirmAction(ViewRouterShowCashBackAlertClosure(dialog))
        dialog.show2()
    }

    fun showUserAlert(activity: FragmentActivity, message: String?, title: String?) {
        // Builds the same dialog as showCashBackAlert, with its own closure type.
        val dialog = NokAlertDialog(activity, 2)
        dialog.setTitle(title ?: "")
        dialog.setMessage(message ?: "")
        dialog.setCancelVisible(false)
        dialog.setConfirmText(activity.getString(R.string.dismiss))
        dialog.setConfirmAction(ViewRouterShowUserAlertClosure(dialog))
        dialog.show2()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every thread gets the one router made on first
         * use.
         */
        private val router: ViewRouter by lazy { ViewRouter() }

        /** The result the user details sheet gives once it has saved the details. */
        const val USER_DETAILS = "userDetailsSheet"

        val instance: ViewRouter
            @JvmName("instance") get() = router

        @JvmStatic
        fun getInstance(): ViewRouter = router

        @JvmStatic
        fun showActionSnackbar(action: Function0<*>, snackbar: Snackbar, view: View) {
            // Tapping the retry label calls action, and Snackbar dismisses the bar after the
            // action click.
            snackbar.setAction(R.string.retry) { action.invoke() }
            snackbar.show()
        }
    }
}
