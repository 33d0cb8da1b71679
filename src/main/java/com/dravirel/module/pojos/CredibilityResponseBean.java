/*
 * Carries the credibility check's reply as one object: the user's status, saved addresses and
 * wallet balance, next to tenant-wide settings for payment, currency display, support contacts,
 * referral texts and feature switches. Each field is public and mirrored by a plain getter and
 * setter with no logic, so reading the field and calling the accessor agree. Boxed Boolean, Double
 * and Integer fields can be null. Primitive boolean fields read false, and exchangeRate reads 1.0,
 * until they are set. Lists and maps are stored and returned as the same references.
 */
package com.dravirel.module.pojos;

import java.util.List;
import java.util.Map;

/** The user's standing and the app's settings for the user, as the credibility check returns them. */
public class CredibilityResponseBean implements java.io.Serializable {

    /**
     * message and description are free-text strings with no defaults; they stay null when the
     * check supplies none.
     */
    public String message;
    public String description;
    public String supportEmail;
    public String authProvider;
    /**
     * Boxed flags such as this one stay null when unset, so a caller that unboxes one into boolean
     * without a null check throws NullPointerException.
     */
    public Boolean isPhoneVerified;
    public Boolean displayPayWithWalletOption;
    public Boolean hasCustomFields;
    public Boolean isUserValid;
    public Boolean showUserInfoOnCheckout;
    /**
     * userStapCodeReserveBean holds AddressObject entries; its getter and setter pass the list
     * reference through, so edits a caller makes change this object's list too.
     */
    public List<AddressObject> userStapCodeReserveBean;
    public List<ProfileWebView> profileWebViews;
    public Boolean creditCardsEnabled;
    /**
     * Primitive flags like showItemsVat cannot be null and read false when never set, unlike the
     * boxed flags above.
     */
    public boolean showItemsVat;
    public boolean showDeliveryVat;
    /**
     * paymentGatewayNames maps String keys to String values, while paymentGatewayConfigMap holds
     * untyped Object values that readers must cast to what they expect.
     */
    public Map<String, String> paymentGatewayNames;
    public Map<String, Object> paymentGatewayConfigMap;
    /**
     * The URL fields are plain strings with no format check, so a malformed or null value reaches
     * callers unchanged.
     */
    public String faqUrl;
    public String termsUrl;
    public String dataProtectionUrl;
    public String supportPhoneNumber;
    public Boolean billingRequired;
    /**
     * amountInWallet is boxed, so null, meaning no value was given, stays distinct from a balance
     * of 0.0.
     */
    public Double amountInWallet;
    public String tenantCurrency;
    /**
     * The tenant currency fields mix types: the symbol is a nullable String, while the three flags
     * are primitive booleans that read false when unset.
     */
    public boolean tenantIsSymbolPrefix;
    public String tenantCurrencySymbol;
    public boolean tenantCurrencyShowSymbol;
    public boolean tenantCurrencyHideDecimals;
    /**
     * Starts at 1.0 instead of the 0.0 a bare double field would hold, so an instance whose rate
     * is never set still reads 1.0.
     */
    public double exchangeRate = 1.0;
    public String paymentGateway;
    public String referralDescription;
    public String referralSubtitle;
    public String checkoutProdKey;
    public String billingName;
    public String billingVat;
    public Boolean enableNotifyMe;
    public Boolean showOnBoardingScreen;
    public String operationUid;
    public boolean enablePickupStoresList;
    public Boolean enableBusinessInformation;
    /**
     * pickupPrepTime is a nullable Integer; unboxing it to int without a check throws when it is
     * null.
     */
    public Integer pickupPrepTime;
    public String referralPopupTitle;
    public String referralPopupDescription;
    public String referralPopupImage;
    public String termsAndConditionsHTMLString;
    /**
     * The chat app id and key are plain strings beside freshChatData, a FreshchatParam holding the
     * restore id; nothing here checks that any of them is present.
     */
    public String freshChatAppId;
    public String freshChatKey;
    public FreshchatParam freshChatData;
    public Boolean userAdded;

    /**
     * Each accessor below reads or writes exactly its field, with no checks or defaults, so the
     * setters accept null for every reference type.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getAuthProvider() {
        return authProvider;
    }

    public void setAuthProvider(String authProvider) {
        this.authProvider = authProvider;
    }

    /**
     * Named getIsPhoneVerified to match the field isPhoneVerified; it returns the boxed value, so
     * null passes through.
     */
    public Boolean getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public void setIsPhoneVerified(Boolean isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public Boolean getDisplayPayWithWalletOption() {
        return displayPayWithWalletOption;
    }

    public void setDisplayPayWithWalletOption(Boolean displayPayWithWalletOption) {
        this.displayPayWithWalletOption = displayPayWithWalletOption;
    }

    public Boolean getHasCustomFields() {
        return hasCustomFields;
    }

    public void setHasCustomFields(Boolean hasCustomFields) {
        this.hasCustomFields = hasCustomFields;
    }

    public Boolean getIsUserValid() {
        return isUserValid;
    }

    public void setIsUserValid(Boolean isUserValid) {
        this.isUserValid = isUserValid;
    }

    public Boolean getShowUserInfoOnCheckout() {
        return showUserInfoOnCheckout;
    }

    public void setShowUserInfoOnCheckout(Boolean showUserInfoOnCheckout) {
        this.showUserInfoOnCheckout = showUserInfoOnCheckout;
    }

    /**
     * Returns the saved-address list reference as stored, or null if none was set.
     */
    public List<AddressObject> getUserStapCodeReserveBean() {
        return userStapCodeReserveBean;
    }

    public void setUserStapCodeReserveBean(List<AddressObject> userStapCodeReserveBean) {
        this.userStapCodeReserveBean = userStapCodeReserveBean;
    }

    public List<ProfileWebView> getProfileWebViews() {
        return profileWebViews;
    }

    public void setProfileWebViews(List<ProfileWebView> profileWebViews) {
        this.profileWebViews = profileWebViews;
    }

    public Boolean getCreditCardsEnabled() {
        return creditCardsEnabled;
    }

    public void setCreditCardsEnabled(Boolean creditCardsEnabled) {
        this.creditCardsEnabled = creditCardsEnabled;
    }

    /**
     * Getters for primitive booleans use the get prefix, as the boxed ones do, so every flag is
     * read as getX().
     */
    public boolean getShowItemsVat() {
        return showItemsVat;
    }

    public void setShowItemsVat(boolean showItemsVat) {
        this.showItemsVat = showItemsVat;
    }

    public boolean getShowDeliveryVat() {
        return showDeliveryVat;
    }

    public void setShowDeliveryVat(boolean showDeliveryVat) {
        this.showDeliveryVat = showDeliveryVat;
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this response's map.
     */
    public Map<String, String> getPaymentGatewayNames() {
        return paymentGatewayNames;
    }

    public void setPaymentGatewayNames(Map<String, String> paymentGatewayNames) {
        this.paymentGatewayNames = paymentGatewayNames;
    }

    /**
     * The values are untyped Objects, and the map is returned as stored, not copied.
     */
    public Map<String, Object> getPaymentGatewayConfigMap() {
        return paymentGatewayConfigMap;
    }

    public void setPaymentGatewayConfigMap(Map<String, Object> paymentGatewayConfigMap) {
        this.paymentGatewayConfigMap = paymentGatewayConfigMap;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getDataProtectionUrl() {
        return dataProtectionUrl;
    }

    public void setDataProtectionUrl(String dataProtectionUrl) {
        this.dataProtectionUrl = dataProtectionUrl;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public void setSupportPhoneNumber(String supportPhoneNumber) {
        this.supportPhoneNumber = supportPhoneNumber;
    }

    public Boolean getBillingRequired() {
        return billingRequired;
    }

    public void setBillingRequired(Boolean billingRequired) {
        this.billingRequired = billingRequired;
    }

    /**
     * May return null when no balance was set; compare it with null before doing arithmetic.
     */
    public Double getAmountInWallet() {
        return amountInWallet;
    }

    public void setAmountInWallet(Double amountInWallet) {
        this.amountInWallet = amountInWallet;
    }

    public String getTenantCurrency() {
        return tenantCurrency;
    }

    public void setTenantCurrency(String tenantCurrency) {
        this.tenantCurrency = tenantCurrency;
    }

    public boolean getTenantIsSymbolPrefix() {
        return tenantIsSymbolPrefix;
    }

    /**
     * Stores the flag as given, whether or not tenantCurrencySymbol has been set.
     */
    public void setTenantIsSymbolPrefix(boolean tenantIsSymbolPrefix) {
        this.tenantIsSymbolPrefix = tenantIsSymbolPrefix;
    }

    public String getTenantCurrencySymbol() {
        return tenantCurrencySymbol;
    }

    public void setTenantCurrencySymbol(String tenantCurrencySymbol) {
        this.tenantCurrencySymbol = tenantCurrencySymbol;
    }

    public boolean getTenantCurrencyShowSymbol() {
        return tenantCurrencyShowSymbol;
    }

    public void setTenantCurrencyShowSymbol(boolean tenantCurrencyShowSymbol) {
        this.tenantCurrencyShowSymbol = tenantCurrencyShowSymbol;
    }

    public boolean getTenantCurrencyHideDecimals() {
        return tenantCurrencyHideDecimals;
    }

    public void setTenantCurrencyHideDecimals(boolean tenantCurrencyHideDecimals) {
        this.tenantCurrencyHideDecimals = tenantCurrencyHideDecimals;
    }

    /**
     * Returns 1.0 until setExchangeRate is called, because of the field's initializer.
     */
    public double getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Accepts any double, including 0, negative values or NaN; no range is enforced here.
     */
    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getReferralDescription() {
        return referralDescription;
    }

    public void setReferralDescription(String referralDescription) {
        this.referralDescription = referralDescription;
    }

    public String getReferralSubtitle() {
        return referralSubtitle;
    }

    public void setReferralSubtitle(String referralSubtitle) {
        this.referralSubtitle = referralSubtitle;
    }

    public String getCheckoutProdKey() {
        return checkoutProdKey;
    }

    public void setCheckoutProdKey(String checkoutProdKey) {
        this.checkoutProdKey = checkoutProdKey;
    }

    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingVat() {
        return billingVat;
    }

    public void setBillingVat(String billingVat) {
        this.billingVat = billingVat;
    }

    public Boolean getEnableNotifyMe() {
        return enableNotifyMe;
    }

    public void setEnableNotifyMe(Boolean enableNotifyMe) {
        this.enableNotifyMe = enableNotifyMe;
    }

    public Boolean getShowOnBoardingScreen() {
        return showOnBoardingScreen;
    }

    public void setShowOnBoardingScreen(Boolean showOnBoardingScreen) {
        this.showOnBoardingScreen = showOnBoardingScreen;
    }

    public String getOperationUid() {
        return operationUid;
    }

    public void setOperationUid(String operationUid) {
        this.operationUid = operationUid;
    }

    public boolean getEnablePickupStoresList() {
        return enablePickupStoresList;
    }

    public void setEnablePickupStoresList(boolean enablePickupStoresList) {
        this.enablePickupStoresList = enablePickupStoresList;
    }

    /**
     * May return null; a caller that wants false as the default must supply it itself.
     */
    public Boolean getEnableBusinessInformation() {
        return enableBusinessInformation;
    }

    public void setEnableBusinessInformation(Boolean enableBusinessInformation) {
        this.enableBusinessInformation = enableBusinessInformation;
    }

    /**
     * Returns the boxed value, null included.
     */
    public Integer getPickupPrepTime() {
        return pickupPrepTime;
    }

    public void setPickupPrepTime(Integer pickupPrepTime) {
        this.pickupPrepTime = pickupPrepTime;
    }

    public String getReferralPopupTitle() {
        return referralPopupTitle;
    }

    public void setReferralPopupTitle(String referralPopupTitle) {
        this.referralPopupTitle = referralPopupTitle;
    }

    public String getReferralPopupDescription() {
        return referralPopupDescription;
    }

    public void setReferralPopupDescription(String referralPopupDescription) {
        this.referralPopupDescription = referralPopupDescription;
    }

    public String getReferralPopupImage() {
        return referralPopupImage;
    }

    public void setReferralPopupImage(String referralPopupImage) {
        this.referralPopupImage = referralPopupImage;
    }

    /**
     * Returns the stored HTML as a raw string; nothing here parses or escapes it.
     */
    public String getTermsAndConditionsHTMLString() {
        return termsAndConditionsHTMLString;
    }

    public void setTermsAndConditionsHTMLString(String termsAndConditionsHTMLString) {
        this.termsAndConditionsHTMLString = termsAndConditionsHTMLString;
    }

    public String getFreshChatAppId() {
        return freshChatAppId;
    }

    public void setFreshChatAppId(String freshChatAppId) {
        this.freshChatAppId = freshChatAppId;
    }

    public String getFreshChatKey() {
        return freshChatKey;
    }

    public void setFreshChatKey(String freshChatKey) {
        this.freshChatKey = freshChatKey;
    }

    public Boolean getUserAdded() {
        return userAdded;
    }

    /**
     * userAdded, like the other Boolean fields, stays null until this setter is called.
     */
    public void setUserAdded(Boolean userAdded) {
        this.userAdded = userAdded;
    }
}
