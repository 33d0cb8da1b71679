/*
 * Copies a credibility response into the shared services model, which holds support, payment,
 * billing, currency, referral and checkout settings. submitCredibility overwrites the model fields
 * in one pass on the Default dispatcher. initialize sets only the chat data, and that value
 * survives a later submitCredibility whose response carries no chat data.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.FreshchatParam
import com.dravirel.module.ui.model.ServicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.api.SupportService

internal class CredibilityLocalSourceImpl(
    private val servicesModel: ServicesModel
) : SupportService {

    override suspend fun submitCredibility(
        response: CredibilityResponseBean
    ) {
        // Nullable flags fall back to false, strings to empty and numbers to zero, so those fields
        // hold concrete values; fields assigned without a fallback take whatever the response
        // carries.
        return withContext(Dispatchers.Default) {
            servicesModel.supportEmail = response.supportEmail
            servicesModel.authProvider = response.authProvider
            // Phone verification is the one flag defaulting to true, so a response without the
            // field treats the user as verified.
            servicesModel.phoneNumberVerified = response.isPhoneVerified ?: true
            servicesModel.displayPayWithWalletOption =
                    response.displayPayWithWalletOption ?: false
            servicesModel.hasCustomFields = response.hasCustomFields ?: false
            servicesModel.userValid = response.isUserValid ?: false
            servicesModel.showUserInfoOnCheckout = response.showUserInfoOnCheckout ?: false
            // Locations go through addLocations rather than a plain assignment, so how they
            // combine with entries already in the model depends on that method.
            servicesModel.addLocations(response.userStapCodeReserveBean)
            servicesModel.profileWebviews = response.profileWebViews
            servicesModel.creditCardsEnabled = response.creditCardsEnabled ?: false
            servicesModel.showItemsVat = response.showItemsVat
            servicesModel.showDeliveryVat = response.showDeliveryVat
            // Missing gateway maps become empty maps, so lookups on these fields get an empty map
            // rather than null.
            servicesModel.paymentGatewayNames =
                    response.paymentGatewayNames ?: mapOf()
            servicesModel.paymentGatewayConfigMap =
                    response.paymentGatewayConfigMap ?: mapOf()
            servicesModel.faqUrl = response.faqUrl
            servicesModel.privacyUrl = response.termsUrl
            servicesModel.dataProtectionUrl = response.dataProtectionUrl ?: ""
            servicesModel.supportPhoneNumber = response.supportPhoneNumber ?: ""
            servicesModel.billingRequired = response.billingRequired ?: false
            servicesModel.amountInWallet = response.amountInWallet ?: 0.0
            servicesModel.tenantCurrency = response.tenantCurrency
            servicesModel.tenantIsSymbolPrefix = response.tenantIsSymbolPrefix
            servicesModel.tenantCurrencySymbol = response.tenantCurrencySymbol
            servicesModel.tenantCurrencyShowSymbol = response.tenantCurrencyShowSymbol
            servicesModel.tenantCurrencyHideDecimals = response.tenantCurrencyHideDecimals
            servicesModel.exchangeRate = response.exchangeRate
            servicesModel.paymentGateway = response.paymentGateway
            servicesModel.referralDescription = response.referralDescription
            servicesModel.referralSubtitle = response.referralSubtitle
            servicesModel.checkoutProdKey = response.checkoutProdKey
            servicesModel.billingName = response.billingName ?: ""
            servicesModel.billingVat = response.billingVat ?: ""
            servicesModel.enableNotifyMe = response.enableNotifyMe ?: false
            servicesModel.showOnBoardingScreen = response.showOnBoardingScreen ?: false
            servicesModel.operationUid = response.operationUid ?: ""
            servicesModel.enablePickupStoresList = response.enablePickupStoresList
            servicesModel.enableBusinessInformation = response.enableBusinessInformation ?: false
            servicesModel.pickupPrepTime = response.pickupPrepTime ?: 0
            // Assigned only when present, so chat data set earlier through initialize is kept when
            // the response omits it.
            response.freshChatData?.let {
                servicesModel.freshChatData = it
            }
            servicesModel.termsAndConditionsHTMLString = response.termsAndConditionsHTMLString
            servicesModel.referralPopupTitle = response.referralPopupTitle ?: ""
            servicesModel.referralPopupDescription = response.referralPopupDescription ?: ""
            servicesModel.referralPopupImage = response.referralPopupImage ?: ""
        }
    }

    /**
     * Runs synchronously without switching dispatchers, unlike submitCredibility, and replaces any
     * chat data already in the model.
     */
    override fun initialize(param: FreshchatParam) {
        servicesModel.freshChatData = param
    }
}
