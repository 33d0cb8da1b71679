/*
 * Wraps the app's backend calls behind one lazily created singleton. Each method builds a request
 * body from its arguments, the shared ServicesModel and stored preferences, then sends it through
 * either the Rest builder or a Market/LegacyMarket api call finished with process. Rest-based
 * methods write results into the model or preferences inside their response lambdas before calling
 * the caller's callback. Market-based methods hand the callback to a dedicated closure object.
 * Because model is shared state, some calls depend on flags and caches left by earlier ones, such
 * as credibilityChecked and previousCalculateBasketParam.
 */
package com.dravirel.module.api

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.StoreFavoriteParams
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.UploadDocumentResponse
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.pojos.services.CalculateBasketResponseBean
import com.dravirel.module.pojos.services.CreditCardBean
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.DynamicDeliveryParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseUser
import json.JsonBody
import jsondsl.JsonBodyBuilder
import logging.AppLogger
import org.jetbrains.anko.runOnUiThread
import storage.PreferenceManager
import preferences.AppPreferences
import storage.setValue

/**
 * The constructor is private, so the only way to get an Api is through the companion's instance or
 * getInstance.
 */
class Api private constructor() {
    /**
     * Resolved once when the singleton is built. Every method reads and writes this same
     * ServicesModel instead of looking it up again.
     */
    val model: ServicesModel = ServicesModel.instance()

    /**
     * Walks the active service's categories, subcategories and items in menu order, resolves each
     * item id against productsMap and passes the resolved list to initializeProducts with true. A
     * null level at any depth is skipped. An item listed under two subcategories is added twice.
     */
    private fun initializeActiveStoreProducts() {
        val products = ArrayList<MenuItemObject>()

        model.activeService?.categories?.forEach { category ->
            category.subcategories?.forEach { subCategory ->
                subCategory.items?.forEach { item ->
                    val product = model.productsMap[item.id]
                    // Items whose id has no entry in productsMap are dropped rather than added as
                    // nulls.
                    if (product != null) {
                        products.add(product)
                    }
                }
            }
        }

        model.initializeProducts(products, true)
    }

    /**
     * Registers the signed-in auth user with the backend, then saves the returned profile and
     * token locally before calling onResult.
     */
    fun activateUsingAuth(
        context: Context,
        user: FirebaseUser,
        onResult: (() -> Unit)
    ) {
        // Uses the second provider entry's id when more than one entry exists, otherwise the
        // user's own providerId. The same value is sent in the request and later saved under
        // AUTH_PROVIDER.
        val providerId = if (user.providerData.size > 1) user.providerData[1].providerId else user.providerId
        val params = JsonBodyBuilder().apply {
            json = JsonBody()
            putString("e164", user.phoneNumber)
            putString("email", user.email?.trim())
            putString(UserKeys.NAME.getKey(), user.displayName?.trim())
            // The push token comes from stored preferences, so it is whatever value was last saved
            // under PUSH_TOKEN.
            putString("pushToken", PreferenceManager.getString(UserKeys.PUSH_TOKEN.getKey()))
            putString("authUid", user.uid)
            putString("os", "android")
            putString(UserKeys.AUTH_PROVIDER.getKey(), providerId)
            putString("appIdentifier", ServicesModel.instance().appIdentifier)
            putString("appName", context.getString(R.string.application))
        }.json

        // Posts to public/authenticate under api/market/app/. The response lambda casts the result
        // to ActivateUserResponseBean without a null check.
        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/authenticate")
            .params(params!!)
            .response(ActivateUserResponseBean::class.java) {
                val bean = it as ActivateUserResponseBean
                Segment.activationCompleted()
                // The fields are written from the server's bean, not from the auth user, so the
                // server's values replace any locally entered name, email or phone.
                val preferences = PreferenceManager.getPreferences(context)
                preferences.setValue(UserKeys.UID.getKey(), bean.uid)
                preferences.setValue(UserKeys.PHONE.getKey(), bean.phoneNumber)
                preferences.setValue(UserKeys.LOGIN.getKey(), true)
                preferences.setValue(UserKeys.NAME.getKey(), bean.fullName)
                preferences.setValue(UserKeys.GENDER.getKey(), bean.gender)
                preferences.setValue(UserKeys.BIRTHDATE.getKey(), bean.birthdate)
                preferences.setValue(UserKeys.EMAIL.getKey(), bean.email)
                preferences.setValue(UserKeys.AUTH_PROVIDER.getKey(), providerId)
                // The JWT is both persisted and copied into Utilities.jwtToken, so the in-memory
                // value matches storage without a reload.
                preferences.setValue(UserKeys.JWT_TOKEN.getKey(), bean.jwtToken)
                Utilities.jwtToken = bean.jwtToken
                // Runs inside the response lambda after all preferences are written. It is not
                // posted to the UI thread here.
                onResult()
            }
            .post()
    }

    /**
     * Sends the favorite request and attaches no response handler, so the caller gets no result or
     * error callback.
     */
    fun addStoreToFavorites(
        activity: MyAppCompatActivity?,
        param: StoreFavoriteParams
    ) {
        // A null activity stops the call before any request is built.
        if (activity == null) {
            return
        }

        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/addStoreToFavorite")
            .params(param)
            .post()
    }

    /**
     * Asks the backend to add or remove the product from the user's restock notifications. The
     * local id set is updated only when the server reports success.
     */
    fun addToNotifyProducts(
        activity: FragmentActivity,
        view: View,
        product: MenuItemObject,
        addItem: Boolean,
        onResult: ((Boolean) -> Unit)
    ) {
        val params = JsonBodyBuilder().apply {
            json = JsonBody()
            putString("productId", product.id)
            putBoolean("addItem", addItem)
        }.json
        Rest.api("addToNotifyProducts")
            .showLoader()
            .params(params!!)
            .response(Number::class.java) {
                // The server returns a number. Success is true unless that number equals the Int
                // 0, so for example 1 counts as success.
                val success = it?.equals(0)!!.not()
                if (success) {
                    // The stock-notification snack is shown only when adding, not when removing.
                    if (addItem) {
                        ViewRouter.instance.showSnack(
                            activity,
                            activity.resources.getString(R.string.notify_stock_note)
                        )
                    }

                    // The local set is toggled from the product's current isNotifyMeProduct flag,
                    // not from addItem. The two must agree for the set to end up right.
                    if (product.isNotifyMeProduct.not()) {
                        model.notifyProductsIds.add(product.id)
                    } else {
                        model.notifyProductsIds.remove(product.id)
                    }
                }
                // Called on both success and failure, with the computed flag.
                onResult(success)
            }
            .post()
    }

    /**
     * Prices the current cart on the server. The call is skipped when activeService is null or
     * when the request would be identical to the previous one.
     */
    fun calculateBasket(
        fragment: MainFragment,
        activeService: ServiceObject?,
        orderHasDelivery: Boolean?,
        onResult: ((CalculateBasketResponseBean) -> Unit)
    ) {
        // Returns without calling onResult, so the caller must not wait on a callback in this
        // case.
        if (activeService == null) {
            return
        }
        // With no promo in the model, an empty PromoResultBean stands in, so pw.uid and
        // pw.promoCode are both null below.
        val pw = model.promo ?: PromoResultBean()

        AppLogger.tag(TAG)
        AppLogger.debug(model.deliveryDravirel?.lat.toString());
        // Pickup and delivery coordinates are taken from the model. Any of them may be null when
        // the model has no such location.
        val dl = DynamicDeliveryParam(
            model.pickupDravirel?.lat,
            model.pickupDravirel?.lon,
            model.deliveryDravirel?.lat,
            model.deliveryDravirel?.lon,
            model.isRoundTrip
        )

        // A PromoCodeParam is built only when a promo code exists. It uses the current address
        // coordinates rather than the delivery ones.
        val promoCode = if (pw.promoCode != null)
            PromoCodeParam(
                model.currentAddress?.lat,
                model.currentAddress?.lon,
                pw.promoCode,
                activeService.serviceProviderUid,
                orderHasDelivery
            ) else null

        val param = CalculateBasketParam(
            activeService.id,
            dl,
            pw.uid,
            orderHasDelivery,
            model.tip,
            promoCode,
            model.isPayWithWallet,
        )

        // Cart items are filled in before the comparison below, so the duplicate check sees the
        // current cart contents.
        param.populateItems(model.cart)
        // Skip the request when the basket has not changed since the last calculation
        if (model.previousCalculateBasketParam != null)
            // Compares with CalculateBasketParam's equals. On a match, onResult is not called
            // either.
            if (model.previousCalculateBasketParam == param)
                return

        // The fragment scopes the request and supplies the loader text. The result is cast to
        // CalculateBasketResponseBean before being handed to onResult.
        Rest.request(fragment)
            .showLoader(fragment.getString(R.string.loader_text))
            .params(param)
            .baseUrl("api/market/app/")
            .uri("calculateBasket")
            .response(CalculateBasketResponseBean::class.java) {
                onResult(it as CalculateBasketResponseBean)
            }
            .post()
        // Recorded as soon as the request is sent, not when a response arrives. An identical later
        // call therefore returns early however this request ended.
        model.previousCalculateBasketParam = param
    }

    /**
     * Fetches the store's promise time for a coordinate, stores it in the model, then runs a
     * closure on the UI thread that receives onResult and this Api.
     */
    fun calculatePromiseTime(
        context: Context,
        storeId: String,
        lat: Double?,
        lon: Double?,
        onResult: ((Int) -> Unit)
    ) {
        val body = JsonBodyBuilder().apply {
            json = JsonBody()
            putString("storeId", storeId)
            putString("appName", model.appName)
            // lat and lon are nested under a separate coord object rather than placed at the top
            // level.
            val coord = JsonBodyBuilder().apply {
                json = JsonBody()
                putNumber("lat", lat)
                putNumber("lon", lon)
            }.json
            // json is non-null here because it was assigned just above in this apply block.
            json!!.putObject("coord", coord)
        }

        Rest.api("calculatePromiseTime")
            .params(body)
            .response(CalculateEtaResponse::class.java) {
                val response = it as CalculateEtaResponse
                // The model is updated before the UI-thread closure runs, so that closure can read
                // the new promiseTime.
                model.promiseTime = response.promiseTime
                context.runOnUiThread(ApiCalculatePromiseTimeClosure1x1(onResult, this@Api))
            }
            .post()
    }

    /**
     * Loads the user's account and tenant settings once per session into the model. Later calls
     * get onResult(null) unless forceCall is true.
     */
    fun checkCredibility(
        context: Context?,
        forceCall: Boolean = false,
        onResult: ((CredibilityResponseBean?) -> Unit),
        onError: (() -> Unit)? = null
    ) {
        // A null context or a logged-out user returns without calling onResult or onError.
        if (context == null) return
        if (!Utilities.isLoggedIn()) return
        // Cached case: onResult receives null rather than the previous bean, so callers must read
        // the model instead.
        if (model.credibilityChecked && forceCall.not()) {
            onResult(null)
        } else {
            // Set before the request is sent. A second call made while the first is in flight
            // takes the cached branch and gets null.
            model.credibilityChecked = true
            val body = JsonBody().apply {
                putString("pushToken", PreferenceManager.getString(UserKeys.PUSH_TOKEN.getKey()))
                // The push token is sent together with the project id of the default FirebaseApp.
                val firebaseUuid = FirebaseApp.getInstance()
                putString("pushTokenProjectId", firebaseUuid.options.projectId)
                putNumber("appVersionCode", Utilities.appVersionCode())
                putString("os", "android")
                putString("locale", UserInfo.language)

                val operationUid = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key)
                // A blank stored operation uid is left out of the body entirely instead of being
                // sent empty.
                if (operationUid.isNotBlank()) {
                    putString("operationUid", operationUid)
                }
            }

            Rest.request()
                .uri("checkCredibility/")
                .params(body)
                .response(CredibilityResponseBean::class.java) { bean ->
                    if (bean == null) {
                        // Allow the next call to check again
                        model.credibilityChecked = false
                        context.runOnUiThread {
                            onError?.invoke()
                        }
                        return@response
                    }

                    model.supportEmail = bean.supportEmail
                    model.authProvider = bean.authProvider
                    // Missing fields get defaults: phone verification defaults to true, most flags
                    // to false, strings to empty, the wallet amount to 0.0 and the pickup prep
                    // time to 0.
                    model.phoneNumberVerified = bean.isPhoneVerified ?: true
                    model.displayPayWithWalletOption = bean.displayPayWithWalletOption ?: false
                    model.hasCustomFields = bean.hasCustomFields ?: false
                    model.userValid = bean.isUserValid ?: false
                    model.showUserInfoOnCheckout = bean.showUserInfoOnCheckout ?: false
                    model.addLocations(bean.userStapCodeReserveBean)
                    model.profileWebviews = bean.profileWebViews
                    model.creditCardsEnabled = bean.creditCardsEnabled ?: false
                    model.showItemsVat = bean.showItemsVat
                    model.showDeliveryVat = bean.showDeliveryVat
                    model.paymentGatewayNames = bean.paymentGatewayNames ?: emptyMap()
                    model.paymentGatewayConfigMap = bean.paymentGatewayConfigMap ?: emptyMap()

                    model.faqUrl = bean.faqUrl
                    // The privacy URL is filled from the bean's termsUrl field.
                    model.privacyUrl = bean.termsUrl
                    model.dataProtectionUrl = bean.dataProtectionUrl ?: ""
                    model.supportPhoneNumber = bean.supportPhoneNumber ?: ""
                    model.billingRequired = bean.billingRequired ?: false
                    model.amountInWallet = bean.amountInWallet ?: 0.0
                    model.tenantCurrency = bean.tenantCurrency
                    model.tenantIsSymbolPrefix = bean.tenantIsSymbolPrefix
                    model.tenantCurrencySymbol = bean.tenantCurrencySymbol
                    model.tenantCurrencyShowSymbol = bean.tenantCurrencyShowSymbol
                    model.tenantCurrencyHideDecimals = bean.tenantCurrencyHideDecimals
                    model.exchangeRate = bean.exchangeRate
                    model.paymentGateway = bean.paymentGateway
                    model.referralDescription = bean.referralDescription
                    model.referralSubtitle = bean.referralSubtitle
                    model.checkoutProdKey = bean.checkoutProdKey
                    model.billingName = bean.billingName ?: ""
                    model.billingVat = bean.billingVat ?: ""
                    model.enableNotifyMe = bean.enableNotifyMe ?: false
                    model.showOnBoardingScreen = bean.showOnBoardingScreen ?: false
                    model.operationUid = bean.operationUid ?: ""
                    model.enablePickupStoresList = bean.enablePickupStoresList
                    model.enableBusinessInformation = bean.enableBusinessInformation ?: false
                    model.pickupPrepTime = bean.pickupPrepTime ?: 0
                    model.referralPopupTitle = bean.referralPopupTitle ?: ""
                    model.referralPopupDescription = bean.referralPopupDescription ?: ""
                    model.referralPopupImage = bean.referralPopupImage ?: ""
                    model.termsAndConditionsHTMLString = bean.termsAndConditionsHTMLString

                    // onResult runs first, then the login event is raised, both on the UI thread
                    // after every model field above has been set.
                    context.runOnUiThread {
                        onResult(bean)
                        EventManager.instance.login(true)
                    }
                }.error(ApiCheckCredibilityClosure2(onError))
                .post()
        }
    }

    /**
     * Checks the cart against permanent promotions. Returns silently, with no callback, when no
     * cart service is set.
     */
    fun checkPermanentPromo(context: FragmentActivity, displayProgress: Boolean, onResult: (() -> Unit)) {
        if (model.cartService == null) {
            return
        }

        // One id per cart entry, so a product appearing twice in the cart is sent twice.
        val products = model.cart.map(MenuItemObject::id)

        // The progress indicator is shown only on request. The closure receives the context, this
        // Api and onResult.
        if (displayProgress) {
            Utilities.showProgress()
        }

        val body = Market.CheckPromoParam(
            model.cartService!!.id,
            products,
            model.currentAddress?.code,
        )

        Market.api.checkPermanentPromo(body).process(ApiCheckPermanentPromoClosure(context, this, onResult))
    }

    /**
     * Reads the operation uid straight from the dravirel_preferences SharedPreferences file of the
     * app context. A missing value becomes an empty string before the languages call.
     */
    fun getAppLanguages(context: Context, onResult: (List<String>) -> Unit) {
        Utilities.showProgress()
        val api = Market.api
        val key = PreferencesEnums.OPERATION_UID.getKey()
        val appContext = ServicesModel.instance().appContext
        val sharedPreferences = appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        val operationUid = sharedPreferences.getString(key, "")
        api
            .getLanguages(operationUid ?: "")
            .process(ApiGetAppLanguagesClosure(context, this, onResult))
    }

    /**
     * Shows progress, then forwards start, end, store, lat and lon from params as separate
     * arguments in that order.
     */
    fun getClosedDays(context: Context, params: ClosedDaysParam, onResult: (List<Long>?) -> Unit) {
        Utilities.showProgress()
        LegacyMarket.api
            .getClosedDays(
                params.start,
                params.end,
                params.store,
                params.lat,
                params.lon,
            )
            .process(ApiGetClosedDaysClosure(context, onResult))
    }

    /**
     * Shows progress and loads the feedback stored for the order with this uid.
     */
    fun getFeedback(uid: String, onResult: ((FeedbackDto) -> Unit)) {
        Utilities.showProgress()
        Market.api.orderFeedback(uid).process(ApiGetFeedbackClosure(onResult))
    }

    /**
     * Only sent for a logged-in user. Otherwise onResult is never called.
     */
    fun getPaymentSession(gateway: String, onResult: ((Any?) -> Unit)) {
        if (Utilities.isLoggedIn()) {
            Market.api
                .sessionData(gateway)
                .process(ApiGetPaymentSessionClosure(onResult))
        }
    }

    /**
     * Same as the overload above, but adds a query argument and uses its own closure.
     */
    fun getPaymentSession(gateway: String, query: String, onResult: ((Any?) -> Unit)) {
        if (Utilities.isLoggedIn()) {
            Market.api
                .sessionData(gateway, query)
                .process(ApiGetPaymentSessionClosure2(onResult))
        }
    }

    /**
     * Fetches the user's profile with a GET to public/users, then saves it through
     * onProfileFetched.
     */
    fun getProfile(context: FragmentActivity, onResult: (() -> Unit)) {
        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/users")
            .response(ProfileResponse::class.java) { onProfileFetched(context, onResult, it as ProfileResponse) }
            .get()
    }

    /**
     * Loads a store's data for the current address, falling back to 0.0 for each coordinate when
     * no address is set.
     */
    fun loadService(
        service: ServiceObject,
        onResult: ((ServicesBean) -> Unit)? = null
    ) {
        val body = GetMarketStoreParam(
            service.id,
            model.currentAddress?.lat ?: 0.0,
            model.currentAddress?.lon ?: 0.0,
        )

        Market.api.loadService(body).process(ApiLoadServiceClosure(service, this, onResult))
    }

    fun rateOrder(rateOrderParam: RateOrderParam, onResult: ((ResponseBean) -> Unit)) {
        Utilities.showProgress()
        Market.api.rateOrder(rateOrderParam).process(ApiRateOrderClosure(onResult))
    }

    /**
     * Stores a new card on the server. When the returned uid is valid, the card is added to the
     * model and selected as the payment option.
     */
    fun saveCreditCard(activity: Activity?, param: CreditCardParam, onResult: (() -> Unit)? = null) {
        // name and email are always replaced with UserInfo's values, whatever the caller set on
        // param.
        param.name = UserInfo.name
        param.email = UserInfo.email
        Rest.request()
            .uri("addCreditCard")
            .params(param)
            .showLoader(activity?.getString(R.string.saving_credit_card))
            .response(CreditCardBean::class.java) { bean ->
                if (bean != null) {
                    // A valid uid marks a saved card. creditCards may be null, in which case the
                    // add is skipped but the card is still selected.
                    if (Utilities.isValidText(bean.uid)) {
                        model.creditCards?.add(bean)
                        Segment.creditCardAdded()
                        // The new card becomes the active payment option with type CREDIT, a label
                        // built from its card number, and a CreditCardParam holding its uid,
                        // gateway and token.
                        model.paymentOption = PaymentOption(
                            "CREDIT",
                            bean.cardNumber.toCreditCardLabel(activity),
                            CreditCardParam(bean.uid, UserInfo.email, bean.paymentGateway, bean.cardToken)
                        )
                        onResult?.invoke()
                    }
                    // A returned bean without a valid uid is shown as an alert instead of reaching
                    // onResult. A null bean produces neither.
                    if (!Utilities.isValidText(bean.uid)) {
                        Utilities.showAlert("Error", activity?.getString(R.string.unable_to_save_card))
                    }
                }
            }
            .error(ApiSaveCreditCardClosure2(activity, onResult))
            .post()
    }

    /**
     * Sends free text under the key feedback to customerFeedback with a loader shown. No result is
     * reported back.
     */
    fun sendFeedback(text: String) {
        val rest = Rest.api("customerFeedback")
        val param = JsonBodyBuilder().apply {
            json = JsonBody()
            putString("feedback", text)
        }.json
        rest.params(param!!).showLoader().post()
    }

    /**
     * Uses the same feedback key as sendFeedback, but posts to suggestProduct.
     */
    fun suggestItems(text: String) {
        val rest = Rest.api("suggestProduct")
        val param = JsonBodyBuilder().apply {
            json = JsonBody()
            putString("feedback", text)
        }.json
        // Falls back to an empty JsonBody where sendFeedback asserts non-null.
        rest.params(param ?: JsonBody()).showLoader().post()
    }

    /**
     * Updates the profile on the server, then saves locally only the fields whose arguments were
     * non-null. Stored values for the omitted fields stay untouched.
     */
    fun updateUserDetails(
        context: Context?,
        name: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        doubleOptIn: Boolean? = null,
        onResult: () -> Unit
    ) {
        // With a null context nothing is sent and onResult is not called.
        if (context == null) return

        val params = JsonBodyBuilder().apply {
            json = JsonBody()
            putString(UserKeys.NAME.getKey(), name)
            putString("email", email)
            putString(UserKeys.PHONE.getKey(), phoneNumber)
            putBoolean(PreferencesEnums.DOUBLE_OPT_IN.getKey(), doubleOptIn)
        }.json
        Rest.api("updateUserDetails")
            .params(params!!).showLoader(context.getString(R.string.updating)).response(
                ResponseBean::class.java
            ) {
                // These writes run only inside the response lambda, so local values change only
                // after the server responds.
                if (name != null) {
                    PreferenceManager.saveString(context, UserKeys.NAME.getKey(), name)
                }
                if (phoneNumber != null) {
                    PreferenceManager.saveString(context, UserKeys.PHONE.getKey(), phoneNumber)
                }
                if (email != null) {
                    PreferenceManager.saveString(context, UserKeys.EMAIL.getKey(), email)
                }
                if (doubleOptIn != null) {
                    AppPreferences.putBoolean(
                        context,
                        PreferencesEnums.DOUBLE_OPT_IN.getKey(),
                        doubleOptIn
                    )
                }
                // Called after the local writes, from the response lambda.
                onResult()
            }.post()
    }

    /**
     * Posts the document to public/uploadDocument and passes the cast response to onResult. A null
     * activity means nothing is sent.
     */
    fun uploadDocument(
        activity: MyAppCompatActivity?,
        param: DocumentParams,
        onResult: ((UploadDocumentResponse) -> Unit)
    ) {
        if (activity == null) {
            return
        }

        Rest.request()
            .baseUrl("api/market/app/")
            .uri("public/uploadDocument")
            .params(param)
            .response(UploadDocumentResponse::class.java) {
                onResult(it as UploadDocumentResponse)
            }
            .post()
    }

    /**
     * Shows progress, then asks the server to check the items' customizations. The closure
     * receives the context and onResult.
     */
    fun validateProductCustomization(
        context: Context?,
        items: List<PurchaseOrderItemObject>,
        onResult: (List<UpdatedProductItemObject>) -> Unit
    ) {
        Utilities.showProgress()
        Market.api
            .validateProductCustomization(items)
            .process(ApiValidateProductCustomizationClosure(context, onResult))
    }

    /**
     * Same check for reordering, but the result is a list of strings rather than updated items.
     */
    fun validateProductCustomizationForOrderAgain(
        context: Context?,
        items: List<PurchaseOrderItemObject>,
        onResult: (List<String>) -> Unit
    ) {
        Utilities.showProgress()
        Market.api
            .validateProductCustomizationForOrderAgain(items)
            .process(ApiValidateProductCustomizationForOrderAgainClosure(context, onResult))
    }

    /**
     * Validates a promo code for the current address and optional service, then applies it through
     * ViewRouter before calling onResult. An empty promo does nothing and calls no callback.
     */
    fun validatePromoCode(
        context: FragmentActivity,
        progress: Boolean,
        promo: String,
        serviceId: String? = null,
        hasDelivery: Boolean = false,
        onResult: ((PromoResultBean) -> Unit)
    ) {
        if (promo.isNotEmpty()) {
            val body = JsonBodyBuilder().apply {
                json = JsonBody()
                model.currentAddress?.let {
                    // Coordinates are sent only for an address marked valid. Otherwise lat and lon
                    // are left out.
                    if (it.isValidAddress) {
                        putNumber("lat", it.lat)
                        putNumber("lon", it.lon)
                    }
                }
                putString("promo", promo)
                // serviceUid is added only when serviceId is non-null.
                serviceId?.let {
                    putString("serviceUid", serviceId)
                }
                putBoolean("hasDelivery", hasDelivery)
            }

            // context must actually be a MyAppCompatActivity, because it is cast before the
            // request is built.
            val r = Rest.request(context as MyAppCompatActivity)
                .uri("validatePromoCode")
                .params(body)
                .response(PromoResultBean::class.java) {
                    val bean = it as PromoResultBean
                    // The submitted promo and service id are copied onto the bean so later calls,
                    // such as calculateBasket, can read them back from the model's promo.
                    bean.promoCode = promo
                    bean.serviceUid = serviceId
                    // onResult runs only from applyPromo's completion callback, after the promo
                    // has been applied.
                    ViewRouter.instance.applyPromo(context, bean) {
                        onResult(bean)
                    }
                }
                .error(object : Rest.GenericResponse {
                    override fun onError(resource: ErrorResource?) {
                        // Any error clears the stored promo first, so a previously applied code is
                        // dropped as well.
                        model.clearPromoCode()
                        if (resource?.data != null) {
                            // Error data, when present, is treated as a PromoResultBean. The
                            // denial event is logged only when it carries a uid.
                            val pw = resource.data as PromoResultBean
                            if (pw.uid != null) {
                                Segment.couponDenied(
                                    "",
                                    pw.uid!!,
                                    pw.promoCode ?: promo,
                                    resource.description!!
                                )
                            }
                        }
                        Utilities.showAlert(
                            context.getString(R.string.invalid_promo),
                            resource!!.description
                        )
                    }
                })

            // Exactly one of these two branches posts the request: with a loader when progress is
            // true, without one otherwise.
            if (progress) {
                r.showLoader(context.getString(R.string.verify_code)).post()
            }

            if (!progress) {
                r.post()
            }
        }
    }

    /**
     * Asks the server to delete the account. onResult is handed to the closure.
     */
    fun deleteAccount(onResult: () -> Unit) {
        Market.api.deleteAccount().process(ApiDeleteAccountClosure(onResult))
    }

    /**
     * Loads the public app config. The closure receives the context, onResult and this Api.
     */
    fun getAppConfig(
        context: Context,
        param: MarketAppConfigParam,
        onResult: (MarketAppData?) -> Unit
    ) {
        Market.api.getMarketAppConfigPublic(param).process(ApiGetAppConfigClosure(context, onResult, this))
    }

    /**
     * Loads the onboarding pages for the given config param, passing this Api to the closure as
     * well.
     */
    fun getAppOnBoarding(
        context: Context,
        param: MarketAppConfigParam,
        onResult: (List<OnBoarding>) -> Unit
    ) {
        Market.api.getOnBoarding(param).process(ApiGetAppOnBoardingClosure(context, onResult, this))
    }

    fun getBannerDetails(id: String, onResult: (BannerDto) -> Unit) {
        Market.api.getBannerDetails(id).process(ApiGetBannerDetailsClosure(onResult))
    }

    /**
     * The single string param is passed to getBusinessInfo as is.
     */
    fun getBusinessInfo(context: Context, param: String, onResult: (BusinessInformation?) -> Unit) {
        Market.api.getBusinessInfo(param).process(ApiGetBusinessInfoClosure(context, onResult))
    }

    /**
     * Asks the server for the daily order count check and hands the optional response to onResult
     * through the closure.
     */
    fun getOrdersDailyCountLimit(
        orderCountParams: Market.OrderCountParams,
        onResult: (Market.OrderCountResponse?) -> Unit
    ) {
        Market.api.checkDailyOrderCount(orderCountParams)
            .process(ApiGetOrdersDailyCountLimitClosure(onResult))
    }

    fun getRedirectUrl(gateway: String, param: GetRedirectUrlParam, onResult: (Any?) -> Unit) {
        Market.api.getRedirectUrl(gateway, param).process(ApiGetRedirectUrlClosure(onResult))
    }

    fun postBusinessInfo(
        context: Context,
        param: BusinessInformation,
        onResult: (BusinessInformation) -> Unit
    ) {
        // The business info is posted under the current UserInfo.uid, not an id taken from param.
        Market.api.postBusinessInfo(UserInfo.uid, param)
            .process(ApiPostBusinessInfoClosure(context, onResult))
    }

    companion object {
        private const val TAG = "ApiClass"

        /**
         * Created on first access to instance and reused for the rest of the process.
         */
        private var INSTANCE: Api? = null

        val instance: Api
            /**
             * JvmName lets Java code call instance() for the same object that Kotlin reads as a
             * property.
             */
            @JvmName("instance") get() {
                if (INSTANCE == null) {
                    INSTANCE = Api()
                }

                return INSTANCE!!
            }

        @JvmStatic
        fun getInstance() = instance

        /** Saves the fetched profile, then runs onResult on the UI thread. */
        @JvmStatic
        fun onProfileFetched(context: FragmentActivity, onResult: () -> Unit, response: ProfileResponse) {
            // Saves the same profile fields that activateUsingAuth writes, but through saveString.
            // The JWT and login flag are left unchanged.
            PreferenceManager.saveString(context, UserKeys.UID.getKey(), response.uid)
            PreferenceManager.saveString(context, UserKeys.PHONE.getKey(), response.phoneNumber)
            PreferenceManager.saveString(context, UserKeys.NAME.getKey(), response.fullName)
            PreferenceManager.saveString(context, UserKeys.GENDER.getKey(), response.gender)
            PreferenceManager.saveString(context, UserKeys.BIRTHDATE.getKey(), response.birthDate)
            PreferenceManager.saveString(context, UserKeys.EMAIL.getKey(), response.email)
            context.runOnUiThread {
                onResult()
            }
        }
    }
}
