/*
 * Keeps the app's shared state in one lazily made instance: the stores, products, tags and home
 * and search pages indexed from the loaded marketplace, the cart with its totals and its store,
 * the saved addresses and locations, and many server settings the screens read. The catalogue is
 * built in order: initializeServices fills both store maps, initializeProducts links each product
 * to its store through them, and initializeCategories then files the products under their store's
 * categories. Cart changes go through addToCart, foundAndIncremented or clearCart, which recount
 * the items, drop the cached basket parameters and save the cart through appContext.
 */
package com.dravirel.module.ui.model;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dravirel.module.domain.model.response.MarketAppConfig;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.Cuisine;
import com.dravirel.module.pojos.DefaultLocation;
import com.dravirel.module.pojos.DifferedLink;
import com.dravirel.module.pojos.FreshchatParam;
import com.dravirel.module.pojos.InventoryResponse;
import com.dravirel.module.pojos.MarketHomePage;
import com.dravirel.module.pojos.MarketStoreGroup;
import com.dravirel.module.pojos.MarketStoreTurf;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.pojos.PickupStore;
import com.dravirel.module.pojos.PopularSearchItem;
import com.dravirel.module.pojos.PredefinedFeedback;
import com.dravirel.module.pojos.ProfileWebView;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.pojos.response.OnBoarding;
import com.dravirel.module.pojos.services.Alerts;
import com.dravirel.module.pojos.services.CalculateBasketParam;
import com.dravirel.module.pojos.services.CreditCardBean;
import com.dravirel.module.pojos.services.HomePageCategoryBean;
import com.dravirel.module.pojos.services.HomePageItemBean;
import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.PurchaseOrderItemObject;
import com.dravirel.module.pojos.services.NearByStores;
import com.dravirel.module.pojos.services.PromoResultBean;
import com.dravirel.module.pojos.services.PromocodeApplication;
import com.dravirel.module.pojos.services.SearchPageCategoryBean;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.utils.UserKeys;
import com.dravirel.module.utils.Utilities;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvarel.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.homeblock.ItemClickListener;
import kotlin.Unit;
import storage.LocalStorage;

/**
 * The app's state, one instance per process: the stores and products loaded for the current
 * address, the cart and its totals, the addresses, the user's flags from the credibility check, the
 * locale and the environment.
 */
public final class ServicesModel {

    /** Set once the start has loaded what the screens need. */
    public static boolean initialized;

    /**
     * Made with the class, so ServicesModel.Companion is never null; each of its three methods
     * hands back the same instance as the static instance().
     */
    public static final Companion Companion = new Companion();

    private static ServicesModel sInstance;

    /**
     * Made on the first call and kept from then on; every later call returns the same object, so a
     * value one screen sets is what every other screen reads.
     */
    public static ServicesModel instance() {
        if (sInstance == null) {
            sInstance = new ServicesModel();
        }
        return sInstance;
    }

    /**
     * A null context returns the instance unchanged. An Application always replaces appContext,
     * while a screen only fills it when it is empty, e.g. a second activity passed after the first
     * leaves appContext as the first set it.
     */
    public static ServicesModel instance(Context context) {
        ServicesModel model = instance();
        // The application's own context, or a screen's while none is set: a screen that is still there from an earlier
        // application of the process (as in tests) does not take the app's context from the current one.
        if (context instanceof Application || (context != null && model.appContext == null)) {
            // getApplicationContext keeps the field on the application rather than on the screen
            // passed, so a screen that ends is not held through this field.
            model.appContext = context.getApplicationContext();
        }
        return model;
    }

    /** The same instance for Java callers that reach it through Companion. */
    public static final class Companion {
        public ServicesModel instance() {
            return ServicesModel.instance();
        }

        public ServicesModel instance(Context context) {
            return ServicesModel.instance(context);
        }

        /**
         * The get prefix lets Kotlin read this as Companion.instance, the same object that
         * instance() returns.
         */
        public ServicesModel getInstance() {
            return ServicesModel.instance();
        }
    }

    /** Which part of the order the wallet amount is taken from. */
    public enum WalletApplicationType {
        SUBTOTAL,
        TOTAL
    }

    /**
     * Preference key for the saved cart JSON: saveCartToStorage writes under it and
     * loadCartFromStorage reads it back, so both must use the same key.
     */
    private static final String CART_KEY = "cart";
    /**
     * Set by instance(Context) or setAppContext; while it is null, saveCartToStorage,
     * loadCartFromStorage and vibrateLoud return at once and the cart is not saved.
     */
    public Context appContext;
    public FragmentActivity currentActivity;
    /**
     * Both locales take the device's default when the instance is made; setLocale changes only
     * locale, so defaultLocale keeps the starting one unless it is set on its own.
     */
    public Locale locale = Locale.getDefault();
    public Locale defaultLocale = Locale.getDefault();
    /**
     * canSelectLanguage offers a choice only when this holds two or more entries.
     */
    public ArrayList<String> languages = new ArrayList<>();
    /**
     * isStaging is true only when this is 1.
     */
    public int enviroment;
    public String appName = "";
    public String appIdentifier = "";
    public Date lastSyncDate;
    public MarketAppConfig config;
    public String addressFormat;
    public boolean singleStore;
    public boolean showNavBar;
    public boolean checkOrdersLimit;
    /** Set where the delivery charge depends on the address: the checkout then prices its basket again. */
    public boolean recalculateDeliveryPrice;
    /**
     * servicesLoaded needs this set and at least one store in servicesMap.
     */
    public boolean servicesInitialized;
    /**
     * Starts true, so a new instance is in delivery mode; the home screen checks its delivery or
     * pickup button from this value.
     */
    public boolean delivery = true;
    public boolean credibilityChecked;
    public boolean freshChatInitialized;
    public boolean dranebexChatInitialized;
    public boolean closeMerchants;
    public boolean loadRecentlyOrdered;
    /**
     * With this set, a null promiseTime and a single store, the home screen asks the server for
     * the promise time of that store.
     */
    public boolean calculatePromiseTime;
    public boolean addToOrderOnProductView;
    public boolean homePageAlignCenter;
    public boolean roundTrip;
    public boolean payWithWallet;
    public boolean hasPromoCodeRedeemed;
    public boolean favoritesTooltip;
    public boolean setDeleteCurrentAddress;
    public long idTenant;
    /**
     * Stores by slug, filled together with servicesMapById in initializeServices;
     * findProviderByName reads it and getValidLocation falls back to one of its stores.
     */
    public HashMap<String, ServiceObject> servicesMap = new HashMap<>();
    /**
     * Stores by id; initializeProducts links each product to its store through this map, so it
     * must be filled first, and the home screen's cuisine filter looks stores up here.
     */
    public HashMap<String, ServiceObject> servicesMapById = new HashMap<>();
    /**
     * Products by id. The cart restore, the favourite products, the inventory and the gift wrap
     * lookups all go through it and skip ids it lacks, while displayMissingItems shows such an id
     * as it is.
     */
    public HashMap<String, MenuItemObject> productsMap = new HashMap<>();
    /**
     * Tags by id, refilled by initializeTags.
     */
    public HashMap<String, MarketTag> tagsMap = new HashMap<>();
    /**
     * The store whose pages are open: getGiftWrapProducts reads its wrap ids, and
     * getAmountDueLabel takes its currency when the cart has no store.
     */
    public ServiceObject activeService;
    /**
     * The store the cart's products belong to. addToCart compares a new product's store with it
     * and resets it after each change, clearCart sets it to null, and loadCartFromStorage takes it
     * from the restored lines.
     */
    public ServiceObject cartService;
    /**
     * Set by initializeServices to the first store of the list it receives, or null for an empty
     * list.
     */
    public ServiceObject singleStoreService;
    public List<NearByStores> nearByStores = new ArrayList<>();
    public List<PickupStore> pickupStores = new ArrayList<>();
    /**
     * While the filters are applied, the home screen shows the ones with isSelected set and
     * narrows its stores sections to stores tagged with one of them.
     */
    public ArrayList<Cuisine> cuisines = new ArrayList<>();
    public ArrayList<MenuItemObject> recentlyOrdered = new ArrayList<>();
    public ArrayList<String> predefinedNotes = new ArrayList<>();
    public List<BannerDto> banners = new ArrayList<>();
    public ArrayList<String> bannerItems = new ArrayList<>();
    public List<Alerts> alerts = new ArrayList<>();
    public List<String> feedbackText = new ArrayList<>();
    public String welcomeMessage;
    public String noServicesMessage = "";
    /**
     * Unlike most collections here, this starts null until it is set.
     */
    public HashMap<String, List<String>> productRecommendations;
    public Map<String, MarketStoreTurf> turfs = new HashMap<>();
    public HashMap<String, MarketStoreGroup> collectionGroups = new HashMap<>();
    public HashMap<String, MarketHomePage> homePages = new HashMap<>();
    public HashMap<String, MarketHomePage> searchPages = new HashMap<>();
    /**
     * buildHomePageSections refills this same object rather than replacing it, so a reference
     * taken earlier sees the new sections; getCategoryImageFromHomePageItems searches it.
     */
    public MarketHomePage homePage = new MarketHomePage();
    /**
     * Refilled in place by buildSearchPageSections, as homePage is.
     */
    public MarketHomePage searchPage = new MarketHomePage();
    public String currentHomePage;
    public ArrayList<MenuCategoryObject> finalGridPagerList = new ArrayList<>();
    /**
     * A LiveData, so observers receive each list set on it.
     */
    public MutableLiveData<List<PopularSearchItem>> popularSearchesData = new MutableLiveData<>();
    public List<PredefinedFeedback> negativeFeedbackList = new ArrayList<>();
    public List<PredefinedFeedback> positiveFeedbackList = new ArrayList<>();
    /**
     * Starts null, not empty.
     */
    public List<OnBoarding> onBoardingItems;
    /**
     * Product ids the user marked; buildFavorites turns them into favoritesProducts and favorites.
     */
    public ArrayList<String> favoriteIds = new ArrayList<>();
    /**
     * Store ids the user marked; buildFavoriteStores turns them into favoriteStores, skipping ids
     * of stores that are not loaded.
     */
    public ArrayList<String> favoriteStoresIds = new ArrayList<>();
    public ArrayList<String> notifyProductsIds = new ArrayList<>();
    /**
     * Filled by buildFavorites in the order of favoriteIds.
     */
    public ArrayList<MenuItemObject> favoritesProducts = new ArrayList<>();
    /** The stores that hold favourite products, one page of the favourites screen each. */
    public ArrayList<ServiceObject> favorites = new ArrayList<>();
    public ArrayList<ServiceObject> favoriteStores = new ArrayList<>();
    /**
     * Saved addresses. addLocation keeps one per code, addLocations replaces the whole list, and
     * findClosestLocation and findAddress search it.
     */
    public ArrayList<AddressObject> locations = new ArrayList<>();
    public ArrayList<DefaultLocation> defaultLocations = new ArrayList<>();
    /**
     * removeLocation sets this to null when the address it removes is this very object; the home
     * screen shows its label and loads stores for its coordinates.
     */
    public AddressObject currentAddress;
    public AddressObject setAsCurrentAddress;
    public AddressObject pickupDravirel;
    public AddressObject deliveryDravirel;
    /**
     * getValidLocation uses this only when currentLocation is null.
     */
    public LatLng lastKnownLocation;
    public LatLng currentLocation;
    /**
     * Lines of the one store in cartService. Each element holds its count in itemsOrdered, and one
     * product can appear as several lines when chosen with different customizations. Restored
     * lines are the very objects held in productsMap.
     */
    public ArrayList<MenuItemObject> cart = new ArrayList<>();
    /**
     * Emptied by clearCart together with the cart.
     */
    public ArrayList<MenuItemObject> cartToBeUpdated = new ArrayList<>();
    /**
     * The applied promo code's result; null means no code, and then hasDiscountOnSubtotal is true
     * while the delivery and total checks are false.
     */
    public PromoResultBean promo;
    public Double tip;
    /**
     * Set to null by each cart change in this class and by clearPromoCode, so the next basket
     * calculation is made afresh after the cart or the promo changes.
     */
    public CalculateBasketParam previousCalculateBasketParam;
    public PaymentOption paymentOption;
    public ArrayList<CreditCardBean> creditCards = new ArrayList<>();
    /**
     * subtotalPrice, totalPrice, amountDue and discount are all zeroed by clearCart, while
     * calculateBasket refreshes only subtotalPrice.
     */
    public double subtotalPrice;
    public double totalPrice;
    public double amountDue;
    public double discount;
    public String discountDescription;
    public double surcharge;
    public double deliveryPrice;
    public double deliveryDistance;
    public String deliveryDistanceLabel;
    public double deliveryVatAmount;
    public double deliveryVatPercent;
    public double itemsVatAmount;
    public double itemsVatPercent;
    public double deductionFromWalletInServiceCurrency;
    /**
     * Null until set.
     */
    public WalletApplicationType walletApplicationType;
    /**
     * Sum of itemsOrdered over the cart lines, recounted by each cart change: e.g. lines ordered 2
     * and 3 give 5, not 2.
     */
    public int itemCount;
    /**
     * Null until known; the home screen asks the server for it while it is null, and
     * promiseTimeText formats it in minutes.
     */
    public Integer promiseTime;
    public VerifiedUser verifiedUser;
    /** The order the order details screen shows: the one just placed or opened from a list. */
    public com.dravirel.module.pojos.services.PurchaseOrderObject activeOrder;

    public com.dravirel.module.pojos.services.PurchaseOrderObject getActiveOrder() {
        return activeOrder;
    }

    public void setActiveOrder(com.dravirel.module.pojos.services.PurchaseOrderObject activeOrder) {
        this.activeOrder = activeOrder;
    }
    public DifferedLink differedLink;
    public FreshchatParam freshChatData;
    public String supportEmail;
    public String authProvider;
    /**
     * Starts true.
     */
    public boolean phoneNumberVerified = true;
    public boolean displayPayWithWalletOption;
    public boolean hasCustomFields;
    public boolean userValid;
    public boolean showUserInfoOnCheckout;
    public List<ProfileWebView> profileWebviews;
    public boolean creditCardsEnabled;
    public boolean showItemsVat;
    public boolean showDeliveryVat;
    public Map<String, String> paymentGatewayNames = new HashMap<>();
    public Map<String, Object> paymentGatewayConfigMap = new HashMap<>();
    public String faqUrl;
    public String privacyUrl;
    public String dataProtectionUrl = "";
    public String supportPhoneNumber = "";
    public boolean billingRequired;
    public double amountInWallet;
    public String tenantCurrency;
    public boolean tenantIsSymbolPrefix;
    public String tenantCurrencySymbol;
    public boolean tenantCurrencyShowSymbol;
    public boolean tenantCurrencyHideDecimals;
    /**
     * Starts at 1.0, not 0, until the server sets it.
     */
    public double exchangeRate = 1.0;
    public String paymentGateway;
    public String referralDescription;
    public String referralSubtitle;
    public String checkoutProdKey;
    /**
     * Billing name and VAT start empty rather than null.
     */
    public String billingName = "";
    public String billingVat = "";
    public boolean enableNotifyMe;
    public boolean showOnBoardingScreen;
    public String operationUid = "";
    public boolean enablePickupStoresList;
    public boolean enableBusinessInformation;
    public int pickupPrepTime;
    public String referralPopupTitle = "";
    public String referralPopupDescription = "";
    public String referralPopupImage = "";
    public String termsAndConditionsHTMLString;
    public MenuCategoryObject activeCategory;
    public MarketHomePage currentHomePage_2;
    public MarketHomePage currentSearchPage_2;
    public String deliveryDate;
    /** The chosen delivery time as shown, and the day its daily order limit is checked for. */
    public String deliveryDateDisplay;
    public String ordersLimitDate;
    public String notes;
    /** The voice note and picture recorded for the order, as uploaded links. */
    public String orderVoiceNote;
    public String orderImage;
    public double totalVatAmount;

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(FragmentActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(Locale defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public int getEnviroment() {
        return enviroment;
    }

    public void setEnviroment(int enviroment) {
        this.enviroment = enviroment;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /** The create-address screen's setting: the postal code must be filled. */
    public boolean isPostalCodeMandatory() {
        // False when config or its create-address section is missing; only an explicit TRUE
        // counts, so a null value reads as not mandatory.
        return config != null && config.getCreateAddressScreen() != null
                && Boolean.TRUE.equals(config.getCreateAddressScreen().isPostalCodeMandatory().getValue());
    }

    /** The general setting: the address sheet shows the further detail fields. */
    public boolean getShowMoreAddressDetails() {
        // Same null handling as isPostalCodeMandatory, on the general section.
        return config != null && config.getGeneral() != null
                && Boolean.TRUE.equals(config.getGeneral().getShowMoreAddressDetails().getValue());
    }

    public MarketAppConfig getConfig() {
        return config;
    }

    public void setConfig(MarketAppConfig config) {
        this.config = config;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    public void setAddressFormat(String addressFormat) {
        this.addressFormat = addressFormat;
    }

    /**
     * Flags here have both a get and an is getter returning the same field, so callers of either
     * naming find it.
     */
    public boolean getSingleStore() {
        return singleStore;
    }

    public boolean isSingleStore() {
        return singleStore;
    }

    public void setSingleStore(boolean singleStore) {
        this.singleStore = singleStore;
    }

    public boolean getShowNavBar() {
        return showNavBar;
    }

    public boolean isShowNavBar() {
        return showNavBar;
    }

    public void setShowNavBar(boolean showNavBar) {
        this.showNavBar = showNavBar;
    }

    public boolean getCheckOrdersLimit() {
        return checkOrdersLimit;
    }

    public boolean isCheckOrdersLimit() {
        return checkOrdersLimit;
    }

    public void setCheckOrdersLimit(boolean checkOrdersLimit) {
        this.checkOrdersLimit = checkOrdersLimit;
    }

    public boolean getServicesInitialized() {
        return servicesInitialized;
    }

    public boolean isServicesInitialized() {
        return servicesInitialized;
    }

    public void setServicesInitialized(boolean servicesInitialized) {
        this.servicesInitialized = servicesInitialized;
    }

    public boolean getDelivery() {
        return delivery;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean getCredibilityChecked() {
        return credibilityChecked;
    }

    public boolean isCredibilityChecked() {
        return credibilityChecked;
    }

    public void setCredibilityChecked(boolean credibilityChecked) {
        this.credibilityChecked = credibilityChecked;
    }

    public boolean getFreshChatInitialized() {
        return freshChatInitialized;
    }

    public boolean isFreshChatInitialized() {
        return freshChatInitialized;
    }

    public void setFreshChatInitialized(boolean freshChatInitialized) {
        this.freshChatInitialized = freshChatInitialized;
    }

    public boolean getDranebexChatInitialized() {
        return dranebexChatInitialized;
    }

    public boolean isDranebexChatInitialized() {
        return dranebexChatInitialized;
    }

    public void setDranebexChatInitialized(boolean dranebexChatInitialized) {
        this.dranebexChatInitialized = dranebexChatInitialized;
    }

    public boolean getCloseMerchants() {
        return closeMerchants;
    }

    public boolean isCloseMerchants() {
        return closeMerchants;
    }

    public void setCloseMerchants(boolean closeMerchants) {
        this.closeMerchants = closeMerchants;
    }

    public boolean getLoadRecentlyOrdered() {
        return loadRecentlyOrdered;
    }

    public boolean isLoadRecentlyOrdered() {
        return loadRecentlyOrdered;
    }

    public void setLoadRecentlyOrdered(boolean loadRecentlyOrdered) {
        this.loadRecentlyOrdered = loadRecentlyOrdered;
    }

    public boolean getCalculatePromiseTime() {
        return calculatePromiseTime;
    }

    public boolean isCalculatePromiseTime() {
        return calculatePromiseTime;
    }

    public void setCalculatePromiseTime(boolean calculatePromiseTime) {
        this.calculatePromiseTime = calculatePromiseTime;
    }

    public boolean getAddToOrderOnProductView() {
        return addToOrderOnProductView;
    }

    public boolean isAddToOrderOnProductView() {
        return addToOrderOnProductView;
    }

    public void setAddToOrderOnProductView(boolean addToOrderOnProductView) {
        this.addToOrderOnProductView = addToOrderOnProductView;
    }

    public boolean getHomePageAlignCenter() {
        return homePageAlignCenter;
    }

    public boolean isHomePageAlignCenter() {
        return homePageAlignCenter;
    }

    public void setHomePageAlignCenter(boolean homePageAlignCenter) {
        this.homePageAlignCenter = homePageAlignCenter;
    }

    public boolean getRoundTrip() {
        return roundTrip;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        this.roundTrip = roundTrip;
    }

    public boolean getPayWithWallet() {
        return payWithWallet;
    }

    public boolean isPayWithWallet() {
        return payWithWallet;
    }

    public void setPayWithWallet(boolean payWithWallet) {
        this.payWithWallet = payWithWallet;
    }

    public boolean getHasPromoCodeRedeemed() {
        return hasPromoCodeRedeemed;
    }

    public void setHasPromoCodeRedeemed(boolean hasPromoCodeRedeemed) {
        this.hasPromoCodeRedeemed = hasPromoCodeRedeemed;
    }

    public boolean getFavoritesTooltip() {
        return favoritesTooltip;
    }

    public void setFavoritesTooltip(boolean favoritesTooltip) {
        this.favoritesTooltip = favoritesTooltip;
    }

    public boolean getSetDeleteCurrentAddress() {
        return setDeleteCurrentAddress;
    }

    public void setSetDeleteCurrentAddress(boolean setDeleteCurrentAddress) {
        this.setDeleteCurrentAddress = setDeleteCurrentAddress;
    }

    public long getIdTenant() {
        return idTenant;
    }

    public void setIdTenant(long idTenant) {
        this.idTenant = idTenant;
    }

    public HashMap<String, ServiceObject> getServicesMap() {
        return servicesMap;
    }

    public void setServicesMap(HashMap<String, ServiceObject> servicesMap) {
        this.servicesMap = servicesMap;
    }

    public HashMap<String, ServiceObject> getServicesMapById() {
        return servicesMapById;
    }

    public void setServicesMapById(HashMap<String, ServiceObject> servicesMapById) {
        this.servicesMapById = servicesMapById;
    }

    public HashMap<String, MenuItemObject> getProductsMap() {
        return productsMap;
    }

    public void setProductsMap(HashMap<String, MenuItemObject> productsMap) {
        this.productsMap = productsMap;
    }

    public HashMap<String, MarketTag> getTagsMap() {
        return tagsMap;
    }

    public void setTagsMap(HashMap<String, MarketTag> tagsMap) {
        this.tagsMap = tagsMap;
    }

    public ServiceObject getActiveService() {
        return activeService;
    }

    public void setActiveService(ServiceObject activeService) {
        this.activeService = activeService;
    }

    /** The active store's gift wrap products: its gift wrap item ids found among the loaded products. */
    public List<MenuItemObject> getGiftWrapProducts() {
        // Keeps the order of the store's wrap ids and leaves out ids not loaded, e.g. wrap ids w1,
        // w2, w3 with w2 missing from productsMap give w1 and w3; no active store or no wrap list
        // gives an empty list.
        List<MenuItemObject> products = new ArrayList<>();
        if (activeService != null && activeService.giftWrapItems != null) {
            for (String id : activeService.giftWrapItems) {
                if (productsMap.containsKey(id)) products.add(productsMap.get(id));
            }
        }
        return products;
    }

    public ServiceObject getCartService() {
        return cartService;
    }

    public void setCartService(ServiceObject cartService) {
        this.cartService = cartService;
    }

    public ServiceObject getSingleStoreService() {
        return singleStoreService;
    }

    public void setSingleStoreService(ServiceObject singleStoreService) {
        this.singleStoreService = singleStoreService;
    }

    public List<NearByStores> getNearByStores() {
        return nearByStores;
    }

    public void setNearByStores(List<NearByStores> nearByStores) {
        this.nearByStores = nearByStores;
    }

    public List<PickupStore> getPickupStores() {
        return pickupStores;
    }

    public void setPickupStores(List<PickupStore> pickupStores) {
        this.pickupStores = pickupStores;
    }

    public ArrayList<Cuisine> getCuisines() {
        return cuisines;
    }

    public void setCuisines(ArrayList<Cuisine> cuisines) {
        this.cuisines = cuisines;
    }

    public ArrayList<MenuItemObject> getRecentlyOrdered() {
        return recentlyOrdered;
    }

    public void setRecentlyOrdered(ArrayList<MenuItemObject> recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public ArrayList<String> getPredefinedNotes() {
        return predefinedNotes;
    }

    public void setPredefinedNotes(ArrayList<String> predefinedNotes) {
        this.predefinedNotes = predefinedNotes;
    }

    public List<BannerDto> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerDto> banners) {
        this.banners = banners;
    }

    public ArrayList<String> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItems(ArrayList<String> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public List<Alerts> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<Alerts> alerts) {
        this.alerts = alerts;
    }

    public List<String> getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(List<String> feedbackText) {
        this.feedbackText = feedbackText;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getNoServicesMessage() {
        return noServicesMessage;
    }

    public void setNoServicesMessage(String noServicesMessage) {
        this.noServicesMessage = noServicesMessage;
    }

    public HashMap<String, List<String>> getProductRecommendations() {
        return productRecommendations;
    }

    public void setProductRecommendations(HashMap<String, List<String>> productRecommendations) {
        this.productRecommendations = productRecommendations;
    }

    public Map<String, MarketStoreTurf> getTurfs() {
        return turfs;
    }

    public void setTurfs(Map<String, MarketStoreTurf> turfs) {
        this.turfs = turfs;
    }

    public HashMap<String, MarketStoreGroup> getCollectionGroups() {
        return collectionGroups;
    }

    public void setCollectionGroups(HashMap<String, MarketStoreGroup> collectionGroups) {
        this.collectionGroups = collectionGroups;
    }

    public HashMap<String, MarketHomePage> getHomePages() {
        return homePages;
    }

    public void setHomePages(HashMap<String, MarketHomePage> homePages) {
        this.homePages = homePages;
    }

    public HashMap<String, MarketHomePage> getSearchPages() {
        return searchPages;
    }

    public void setSearchPages(HashMap<String, MarketHomePage> searchPages) {
        this.searchPages = searchPages;
    }

    public MarketHomePage getHomePage() {
        return homePage;
    }

    public void setHomePage(MarketHomePage homePage) {
        this.homePage = homePage;
    }

    public MarketHomePage getSearchPage() {
        return searchPage;
    }

    public void setSearchPage(MarketHomePage searchPage) {
        this.searchPage = searchPage;
    }

    public String getCurrentHomePage() {
        return currentHomePage;
    }

    public void setCurrentHomePage(String currentHomePage) {
        this.currentHomePage = currentHomePage;
    }

    public ArrayList<MenuCategoryObject> getFinalGridPagerList() {
        return finalGridPagerList;
    }

    public void setFinalGridPagerList(ArrayList<MenuCategoryObject> finalGridPagerList) {
        this.finalGridPagerList = finalGridPagerList;
    }

    public MutableLiveData<List<PopularSearchItem>> getPopularSearchesData() {
        return popularSearchesData;
    }

    public void setPopularSearchesData(MutableLiveData<List<PopularSearchItem>> popularSearchesData) {
        this.popularSearchesData = popularSearchesData;
    }

    public List<PredefinedFeedback> getNegativeFeedbackList() {
        return negativeFeedbackList;
    }

    public void setNegativeFeedbackList(List<PredefinedFeedback> negativeFeedbackList) {
        this.negativeFeedbackList = negativeFeedbackList;
    }

    public List<PredefinedFeedback> getPositiveFeedbackList() {
        return positiveFeedbackList;
    }

    public void setPositiveFeedbackList(List<PredefinedFeedback> positiveFeedbackList) {
        this.positiveFeedbackList = positiveFeedbackList;
    }

    public List<OnBoarding> getOnBoardingItems() {
        return onBoardingItems;
    }

    public void setOnBoardingItems(List<OnBoarding> onBoardingItems) {
        this.onBoardingItems = onBoardingItems;
    }

    public ArrayList<String> getFavoriteIds() {
        return favoriteIds;
    }

    public void setFavoriteIds(ArrayList<String> favoriteIds) {
        this.favoriteIds = favoriteIds;
    }

    public ArrayList<String> getFavoriteStoresIds() {
        return favoriteStoresIds;
    }

    public void setFavoriteStoresIds(ArrayList<String> favoriteStoresIds) {
        this.favoriteStoresIds = favoriteStoresIds;
    }

    public ArrayList<String> getNotifyProductsIds() {
        return notifyProductsIds;
    }

    public void setNotifyProductsIds(ArrayList<String> notifyProductsIds) {
        this.notifyProductsIds = notifyProductsIds;
    }

    public ArrayList<MenuItemObject> getFavoritesProducts() {
        return favoritesProducts;
    }

    public void setFavoritesProducts(ArrayList<MenuItemObject> favoritesProducts) {
        this.favoritesProducts = favoritesProducts;
    }

    public ArrayList<ServiceObject> getFavoriteStores() {
        return favoriteStores;
    }

    public void setFavoriteStores(ArrayList<ServiceObject> favoriteStores) {
        this.favoriteStores = favoriteStores;
    }

    public ArrayList<AddressObject> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<AddressObject> locations) {
        this.locations = locations;
    }

    public ArrayList<DefaultLocation> getDefaultLocations() {
        return defaultLocations;
    }

    public void setDefaultLocations(ArrayList<DefaultLocation> defaultLocations) {
        this.defaultLocations = defaultLocations;
    }

    public AddressObject getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(AddressObject currentAddress) {
        this.currentAddress = currentAddress;
    }

    /** True when the current address is one the stores can deliver to. */
    public boolean isValidAddress() {
        // False with no current address; otherwise the address decides.
        return currentAddress != null && currentAddress.isValidAddress();
    }

    /** True for a signed-in user whose name and phone are saved. */
    public boolean isValidUser() {
        // Needs a login and a non-empty saved name and phone; a user signed in without a saved
        // phone is not valid.
        return Utilities.isLoggedIn() && !com.dravirel.module.pojos.UserInfo.getName().isEmpty() && !com.dravirel.module.pojos.UserInfo.getPhone().isEmpty();
    }

    /** The hint shown at the address on the home screen. */
    private int changeLocationTooltip;

    public int getChangeLocationTooltip() {
        return changeLocationTooltip;
    }

    public void setChangeLocationTooltip(int changeLocationTooltip) {
        this.changeLocationTooltip = changeLocationTooltip;
    }

    /** The saved address nearest to the device's location, or null when none has coordinates. */
    public AddressObject findClosestLocation(Location location) {
        // Starts at Float.MAX_VALUE, so the first address with coordinates always wins its
        // comparison.
        AddressObject closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (AddressObject address : locations) {
            // Both coordinates are needed; they unbox for distanceBetween, so an address missing
            // either is passed over rather than read.
            if (address.getLat() == null || address.getLon() == null) {
                continue;
            }
            float[] distance = new float[1];
            // Writes the distance in metres into distance[0].
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), address.getLat(), address.getLon(), distance);
            // Strict less-than keeps the earlier of two equally near addresses: addresses at 1200
            // m, 300 m and 300 m give the second. An empty list, or none with coordinates, leaves
            // null.
            if (distance[0] < closestDistance) {
                closestDistance = distance[0];
                closest = address;
            }
        }
        return closest;
    }

    public AddressObject getSetAsCurrentAddress() {
        return setAsCurrentAddress;
    }

    public void setSetAsCurrentAddress(AddressObject setAsCurrentAddress) {
        this.setAsCurrentAddress = setAsCurrentAddress;
    }

    public AddressObject getPickupDravirel() {
        return pickupDravirel;
    }

    public void setPickupDravirel(AddressObject pickupDravirel) {
        this.pickupDravirel = pickupDravirel;
    }

    public AddressObject getDeliveryDravirel() {
        return deliveryDravirel;
    }

    public void setDeliveryDravirel(AddressObject deliveryDravirel) {
        this.deliveryDravirel = deliveryDravirel;
    }

    public LatLng getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(LatLng lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * The device's location, else the last one known, else (as the address screen's last location
     * falls back) the first default location, else the first store's.
     */
    public LatLng getValidLocation() {
        // Four sources in turn; null comes back only when all are empty, i.e. no device fix, no
        // last fix, no default locations and no stores.
        if (currentLocation != null) return currentLocation;
        if (lastKnownLocation != null) return lastKnownLocation;
        if (!defaultLocations.isEmpty()) return new LatLng(defaultLocations.get(0).lat, defaultLocations.get(0).lon);
        if (servicesMap.isEmpty()) return null;
        // servicesMap is a HashMap, so this is whichever store its iteration gives first, not the
        // first store loaded.
        ServiceObject store = servicesMap.values().iterator().next();
        return new LatLng(store.lat, store.lon);
    }

    /** Whether the store prices delivery per trip, so a fetched price replaces the model's delivery price. */
    public boolean hasDynamicPricing(ServiceObject service) {
        // False for a null store.
        return service != null && service.dynamicPricing;
    }

    public ArrayList<MenuItemObject> getCart() {
        return cart;
    }

    public void setCart(ArrayList<MenuItemObject> cart) {
        this.cart = cart;
    }

    public ArrayList<MenuItemObject> getCartToBeUpdated() {
        return cartToBeUpdated;
    }

    public void setCartToBeUpdated(ArrayList<MenuItemObject> cartToBeUpdated) {
        this.cartToBeUpdated = cartToBeUpdated;
    }

    public PromoResultBean getPromo() {
        return promo;
    }

    public void setPromo(PromoResultBean promo) {
        this.promo = promo;
    }

    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public CalculateBasketParam getPreviousCalculateBasketParam() {
        return previousCalculateBasketParam;
    }

    public void setPreviousCalculateBasketParam(CalculateBasketParam previousCalculateBasketParam) {
        this.previousCalculateBasketParam = previousCalculateBasketParam;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public ArrayList<CreditCardBean> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(ArrayList<CreditCardBean> creditCards) {
        this.creditCards = creditCards;
    }

    public double getSubtotalPrice() {
        return subtotalPrice;
    }

    public void setSubtotalPrice(double subtotalPrice) {
        this.subtotalPrice = subtotalPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public double getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(double surcharge) {
        this.surcharge = surcharge;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public double getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public String getDeliveryDistanceLabel() {
        return deliveryDistanceLabel;
    }

    public void setDeliveryDistanceLabel(String deliveryDistanceLabel) {
        this.deliveryDistanceLabel = deliveryDistanceLabel;
    }

    public double getDeliveryVatAmount() {
        return deliveryVatAmount;
    }

    public void setDeliveryVatAmount(double deliveryVatAmount) {
        this.deliveryVatAmount = deliveryVatAmount;
    }

    public double getDeliveryVatPercent() {
        return deliveryVatPercent;
    }

    public void setDeliveryVatPercent(double deliveryVatPercent) {
        this.deliveryVatPercent = deliveryVatPercent;
    }

    public double getItemsVatAmount() {
        return itemsVatAmount;
    }

    public void setItemsVatAmount(double itemsVatAmount) {
        this.itemsVatAmount = itemsVatAmount;
    }

    public double getItemsVatPercent() {
        return itemsVatPercent;
    }

    public void setItemsVatPercent(double itemsVatPercent) {
        this.itemsVatPercent = itemsVatPercent;
    }

    public double getDeductionFromWalletInServiceCurrency() {
        return deductionFromWalletInServiceCurrency;
    }

    public void setDeductionFromWalletInServiceCurrency(double deductionFromWalletInServiceCurrency) {
        this.deductionFromWalletInServiceCurrency = deductionFromWalletInServiceCurrency;
    }

    public WalletApplicationType getWalletApplicationType() {
        return walletApplicationType;
    }

    public void setWalletApplicationType(WalletApplicationType walletApplicationType) {
        this.walletApplicationType = walletApplicationType;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** Days a store has no more room for orders, as found while picking a delivery day. */
    private final ArrayList<java.util.Calendar> noReservationsList = new ArrayList<>();

    /**
     * Returns the list itself, so callers add to and clear it in place; the field is final and has
     * no setter.
     */
    public ArrayList<java.util.Calendar> getNoReservationsList() {
        return noReservationsList;
    }

    /** The promise time as shown, in minutes. */
    public String promiseTimeText() {
        // The same text the home screen shows as its delivery time.
        return com.dravirel.module.utils.Utilities.formatEtaMinutes(promiseTime);
    }

    public Integer getPromiseTime() {
        return promiseTime;
    }

    public void setPromiseTime(Integer promiseTime) {
        this.promiseTime = promiseTime;
    }

    public VerifiedUser getVerifiedUser() {
        return verifiedUser;
    }

    public void setVerifiedUser(VerifiedUser verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public DifferedLink getDifferedLink() {
        return differedLink;
    }

    public void setDifferedLink(DifferedLink differedLink) {
        this.differedLink = differedLink;
    }

    public FreshchatParam getFreshChatData() {
        return freshChatData;
    }

    public void setFreshChatData(FreshchatParam freshChatData) {
        this.freshChatData = freshChatData;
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

    public boolean getPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public boolean isPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public void setPhoneNumberVerified(boolean phoneNumberVerified) {
        this.phoneNumberVerified = phoneNumberVerified;
    }

    public boolean getDisplayPayWithWalletOption() {
        return displayPayWithWalletOption;
    }

    public boolean isDisplayPayWithWalletOption() {
        return displayPayWithWalletOption;
    }

    public void setDisplayPayWithWalletOption(boolean displayPayWithWalletOption) {
        this.displayPayWithWalletOption = displayPayWithWalletOption;
    }

    public boolean getHasCustomFields() {
        return hasCustomFields;
    }

    public boolean isHasCustomFields() {
        return hasCustomFields;
    }

    public void setHasCustomFields(boolean hasCustomFields) {
        this.hasCustomFields = hasCustomFields;
    }

    public boolean getUserValid() {
        return userValid;
    }

    public boolean isUserValid() {
        return userValid;
    }

    public void setUserValid(boolean userValid) {
        this.userValid = userValid;
    }

    public boolean getShowUserInfoOnCheckout() {
        return showUserInfoOnCheckout;
    }

    public boolean isShowUserInfoOnCheckout() {
        return showUserInfoOnCheckout;
    }

    public void setShowUserInfoOnCheckout(boolean showUserInfoOnCheckout) {
        this.showUserInfoOnCheckout = showUserInfoOnCheckout;
    }

    public List<ProfileWebView> getProfileWebviews() {
        return profileWebviews;
    }

    public void setProfileWebviews(List<ProfileWebView> profileWebviews) {
        this.profileWebviews = profileWebviews;
    }

    public boolean getCreditCardsEnabled() {
        return creditCardsEnabled;
    }

    public boolean isCreditCardsEnabled() {
        return creditCardsEnabled;
    }

    public void setCreditCardsEnabled(boolean creditCardsEnabled) {
        this.creditCardsEnabled = creditCardsEnabled;
    }

    public boolean getShowItemsVat() {
        return showItemsVat;
    }

    public boolean isShowItemsVat() {
        return showItemsVat;
    }

    public void setShowItemsVat(boolean showItemsVat) {
        this.showItemsVat = showItemsVat;
    }

    public boolean getShowDeliveryVat() {
        return showDeliveryVat;
    }

    public boolean isShowDeliveryVat() {
        return showDeliveryVat;
    }

    public void setShowDeliveryVat(boolean showDeliveryVat) {
        this.showDeliveryVat = showDeliveryVat;
    }

    public Map<String, String> getPaymentGatewayNames() {
        return paymentGatewayNames;
    }

    public void setPaymentGatewayNames(Map<String, String> paymentGatewayNames) {
        this.paymentGatewayNames = paymentGatewayNames;
    }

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

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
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

    public boolean getBillingRequired() {
        return billingRequired;
    }

    public boolean isBillingRequired() {
        return billingRequired;
    }

    public void setBillingRequired(boolean billingRequired) {
        this.billingRequired = billingRequired;
    }

    public double getAmountInWallet() {
        return amountInWallet;
    }

    public void setAmountInWallet(double amountInWallet) {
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

    public boolean isTenantIsSymbolPrefix() {
        return tenantIsSymbolPrefix;
    }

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

    public boolean isTenantCurrencyShowSymbol() {
        return tenantCurrencyShowSymbol;
    }

    public void setTenantCurrencyShowSymbol(boolean tenantCurrencyShowSymbol) {
        this.tenantCurrencyShowSymbol = tenantCurrencyShowSymbol;
    }

    public boolean getTenantCurrencyHideDecimals() {
        return tenantCurrencyHideDecimals;
    }

    public boolean isTenantCurrencyHideDecimals() {
        return tenantCurrencyHideDecimals;
    }

    public void setTenantCurrencyHideDecimals(boolean tenantCurrencyHideDecimals) {
        this.tenantCurrencyHideDecimals = tenantCurrencyHideDecimals;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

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

    public boolean getEnableNotifyMe() {
        return enableNotifyMe;
    }

    public boolean isEnableNotifyMe() {
        return enableNotifyMe;
    }

    public void setEnableNotifyMe(boolean enableNotifyMe) {
        this.enableNotifyMe = enableNotifyMe;
    }

    public boolean getShowOnBoardingScreen() {
        return showOnBoardingScreen;
    }

    public boolean isShowOnBoardingScreen() {
        return showOnBoardingScreen;
    }

    public void setShowOnBoardingScreen(boolean showOnBoardingScreen) {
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

    public boolean isEnablePickupStoresList() {
        return enablePickupStoresList;
    }

    public void setEnablePickupStoresList(boolean enablePickupStoresList) {
        this.enablePickupStoresList = enablePickupStoresList;
    }

    public boolean getEnableBusinessInformation() {
        return enableBusinessInformation;
    }

    public boolean isEnableBusinessInformation() {
        return enableBusinessInformation;
    }

    public void setEnableBusinessInformation(boolean enableBusinessInformation) {
        this.enableBusinessInformation = enableBusinessInformation;
    }

    public int getPickupPrepTime() {
        return pickupPrepTime;
    }

    public void setPickupPrepTime(int pickupPrepTime) {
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

    public String getTermsAndConditionsHTMLString() {
        return termsAndConditionsHTMLString;
    }

    public void setTermsAndConditionsHTMLString(String termsAndConditionsHTMLString) {
        this.termsAndConditionsHTMLString = termsAndConditionsHTMLString;
    }

    public MenuCategoryObject getActiveCategory() {
        return activeCategory;
    }

    public void setActiveCategory(MenuCategoryObject activeCategory) {
        this.activeCategory = activeCategory;
    }

    public MarketHomePage getCurrentHomePage_2() {
        return currentHomePage_2;
    }

    public void setCurrentHomePage_2(MarketHomePage currentHomePage_2) {
        this.currentHomePage_2 = currentHomePage_2;
    }

    public MarketHomePage getCurrentSearchPage_2() {
        return currentSearchPage_2;
    }

    public void setCurrentSearchPage_2(MarketHomePage currentSearchPage_2) {
        this.currentSearchPage_2 = currentSearchPage_2;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDateDisplay() {
        return deliveryDateDisplay;
    }

    public void setDeliveryDateDisplay(String deliveryDateDisplay) {
        this.deliveryDateDisplay = deliveryDateDisplay;
    }

    public String getOrdersLimitDate() {
        return ordersLimitDate;
    }

    public void setOrdersLimitDate(String ordersLimitDate) {
        this.ordersLimitDate = ordersLimitDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOrderVoiceNote() {
        return orderVoiceNote;
    }

    public String getOrderImage() {
        return orderImage;
    }

    /** The cart as the order's lines. */
    public List<PurchaseOrderItemObject> getCartAsPurchaseOrderItemObjects() {
        // One order line per cart line, in cart order: a product chosen with two sets of
        // customizations gives two order lines.
        ArrayList<PurchaseOrderItemObject> lines = new ArrayList<>();
        for (MenuItemObject item : cart) {
            lines.add(new PurchaseOrderItemObject(item));
        }
        return lines;
    }

    /** A short vibration as the order goes out. */
    public void vibrateLoud() {
        // Does nothing until appContext is set.
        if (appContext == null) {
            return;
        }
        // No vibrator service leaves it silent; otherwise one pulse of 200 ms.
        android.os.Vibrator vibrator = (android.os.Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /** Tells the user which cart lines are no longer on sale. */
    public void displayMissingItems(FragmentActivity activity, List<String> missingItems) {
        // Each id becomes its product's label, or the id itself when that product is not loaded,
        // so the message keeps one line per missing item.
        ArrayList<String> labels = new ArrayList<>();
        for (String id : missingItems) {
            MenuItemObject item = productsMap.get(id);
            labels.add(item != null ? item.getLabel() : id);
        }
        // A plain dialog with one dismiss button that only closes it; the labels show one per
        // line.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
            .setTitle(R.string.could_not_place_order)
            .setMessage(android.text.TextUtils.join("\n", labels))
            .setPositiveButton(R.string.dismiss, null)
            .show();
    }

    public double getTotalVatAmount() {
        return totalVatAmount;
    }

    public void setTotalVatAmount(double totalVatAmount) {
        this.totalVatAmount = totalVatAmount;
    }

    // Environment and locale

    public boolean isStaging() {
        return enviroment == 1;
    }

    public boolean canSelectLanguage(FragmentActivity activity) {
        // True with two or more languages; one or none gives false.
        return languages.size() > 1;
    }

    /** Saves the push token of this device, which the credibility check sends. */
    public void updateToken(Context context, String token) {
        // Writes through the context given, not appContext, so it works before appContext is set.
        storage.PreferenceManager.put(context, UserKeys.PUSH_TOKEN.getKey(), token);
    }

    /** Drops the taken link, also the copy kept in the preferences that a later start reads back. */
    public void clearDifferedLink() {
        differedLink = null;
        preferences.AppPreferences.put(null, "differedLink", null);
    }

    public boolean servicesLoaded() {
        // An initialized marketplace with no stores counts as not loaded.
        return servicesInitialized && !servicesMap.isEmpty();
    }

    /**
     * Whether a user is signed in: a guest is asked to sign in first, and a signed-in user without
     * a name or an email is asked for them (the credibility's user validity) at checkout.
     */
    public boolean hasDetails() {
        return Utilities.isLoggedIn();
    }

    public Alerts getAlerts(String displayType) {
        // First alert whose display type equals the given one ignoring case, e.g. "popup" finds
        // "POPUP"; null when none matches. The argument must not be null, since equalsIgnoreCase
        // is called on it.
        for (Alerts alert : alerts) {
            if (displayType.equalsIgnoreCase(alert.getDisplayType())) {
                return alert;
            }
        }
        return null;
    }

    // Catalogue

    public void initializeServices(List<ServiceObject> services) {
        // Both maps are cleared first, so stores absent from the new list disappear, and a later
        // store with the same slug or id replaces an earlier one in that map. Call this before
        // initializeProducts, which looks stores up in servicesMapById.
        servicesMap.clear();
        servicesMapById.clear();
        for (ServiceObject service : services) {
            servicesMap.put(service.getSlug(), service);
            servicesMapById.put(service.getId(), service);
        }
        // The first store in list order, or null for an empty list.
        singleStoreService = services.isEmpty() ? null : services.get(0);
    }

    /** Indexes the products by id and links each to its store; clear drops the previous ones. */
    public void initializeProducts(List<MenuItemObject> items, boolean clear) {
        // With clear false the new products are added, and one whose id is already present
        // replaces the old entry.
        if (clear) {
            productsMap.clear();
        }
        for (MenuItemObject item : items) {
            // The store link is set again on each call and becomes null when the product's store
            // is not in servicesMapById.
            item.setService(servicesMapById.get(item.getServiceId()));
            productsMap.put(item.getId(), item);
        }
    }

    /** Fills each store's categories and sub categories with the products that name them. */
    public void initializeCategories() {
        // The first pass empties every category and sub category, so a second call does not add
        // items twice.
        for (ServiceObject service : servicesMap.values()) {
            if (service.getCategories() == null) {
                continue;
            }
            for (MenuCategoryObject category : service.getCategories()) {
                category.getItems().clear();
                if (category.getSubcategories() != null) {
                    for (MenuCategoryObject sub : category.getSubcategories()) {
                        sub.getItems().clear();
                    }
                }
            }
        }
        // The second pass files each product; productsMap is a HashMap, so items land in its
        // iteration order, not load order. Products with no store, or a store without categories,
        // are skipped.
        for (MenuItemObject item : productsMap.values()) {
            ServiceObject service = item.getService();
            if (service == null || service.getCategories() == null) {
                continue;
            }
            for (MenuCategoryObject category : service.getCategories()) {
                // E.g. a product with category C and sub category S, in a store whose category C
                // holds sub S, goes into both; if S is not under C it goes into C alone, and a
                // product whose category its store lacks goes nowhere.
                if (category.getId() != null && category.getId().equals(item.getCategoryId())) {
                    category.getItems().add(item);
                    if (category.getSubcategories() != null) {
                        for (MenuCategoryObject sub : category.getSubcategories()) {
                            if (sub.getId() != null && sub.getId().equals(item.getSubCategoryId())) {
                                sub.getItems().add(item);
                            }
                        }
                    }
                }
            }
        }
    }

    public void initializeTags(List<MarketTag> tags) {
        // Cleared first; of two tags with one id, the later one stays.
        tagsMap.clear();
        for (MarketTag tag : tags) {
            tagsMap.put(tag.getId(), tag);
        }
    }

    public void buildHomePageSections(List<HomePageCategoryBean> sections) {
        // The home page object stays the same; only its items change, in the order given.
        homePage.clear();
        homePage.getItems().addAll(sections);
    }

    public void buildSearchPageSections(List<SearchPageCategoryBean> sections) {
        searchPage.clear();
        searchPage.getItems().addAll(sections);
    }

    public void buildFavorites() {
        // Both lists are rebuilt from favoriteIds; ids of products not loaded are skipped.
        favoritesProducts.clear();
        favorites.clear();
        for (String id : favoriteIds) {
            MenuItemObject item = productsMap.get(id);
            if (item != null) {
                item.setFavorite(true);
                favoritesProducts.add(item);
                // Each store is added once, in order of first appearance: products A, B, C of
                // stores X, Y, X give stores X, Y.
                if (item.getService() != null && !favorites.contains(item.getService())) {
                    favorites.add(item.getService());
                }
            }
        }
    }

    public void buildFavoriteStores() {
        // Rebuilt in the order of favoriteStoresIds, skipping stores that are not loaded.
        favoriteStores.clear();
        for (String id : favoriteStoresIds) {
            ServiceObject store = servicesMapById.get(id);
            if (store != null) {
                favoriteStores.add(store);
            }
        }
    }

    /** Marks the products that the stores' inventory lists as out of stock. */
    public void updateInventory(InventoryResponse inventory) {
        // A null response or a null list does nothing.
        if (inventory == null || inventory.getOutOfStock() == null) {
            return;
        }
        for (String id : inventory.getOutOfStock()) {
            MenuItemObject item = productsMap.get(id);
            if (item != null) {
                // Only sets out of stock: products not listed keep the flag they already had, and
                // ids not loaded are ignored.
                item.setOutOfStock(true);
            }
        }
    }

    public MenuItemObject findMenuItemById(String id) {
        // The three finders give null for a null key rather than asking the map.
        return id == null ? null : productsMap.get(id);
    }

    public ServiceObject findProviderById(String id) {
        return id == null ? null : servicesMapById.get(id);
    }

    public ServiceObject findProviderByName(String slug) {
        return slug == null ? null : servicesMap.get(slug);
    }

    public List<MenuItemObject> getProductsFromSameCategory(MenuItemObject product) {
        ArrayList<MenuItemObject> list = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // Same category and same store, leaving out the product itself by identity. A product
            // with a null category or store id gets an empty list, since equals with null matches
            // nothing.
            if (item != product && item.getCategoryId() != null && item.getCategoryId().equals(product.getCategoryId())
                && item.getServiceId() != null && item.getServiceId().equals(product.getServiceId())) {
                list.add(item);
            }
        }
        return list;
    }

    public List<MenuItemObject> getProductsFromSameSubCategory(MenuItemObject product) {
        ArrayList<MenuItemObject> list = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // As above, on the sub category; items with no sub category are never matched.
            if (item != product && item.getSubCategoryId() != null && item.getSubCategoryId().equals(product.getSubCategoryId())
                && item.getServiceId() != null && item.getServiceId().equals(product.getServiceId())) {
                list.add(item);
            }
        }
        return list;
    }

    /** Products of a store section, by the section's id. */
    public List<MenuItemObject> getProductsFromSameSubCategory(String sectionId) {
        ArrayList<MenuItemObject> list = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // Matches across every store, on either the sub category or the category id, so a
            // section id used by two stores gathers both stores' products. sectionId must not be
            // null.
            if (sectionId.equals(item.getSubCategoryId()) || sectionId.equals(item.getCategoryId())) {
                list.add(item);
            }
        }
        return list;
    }

    /** Cart items of a store that carry the tag; with include false, the store's products that do. */
    public List<MenuItemObject> findItemsWithTag(ServiceObject service, String tag, boolean inCart) {
        ArrayList<MenuItemObject> list = new ArrayList<>();
        // inCart true scans the cart lines, false a copy of all loaded products; a null service
        // matches every store, and products with null tags are skipped. E.g. a cart with two lines
        // tagged t from one store and one from another gives two for that store.
        for (MenuItemObject item : inCart ? cart : new ArrayList<>(productsMap.values())) {
            if (item.getTags() != null && item.getTags().contains(tag)
                && (service == null || service.getId().equals(item.getServiceId()))) {
                list.add(item);
            }
        }
        return list;
    }

    // Addresses

    public AddressObject findAddress(String code) {
        // First saved address with this code; a null code finds nothing.
        for (AddressObject address : locations) {
            if (code != null && code.equals(address.getCode())) {
                return address;
            }
        }
        return null;
    }

    public void addLocation(AddressObject address) {
        // An address with the same code is replaced and moves to the end: A, B, C with a new B
        // gives A, C, B.
        AddressObject existing = findAddress(address.getCode());
        if (existing != null) {
            locations.remove(existing);
        }
        locations.add(address);
    }

    public void addLocations(List<AddressObject> addresses) {
        // A null list leaves the saved addresses as they were; an empty one clears them.
        if (addresses == null) {
            return;
        }
        locations.clear();
        locations.addAll(addresses);
    }

    public void removeLocation(AddressObject address) {
        // The list is searched with equals, but the current address is cleared only when it is the
        // very object passed.
        locations.remove(address);
        if (currentAddress == address) {
            currentAddress = null;
        }
    }

    // Cart

    public boolean isCartEmpty() {
        return cart.isEmpty();
    }

    public boolean isCartUsed() {
        return !cart.isEmpty();
    }

    /** The product's basket line: the product itself, the line with its choices, else its last line (a product's row counts them all). */
    public MenuItemObject findInBasket(MenuItemObject product) {
        // lineFor first; failing that, the cart is scanned from the end for the last line with the
        // product's id. E.g. cart P red, Q, P blue and product P with green chosen gives P blue;
        // no line of P at all gives null.
        MenuItemObject line = lineFor(product);
        for (int i = cart.size() - 1; line == null && i >= 0; i--) {
            if (cart.get(i).getId().equals(product.getId())) {
                line = cart.get(i);
            }
        }
        return line;
    }

    /** What a product's row changes: for a product with options that is not a line itself, the basket line findInBasket gives. */
    public MenuItemObject rowLine(MenuItemObject row) {
        // A product without customizations always gives the row itself; with them, the basket line
        // if there is one, else the row.
        MenuItemObject line = row.hasCustomizations() ? findInBasket(row) : null;
        return line != null ? line : row;
    }

    private MenuItemObject lineFor(MenuItemObject product) {
        for (MenuItemObject item : cart) {
            // A basket line is the product with the same options chosen.
            if (item == product || item.getId().equals(product.getId()) && item.getSelectedCustomizations().equals(product.getSelectedCustomizations())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds every line of the product whatever its choices: lines of 2 and 1 give 3, and an id with
     * no lines gives 0.
     */
    public int getBasketItemCountById(String id) {
        int count = 0;
        for (MenuItemObject item : cart) {
            if (item.getId().equals(id)) {
                count += item.getItemsOrdered();
            }
        }
        return count;
    }

    /**
     * Sets how many of a product the cart holds (0 removes it); a copy of a product adds its count
     * to the line with its choices, and takes it off that line again when its count or choices
     * change. The cart holds one store's products: a product of another store first asks to empty
     * the cart, and the listener hears of the product once the user agrees. Returns whether the
     * cart changed now.
     */
    public boolean addToCart(FragmentActivity activity, MenuItemObject productItem, int itemsOrdered,
                             CollectionData collectionData, ItemClickListener<Object> listener) {
        ServiceObject service = productItem.getService();
        // The store check needs a non-empty cart with a known store and a product with a store; a
        // product with no store is added without asking.
        if (!cart.isEmpty() && cartService != null && service != null && !cartService.getId().equals(service.getId())) {
            // The dialog names the cart's store in its message; declining leaves the cart as it
            // was and the listener is not called.
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.title_clear_cart)
                .setMessage(activity.getString(R.string.clear_cart_subtitle, cartService.getLabel()))
                .setNegativeButton(R.string.dont_clear_cart, null)
                .setPositiveButton(R.string.yes_clear_cart, (dialog, which) -> {
                    // clearCart(true) also tells the event manager the cart changed, before the
                    // product goes in.
                    clearCart(true);
                    // The cart is empty now, so this call passes the store check and adds the
                    // product at once.
                    addToCart(activity, productItem, itemsOrdered, collectionData, null);
                    // Every shown row and the badge show the basket as it is now.
                    EventManager.Companion.getInstance().updateGridItem(productItem.getId());
                    if (listener != null) {
                        listener.click(productItem);
                    }
                })
                .show();
            // False now: the cart changes only later, if the user agrees.
            return false;
        }
        // A negative count is taken as 0, which removes the product.
        int count = Math.max(0, itemsOrdered);
        // A positive stock caps the count and a stock of 0 or less means no cap: stock 5 with
        // count 6 returns false and leaves the cart untouched.
        if (productItem.getStock() > 0 && count > productItem.getStock()) {
            return false;
        }
        // The copy's count so far comes off the line that holds it, then its count goes to the
        // line with its choices now, or it becomes a line of its own.
        int before = productItem.getItemsOrdered();
        // at is the product's place when it is a line itself. Otherwise the line holding its count
        // is the one lineFor finds when no basketLine is recorded, else the recorded basketLine
        // while holdsOf(cart) is true, else none.
        int at = cart.indexOf(productItem);
        MenuItemObject held = at >= 0 ? productItem : productItem.basketLine == null ? lineFor(productItem)
                : productItem.holdsOf(cart) ? productItem.basketLine : null;
        if (held != null) {
            // The count the copy added before comes off, never below 0: a line at 5 whose copy had
            // added 2 drops to 3.
            held.setItemsOrdered(Math.max(0, held.getItemsOrdered() - before));
            // The product's own line, or a line left at 0, leaves the cart.
            if (held == productItem || held.getItemsOrdered() == 0) {
                cart.remove(held);
            }
        }
        productItem.setItemsOrdered(count);
        // Looked up after the removal, so the copy finds the line matching its choices now; a
        // count of 0 looks for none.
        MenuItemObject line = count > 0 ? lineFor(productItem) : null;
        // The copy remembers the line and that line's choices, which later calls use to find where
        // its count went.
        productItem.basketLine = line;
        productItem.basketChoices = line != null ? line.getSelectedCustomizations() : null;
        // A matching line takes the count and the copy stays out of the cart; otherwise the
        // product becomes a line, at its old index when it was one, else at the end. E.g. cart A,
        // B, C with B going from 2 to 4 and no other matching line stays A, B, C with B at 4.
        if (line != null) {
            line.setItemsOrdered(line.getItemsOrdered() + count);
        } else if (count > 0) {
            cart.add(at >= 0 ? at : cart.size(), productItem);
        }
        // An empty cart drops the store; otherwise the product's store, or the earlier one when
        // the product has none.
        cartService = cart.isEmpty() ? null : (service != null ? service : cartService);
        // Each accepted change drops the cached basket parameters, recounts itemCount and saves
        // the cart.
        previousCalculateBasketParam = null;
        itemCount = countCartItems();
        saveCartToStorage();
        return true;
    }

    /** One more of the cart line with this hash (same product, same choices), within its stock; false when none has it. */
    public boolean foundAndIncremented(int hash, Context context) {
        for (MenuItemObject item : cart) {
            // Lines match by hashCode, so MenuItemObject's hashCode decides what counts as the
            // same line. A line with a positive stock already at that stock is passed over; the
            // first match within stock is raised by one and the rest are left.
            if (item.hashCode() == hash && (item.getStock() <= 0 || item.getItemsOrdered() < item.getStock())) {
                item.setItemsOrdered(item.getItemsOrdered() + 1);
                previousCalculateBasketParam = null;
                itemCount = countCartItems();
                saveCartToStorage();
                return true;
            }
        }
        // False when no line matches or every match is at its stock.
        return false;
    }

    public void clearCart(boolean notify) {
        // Counts are zeroed before the clear because restored lines are the very products in
        // productsMap, which would otherwise keep a count after leaving the cart.
        for (MenuItemObject item : cart) {
            item.setItemsOrdered(0);
        }
        cart.clear();
        cartToBeUpdated.clear();
        cartService = null;
        previousCalculateBasketParam = null;
        itemCount = 0;
        subtotalPrice = 0;
        totalPrice = 0;
        amountDue = 0;
        discount = 0;
        // The empty cart is saved, so a restart does not bring the old one back.
        saveCartToStorage();
        // With notify false the event manager is not told.
        if (notify) {
            EventManager.Companion.getInstance().updateCart();
        }
    }

    /**
     * Total units across lines, not the number of lines.
     */
    private int countCartItems() {
        int count = 0;
        for (MenuItemObject item : cart) {
            count += item.getItemsOrdered();
        }
        return count;
    }

    /** The product and the category a store's page opens at, once. */
    private MenuItemObject goToItem;
    private String goToCategory;
    /** True while the marketplace takes no orders. */
    private boolean closed;

    public MenuItemObject getGoToItem() {
        return goToItem;
    }

    public void setGoToItem(MenuItemObject goToItem) {
        this.goToItem = goToItem;
    }

    public String getGoToCategory() {
        return goToCategory;
    }

    public void setGoToCategory(String goToCategory) {
        this.goToCategory = goToCategory;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** The image of the home page item named like the category, for a category without one. */
    public String getCategoryImageFromHomePageItems(String label) {
        // Only HomePageCategoryBean sections are searched, in page order; the first item whose
        // label equals the given one ignoring case gives its image, and a null label or no match
        // gives null.
        for (Object section : homePage.getItems()) {
            if (section instanceof HomePageCategoryBean) {
                for (HomePageItemBean item : ((HomePageCategoryBean) section).items) {
                    if (label != null && label.equalsIgnoreCase(item.getItemLabel())) {
                        return item.getImageUrl();
                    }
                }
            }
        }
        return null;
    }

    /** Refreshes the cart's subtotal and item count after the cart changed. */
    public void calculateBasket() {
        // Total, amount due and discount are left as they were.
        subtotalPrice = calculateSubtotal();
        itemCount = countCartItems();
    }

    public void saveCartToStorage(Context context) {
        saveCartToStorage();
    }

    /** Products recommended to the user across stores. */
    private final ArrayList<MenuItemObject> recommendedProduct = new ArrayList<>();

    public ArrayList<MenuItemObject> getRecommendedProduct() {
        return recommendedProduct;
    }

    /** Sum of the cart lines: each product's price with its customizations, times its count. */
    public double calculateSubtotal() {
        // E.g. lines of 4.50 × 2 and 10.00 × 1 give 19.00; an empty cart gives 0.
        double subtotal = 0;
        for (MenuItemObject item : cart) {
            subtotal += item.getTotalPrice() * item.getItemsOrdered();
        }
        return subtotal;
    }

    public String getSubTotal(Context context) {
        // Formatted in the cart store's currency, or the tenant's when the cart has no store.
        ServiceObject service = cartService;
        return Utilities.formatPrice(context, calculateSubtotal(), service != null ? service.getCurrency() : tenantCurrency);
    }

    public String getItemCount(Context context) {
        int count = countCartItems();
        // The count picks the plural form and is also passed as its format argument.
        return context.getResources().getQuantityString(R.plurals.items_count, count, count);
    }

    public boolean hasVariablePrice() {
        // True as soon as any line has a price range.
        for (MenuItemObject item : cart) {
            if (item.getHasPriceRange()) {
                return true;
            }
        }
        return false;
    }

    /** The cart grouped for display: each category's header followed by its lines. */
    public List<IProductItem> getBasketItemsWithCategories() {
        ArrayList<IProductItem> list = new ArrayList<>();
        ArrayList<String> categories = new ArrayList<>();
        for (MenuItemObject item : cart) {
            // Lines with no category share the empty name, which gets no header and sits where it
            // first appears.
            String category = item.getCategory() != null ? item.getCategory() : "";
            if (!categories.contains(category)) {
                categories.add(category);
            }
        }
        // Categories in order of first appearance: cart a Fruit, b none, c Fruit gives Fruit
        // header, a, c, b.
        for (String category : categories) {
            if (!category.isEmpty()) {
                // A header row (type 12): the checkout reads its words as a product's category, the basket as its label.
                MenuItemObject header = new MenuItemObject() {
                    @Override
                    public int getItemViewType() {
                        return 12;
                    }
                };
                header.setCategory(category);
                header.setLabel(category);
                list.add(header);
            }
            for (MenuItemObject item : cart) {
                if (category.equals(item.getCategory() != null ? item.getCategory() : "")) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** Keeps the cart's product ids and counts, so a restart finds the same cart. */
    public void saveCartToStorage() {
        // Nothing is saved until appContext is set.
        if (appContext == null) {
            return;
        }
        ArrayList<CartLine> lines = new ArrayList<>();
        for (MenuItemObject item : cart) {
            // Only id and count are written, so on restore each line comes back as the loaded
            // product with that count.
            lines.add(new CartLine(item.getId(), item.getItemsOrdered()));
        }
        LocalStorage.INSTANCE.putPreferences(appContext, CART_KEY, new Gson().toJson(lines));
    }

    /** Refills the cart from the saved lines whose products are loaded. */
    public void loadCartFromStorage() {
        if (appContext == null) {
            return;
        }
        // No saved JSON leaves the cart as it is; otherwise the cart is replaced.
        String json = LocalStorage.INSTANCE.getPref(appContext).getString(CART_KEY, null);
        if (json == null) {
            return;
        }
        List<CartLine> lines = new Gson().fromJson(json, new TypeToken<List<CartLine>>() { }.getType());
        cart.clear();
        for (CartLine line : lines) {
            MenuItemObject item = productsMap.get(line.id);
            // Lines whose product is not loaded or whose count is 0 or less are dropped, so call
            // this after initializeProducts.
            if (item != null && line.count > 0) {
                item.setItemsOrdered(line.count);
                cart.add(item);
                // cartService ends as the store of the last restored line.
                cartService = item.getService();
            }
        }
        // itemCount is recounted; the restored cart is not saved again here.
        itemCount = countCartItems();
    }

    /**
     * Gson writes and reads the field names id and count as the JSON keys, so renaming them leaves
     * saved lines without an id and they are dropped on restore.
     */
    private static final class CartLine {
        final String id;
        final int count;

        CartLine(String id, int count) {
            this.id = id;
            this.count = count;
        }
    }

    // Promo and totals

    public void clearPromoCode() {
        // Also drops the cached basket parameters, so the basket is priced again without the code.
        promo = null;
        hasPromoCodeRedeemed = false;
        previousCalculateBasketParam = null;
    }

    private boolean promoAppliesTo(PromocodeApplication application) {
        // False with no promo; enum constants compare by identity.
        return promo != null && promo.getAppliedOn() == application;
    }

    public boolean hasDiscountOnSubtotal() {
        // True with no promo or a promo with no target, so the subtotal is the default; a DELIVERY
        // promo gives false here and true in hasDiscountOnDelivery.
        return promo == null || promo.getAppliedOn() == null || promoAppliesTo(PromocodeApplication.SUBTOTAL);
    }

    public boolean hasDiscountOnDelivery() {
        return promoAppliesTo(PromocodeApplication.DELIVERY);
    }

    public boolean hasDiscountOnTotal() {
        return promoAppliesTo(PromocodeApplication.TOTAL);
    }

    public String getAmountDueLabel(Context context) {
        // Currency of the cart's store, else of the active store, else the tenant's.
        ServiceObject service = cartService != null ? cartService : activeService;
        return Utilities.formatPrice(context, amountDue, service != null ? service.getCurrency() : tenantCurrency);
    }
}
