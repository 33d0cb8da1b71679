/*
 * Maps layout resource ids to data-binding classes for the views inflated from those layouts, as
 * the androidx DataBinderMapper contract asks. A static SparseIntArray turns each R.layout id into
 * a dense local number from 1 to 117. getDataBinder splits that number into blocks of fifty and
 * switches on it. It then checks that the root view's tag reads "layout/<name>_0" and constructs
 * the matching binding, handing numbers above 100 to getDataBinderForHighIds. Unknown layouts
 * yield null, a missing tag raises RuntimeException and a wrong tag raises
 * IllegalArgumentException, while the reverse paths turn a tag back into a layout id through
 * reflection on R.layout, and a small variable id into a name from BR_NAMES.
 */
package com.dravirel.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.dravirel.module.databinding.ActivityAddCardBindingImpl;
import com.dravirel.module.databinding.ActivityAddCardBobBindingImpl;
import com.dravirel.module.databinding.ActivityAuthBindingImpl;
import com.dravirel.module.databinding.ActivityFinalGridBindingImpl;
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBindingImpl;
import com.dravirel.module.databinding.AdditivePopItemBindingImpl;
import com.dravirel.module.databinding.AddressDetailsPopupBindingImpl;
import com.dravirel.module.databinding.BannerFragmentBindingImpl;
import com.dravirel.module.databinding.BasketFragmentBindingImpl;
import com.dravirel.module.databinding.BasketRowItemBindingImpl;
import com.dravirel.module.databinding.CheckoutFragmentBindingImpl;
import com.dravirel.module.databinding.CheckoutRowItemBindingImpl;
import com.dravirel.module.databinding.ContactUsSheetBindingImpl;
import com.dravirel.module.databinding.FragmentAccountInfoBindingImpl;
import com.dravirel.module.databinding.FragmentBusinessInformationBindingImpl;
import com.dravirel.module.databinding.FragmentCreateDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentCuisinesBindingImpl;
import com.dravirel.module.databinding.FragmentDravirelPickerBindingImpl;
import com.dravirel.module.databinding.FragmentEditDravirelBindingImpl;
import com.dravirel.module.databinding.FragmentEmailBindingImpl;
import com.dravirel.module.databinding.FragmentEmailSuccessBindingImpl;
import com.dravirel.module.databinding.FragmentEmailTroubleBindingImpl;
import com.dravirel.module.databinding.FragmentFavoriteStoresBindingImpl;
import com.dravirel.module.databinding.FragmentFavoritesBindingImpl;
import com.dravirel.module.databinding.FragmentFiltersBindingImpl;
import com.dravirel.module.databinding.FragmentHomeContainerBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderCollapseBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderToolbarBindingImpl;
import com.dravirel.module.databinding.FragmentMyAddressesBindingImpl;
import com.dravirel.module.databinding.FragmentMyPaymentMethodsBindingImpl;
import com.dravirel.module.databinding.FragmentMyProductsBindingImpl;
import com.dravirel.module.databinding.FragmentOosSheetBindingImpl;
import com.dravirel.module.databinding.FragmentOrderPaymentPendingBindingImpl;
import com.dravirel.module.databinding.FragmentPageObjectBindingImpl;
import com.dravirel.module.databinding.FragmentRecentOrdersBindingImpl;
import com.dravirel.module.databinding.FragmentSettingsBindingImpl;
import com.dravirel.module.databinding.FragmentSplashBindingImpl;
import com.dravirel.module.databinding.FragmentTimePickerBindingImpl;
import com.dravirel.module.databinding.FragmentWalletBindingImpl;
import com.dravirel.module.databinding.HomeFragmentBindingImpl;
import com.dravirel.module.databinding.HomePageBannersBindingImpl;
import com.dravirel.module.databinding.HomePageBannersItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockBindingImpl;
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.HomePageFullItemBindingImpl;
import com.dravirel.module.databinding.HomePageNoServiceStorePickupBindingImpl;
import com.dravirel.module.databinding.HomePageNoServicesBindingImpl;
import com.dravirel.module.databinding.HomePageProductsBindingImpl;
import com.dravirel.module.databinding.HomePageProvidersBindingImpl;
import com.dravirel.module.databinding.HomePageStoresBindingImpl;
import com.dravirel.module.databinding.ItemCuisineHorizontalBindingImpl;
import com.dravirel.module.databinding.ItemCuisineVerticalBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreBindingImpl;
import com.dravirel.module.databinding.ItemFavoriteStoreProductBindingImpl;
import com.dravirel.module.databinding.ItemNoResultsBindingImpl;
import com.dravirel.module.databinding.ItemProductFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreFeedbackBindingImpl;
import com.dravirel.module.databinding.ItemStoreTagsBindingImpl;
import com.dravirel.module.databinding.ItemsCheckoutCategoryHeaderBindingImpl;
import com.dravirel.module.databinding.ItemsGridviewSubheaderBindingImpl;
import com.dravirel.module.databinding.ListItemTimePickerBindingImpl;
import com.dravirel.module.databinding.ListPopupItemBindingImpl;
import com.dravirel.module.databinding.ListResultItemBindingImpl;
import com.dravirel.module.databinding.ListSectionCategoryBindingImpl;
import com.dravirel.module.databinding.ListSectionHeaderBindingImpl;
import com.dravirel.module.databinding.ListSubcategoryItemBindingImpl;
import com.dravirel.module.databinding.LoginFragmentBindingImpl;
import com.dravirel.module.databinding.MainActivityBindingImpl;
import com.dravirel.module.databinding.NokAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NokListAlertLayoutBindingImpl;
import com.dravirel.module.databinding.NotifyMeItemsFragmentBindingImpl;
import com.dravirel.module.databinding.OTPFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.OrderDetailsItemBindingImpl;
import com.dravirel.module.databinding.OrderHistoryFragmentBindingImpl;
import com.dravirel.module.databinding.OrderHistoryItemBindingImpl;
import com.dravirel.module.databinding.OrderProcessFragmentBindingImpl;
import com.dravirel.module.databinding.PageFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneAuthFragmentBindingImpl;
import com.dravirel.module.databinding.PhoneOtpFragmentBindingImpl;
import com.dravirel.module.databinding.PickDropActivityBindingImpl;
import com.dravirel.module.databinding.PickDropDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.PickupStoreSheetBindingImpl;
import com.dravirel.module.databinding.ProductFragmentBindingImpl;
import com.dravirel.module.databinding.ProductItemBindingImpl;
import com.dravirel.module.databinding.ProductItemHeaderBindingImpl;
import com.dravirel.module.databinding.ProductListLayoutBindingImpl;
import com.dravirel.module.databinding.ProductReplaceItemBindingImpl;
import com.dravirel.module.databinding.ProductsCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileWebviewActivityBindingImpl;
import com.dravirel.module.databinding.ProgressLayoutBindingImpl;
import com.dravirel.module.databinding.ProviderCellViewBindingImpl;
import com.dravirel.module.databinding.ProviderHeaderViewBindingImpl;
import com.dravirel.module.databinding.ProvidersFragmentBindingImpl;
import com.dravirel.module.databinding.SearchFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionFragmentBindingImpl;
import com.dravirel.module.databinding.SearchPageCollectionItemBindingImpl;
import com.dravirel.module.databinding.SearchPageStoresBindingImpl;
import com.dravirel.module.databinding.ServicesFilterItemBindingImpl;
import com.dravirel.module.databinding.SheetAddressLayoutBindingImpl;
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBindingImpl;
import com.dravirel.module.databinding.SheetPaymentLayoutBindingImpl;
import com.dravirel.module.databinding.SheetProductRemoveBindingImpl;
import com.dravirel.module.databinding.SheetProductRepeatBindingImpl;
import com.dravirel.module.databinding.SheetProductReplaceBindingImpl;
import com.dravirel.module.databinding.ShortcutCellLayoutBindingImpl;
import com.dravirel.module.databinding.SubcategoriesItemBindingImpl;
import com.dravirel.module.databinding.TipOptionCellBindingImpl;
import com.dravirel.module.databinding.UserInfoFragmentBindingImpl;
import com.dravirel.module.databinding.ViewGridBindingImpl;

import app.databinding.FeedbackFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

import com.dravirel.module.databinding.OnboardingActivityBindingImpl;

/**
 * Answers the androidx DataBinderMapper calls for the layouts listed here, and collectDependencies
 * names one further mapper from the androidx library. All state is static and is filled once in
 * the static initializer. Instances hold no fields of their own, so any number of them give the
 * same answers. Keep three things in step: the constants, the lookup entries and the switch cases.
 * A layout missing from any one of them makes getDataBinder return null or throw instead of
 * building a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 117. Zero must stay unused, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads any value not above 0
   * as an unknown layout. A layout given the number 0 would never be reached.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 1;
  private static final int LAYOUT_ACTIVITYADDCARDBOB = 2;
  private static final int LAYOUT_ACTIVITYFINALGRID = 3;
  private static final int LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED = 4;
  private static final int LAYOUT_ADDITIVEPOPITEM = 5;
  private static final int LAYOUT_ADDRESSDETAILSPOPUP = 6;
  private static final int LAYOUT_BANNERDETAILSFRAGMENT = 7;
  private static final int LAYOUT_BASEACTIVITY = 8;
  private static final int LAYOUT_BASKETFRAGMENT = 9;
  private static final int LAYOUT_BASKETROWITEM = 10;
  private static final int LAYOUT_CHECKOUTFRAGMENT = 11;
  private static final int LAYOUT_CHECKOUTROWITEM = 12;
  private static final int LAYOUT_CONTACTUSSHEET = 13;
  private static final int LAYOUT_FAVORITESFRAGMENT = 14;
  private static final int LAYOUT_FEEDBACKFRAGMENT = 15;
  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 16;
  private static final int LAYOUT_FRAGMENTBUSINESSINFORMATION = 17;
  /**
   * The lookup and getDataBinder pair this constant with layout fragment_create_dravirel and with
   * FragmentCreateDravirelBindingImpl. The constant's spelling does not follow the layout name, so
   * trace this layout by its number, 18, rather than by name. The same holds for numbers 20 and 21
   * just below.
   */
  private static final int LAYOUT_FRAGMENTCREATEEDDRESS = 18;
  private static final int LAYOUT_FRAGMENTCUISINES = 19;
  private static final int LAYOUT_FRAGMENTEDDRESSPICKER = 20;
  private static final int LAYOUT_FRAGMENTEDITEDDRESS = 21;
  private static final int LAYOUT_FRAGMENTEMAIL = 22;
  private static final int LAYOUT_FRAGMENTEMAILSUCCESS = 23;
  private static final int LAYOUT_FRAGMENTEMAILTROUBLE = 24;
  private static final int LAYOUT_FRAGMENTFAVORITESTORES = 25;
  private static final int LAYOUT_FRAGMENTFILTERS = 26;
  private static final int LAYOUT_FRAGMENTHOMECONTAINER = 27;
  private static final int LAYOUT_FRAGMENTHOMEHEADERCOLLAPSE = 28;
  private static final int LAYOUT_FRAGMENTHOMEHEADERTOOLBAR = 29;
  private static final int LAYOUT_FRAGMENTLOGIN = 30;
  private static final int LAYOUT_FRAGMENTMYADDRESSES = 31;
  private static final int LAYOUT_FRAGMENTMYPAYMENTMETHODS = 32;
  private static final int LAYOUT_FRAGMENTMYPRODUCTS = 33;
  private static final int LAYOUT_FRAGMENTORDERPAYMENTPENDING = 34;
  private static final int LAYOUT_FRAGMENTORDERPROCESS = 35;
  private static final int LAYOUT_FRAGMENTPAGEOBJECT = 36;
  private static final int LAYOUT_FRAGMENTRECENTORDERS = 37;
  private static final int LAYOUT_FRAGMENTSETTINGS = 38;
  private static final int LAYOUT_FRAGMENTSPLASH = 39;
  private static final int LAYOUT_FRAGMENTWALLET = 40;
  private static final int LAYOUT_HOMEFRAGMENT = 41;
  private static final int LAYOUT_HOMEPAGEBANNERS = 42;
  private static final int LAYOUT_HOMEPAGEBANNERSITEM = 43;
  private static final int LAYOUT_HOMEPAGEBLOCK = 44;
  private static final int LAYOUT_HOMEPAGEBLOCKETAFULLITEM = 45;
  private static final int LAYOUT_HOMEPAGEBLOCKITEMFULL = 46;
  private static final int LAYOUT_HOMEPAGEBLOCKITEMFULLBOTTOMTEXT = 47;
  private static final int LAYOUT_HOMEPAGEBLOCKITEMFULLCENTERALTEXT = 48;
  private static final int LAYOUT_HOMEPAGEBLOCKITEMWHITE = 49;
  /**
   * Number 50 is the last one the first block of getDataBinder handles, since (50 - 1) / 50 = 0.
   * Any layout numbered 1 to 50 must have its case in that block's switch, or the block returns
   * null for it.
   */
  private static final int LAYOUT_HOMEPAGEFULLITEM = 50;
  /**
   * Number 51 opens the second block: (51 - 1) / 50 = 1. Inserting a layout before this point
   * shifts later numbers across the block boundary, so a case would have to move into the other
   * switch along with its number.
   */
  private static final int LAYOUT_HOMEPAGENOSERVICES = 51;
  private static final int LAYOUT_HOMEPAGENOSERVICESTOREPICKUP = 52;
  private static final int LAYOUT_HOMEPAGEPRODUCTS = 53;
  private static final int LAYOUT_HOMEPAGEPROVIDERS = 54;
  private static final int LAYOUT_HOMEPAGESTORES = 55;
  private static final int LAYOUT_ITEMCUISINEHORIZONTAL = 56;
  private static final int LAYOUT_ITEMCUISINEVERTICAL = 57;
  private static final int LAYOUT_ITEMFAVORITESTORE = 58;
  private static final int LAYOUT_ITEMFAVORITESTOREPRODUCT = 59;
  private static final int LAYOUT_ITEMNORESULTS = 60;
  private static final int LAYOUT_ITEMPRODUCTFEEDBACK = 61;
  private static final int LAYOUT_ITEMSTOREFEEDBACK = 62;
  private static final int LAYOUT_ITEMSTORETAGS = 63;
  private static final int LAYOUT_ITEMSCHECKOUTCATEGORYHEADER = 64;
  private static final int LAYOUT_ITEMSGRIDVIEWSUBHEADER = 65;
  private static final int LAYOUT_LISTITEMTIMEPICKER = 66;
  private static final int LAYOUT_LISTPOPUPITEM = 67;
  private static final int LAYOUT_LISTRESULTITEM = 68;
  private static final int LAYOUT_LISTSECTIONCATEGORY = 69;
  private static final int LAYOUT_LISTSECTIONHEADER = 70;
  private static final int LAYOUT_LISTSUBCATEGORYITEM = 71;
  private static final int LAYOUT_MAINACTIVITY = 72;
  private static final int LAYOUT_NOKALERTLAYOUT = 73;
  private static final int LAYOUT_NOKLISTALERTLAYOUT = 74;
  private static final int LAYOUT_NOTIFYMEITEMSFRAGMENT = 75;
  private static final int LAYOUT_ONBOARDINGACTIVITY = 76;
  private static final int LAYOUT_OOSSHEET = 77;
  private static final int LAYOUT_ORDERDETAILSFRAGMENT = 78;
  private static final int LAYOUT_ORDERDETAILSITEM = 79;
  private static final int LAYOUT_ORDERHISTORYFRAGMENT = 80;
  private static final int LAYOUT_ORDERHISTORYITEM = 81;
  private static final int LAYOUT_OTPFRAGMENT = 82;
  private static final int LAYOUT_PAGEFRAGMENT = 83;
  private static final int LAYOUT_PHONEAUTHFRAGMENT = 84;
  private static final int LAYOUT_PHONEOTPFRAGMENT = 85;
  private static final int LAYOUT_PICKDROPACTIVITY = 86;
  private static final int LAYOUT_PICKDROPDETAILSFRAGMENT = 87;
  private static final int LAYOUT_PRODUCTCUSTOMIZATIONREPLACESHEET = 88;
  private static final int LAYOUT_PRODUCTFRAGMENT = 89;
  private static final int LAYOUT_PRODUCTITEM = 90;
  private static final int LAYOUT_PRODUCTITEMHEADER = 91;
  private static final int LAYOUT_PRODUCTLISTLAYOUT = 92;
  private static final int LAYOUT_PRODUCTREPLACEITEM = 93;
  private static final int LAYOUT_PRODUCTSCOLLECTIONFRAGMENT = 94;
  private static final int LAYOUT_PROFILEFRAGMENT = 95;
  private static final int LAYOUT_PROFILEWEBVIEWACTIVITY = 96;
  private static final int LAYOUT_PROGRESSLAYOUT = 97;
  private static final int LAYOUT_PROVIDERCELLVIEW = 98;
  private static final int LAYOUT_PROVIDERHEADERVIEW = 99;
  /**
   * Number 100 is the last one in the second block, since (100 - 1) / 50 = 1. The next number,
   * 101, already falls into block 2.
   */
  private static final int LAYOUT_PROVIDERSFRAGMENT = 100;
  /**
   * Numbers 101 to 117 give block 2, which getDataBinder hands whole to getDataBinderForHighIds.
   * Layouts appended after 117 also land there up to 150. Number 151 would give block 3, which
   * getDataBinder has no branch for, so it would answer null.
   */
  private static final int LAYOUT_SEARCHFRAGMENT = 101;
  private static final int LAYOUT_SEARCHPAGECOLLECTIONFRAGMENT = 102;
  private static final int LAYOUT_SEARCHPAGECOLLECTIONITEM = 103;
  private static final int LAYOUT_SEARCHPAGESTORES = 104;
  private static final int LAYOUT_SERVICESFILTERITEM = 105;
  private static final int LAYOUT_SHEETADDRESSLAYOUT = 106;
  private static final int LAYOUT_SHEETLISTPOPUPITEMNOIMAGELAYOUT = 107;
  private static final int LAYOUT_SHEETPAYMENTLAYOUT = 108;
  private static final int LAYOUT_SHEETPICKUPSTORE = 109;
  private static final int LAYOUT_SHEETPRODUCTREMOVELAYOUT = 110;
  private static final int LAYOUT_SHEETPRODUCTREPEATLAYOUT = 111;
  private static final int LAYOUT_SHORTCUTCELLLAYOUT = 112;
  private static final int LAYOUT_SUBCATEGORIESITEM = 113;
  private static final int LAYOUT_TIMEPICKERFRAGMENT = 114;
  private static final int LAYOUT_TIPOPTIONCELL = 115;
  private static final int LAYOUT_USERINFOFRAGMENT = 116;
  /**
   * This is the highest number in use. It equals the count of lookup entries, 117, which is also
   * the initial capacity given to the SparseIntArray below.
   */
  private static final int LAYOUT_VIEWGRID = 117;
  /**
   * Maps each layout resource id read from R.layout to its dense local number. The field is
   * public, static and mutable, and is filled once in the static initializer. Both getDataBinder
   * overloads read it, and so does layoutIdOfTag through getLayoutId. A SparseIntArray keeps int
   * keys unboxed and answers get with 0 when a key is absent, which the > 0 checks elsewhere rely
   * on. The capacity of 117 matches the number of put calls.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);
  static {
    // Each put keys on a layout resource id and stores the local number from the constants above.
    // Keys must differ, because a second put with a key already present overwrites the earlier
    // value and the first layout becomes unreachable. Only the pairing of key and value matters
    // for lookups; the order of these calls does not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card_bob, LAYOUT_ACTIVITYADDCARDBOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_final_grid, LAYOUT_ACTIVITYFINALGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shared_element_launched, LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additive_pop_item, LAYOUT_ADDITIVEPOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_details_popup, LAYOUT_ADDRESSDETAILSPOPUP);
    // getDataBinder binds layout banner_details_fragment, number 7, with
    // BannerFragmentBindingImpl. The binding class name does not repeat the layout name, so look
    // at the case for number 7 to find it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_details_fragment, LAYOUT_BANNERDETAILSFRAGMENT);
    // getDataBinder binds layout base_activity, number 8, with ActivityAuthBindingImpl rather than
    // with a class named after the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity, LAYOUT_BASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_fragment, LAYOUT_BASKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_row_item, LAYOUT_BASKETROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_fragment, LAYOUT_CHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_row_item, LAYOUT_CHECKOUTROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_sheet, LAYOUT_CONTACTUSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
    // Layout feedback_fragment, number 15, is bound by FeedbackFragmentBindingImpl. That class is
    // imported from app.databinding, not from this module's databinding package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_information, LAYOUT_FRAGMENTBUSINESSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_dravirel, LAYOUT_FRAGMENTCREATEEDDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cuisines, LAYOUT_FRAGMENTCUISINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dravirel_picker, LAYOUT_FRAGMENTEDDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_dravirel, LAYOUT_FRAGMENTEDITEDDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_success, LAYOUT_FRAGMENTEMAILSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_trouble, LAYOUT_FRAGMENTEMAILTROUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_stores, LAYOUT_FRAGMENTFAVORITESTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container, LAYOUT_FRAGMENTHOMECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_header_collapse, LAYOUT_FRAGMENTHOMEHEADERCOLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_header_toolbar, LAYOUT_FRAGMENTHOMEHEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_addresses, LAYOUT_FRAGMENTMYADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_payment_methods, LAYOUT_FRAGMENTMYPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_products, LAYOUT_FRAGMENTMYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_payment_pending, LAYOUT_FRAGMENTORDERPAYMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_process, LAYOUT_FRAGMENTORDERPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_object, LAYOUT_FRAGMENTPAGEOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_orders, LAYOUT_FRAGMENTRECENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_banners, LAYOUT_HOMEPAGEBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_banners_item, LAYOUT_HOMEPAGEBANNERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block, LAYOUT_HOMEPAGEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block_eta_full_item, LAYOUT_HOMEPAGEBLOCKETAFULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block_item_full, LAYOUT_HOMEPAGEBLOCKITEMFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block_item_full_bottom_text, LAYOUT_HOMEPAGEBLOCKITEMFULLBOTTOMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block_item_full_centeral_text, LAYOUT_HOMEPAGEBLOCKITEMFULLCENTERALTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_block_item_white, LAYOUT_HOMEPAGEBLOCKITEMWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_full_item, LAYOUT_HOMEPAGEFULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_no_services, LAYOUT_HOMEPAGENOSERVICES);
    // Layout home_page_pickup_no_service pairs with constant LAYOUT_HOMEPAGENOSERVICESTOREPICKUP,
    // number 52, and is bound by HomePageNoServiceStorePickupBindingImpl. The words of the layout
    // name come in a different order than in the constant and the class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_pickup_no_service, LAYOUT_HOMEPAGENOSERVICESTOREPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_products, LAYOUT_HOMEPAGEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_providers, LAYOUT_HOMEPAGEPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_stores, LAYOUT_HOMEPAGESTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cuisine_horizontal, LAYOUT_ITEMCUISINEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cuisine_vertical, LAYOUT_ITEMCUISINEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_store, LAYOUT_ITEMFAVORITESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_store_product, LAYOUT_ITEMFAVORITESTOREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_results, LAYOUT_ITEMNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_feedback, LAYOUT_ITEMPRODUCTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_feedback, LAYOUT_ITEMSTOREFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_tags, LAYOUT_ITEMSTORETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_checkout_category_header, LAYOUT_ITEMSCHECKOUTCATEGORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_gridview_subheader, LAYOUT_ITEMSGRIDVIEWSUBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_time_picker, LAYOUT_LISTITEMTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_popup_item, LAYOUT_LISTPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_result_item, LAYOUT_LISTRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_category, LAYOUT_LISTSECTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_section_header, LAYOUT_LISTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_subcategory_item, LAYOUT_LISTSUBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nok_alert_layout, LAYOUT_NOKALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nok_list_alert_layout, LAYOUT_NOKLISTALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_me_items_fragment, LAYOUT_NOTIFYMEITEMSFRAGMENT);
    // Layout onboarding_activity, number 76, is bound by OnboardingActivityBindingImpl. Its import
    // sits apart from the other binding imports, at the end of the import list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oos_sheet, LAYOUT_OOSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_fragment, LAYOUT_ORDERDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_details_item, LAYOUT_ORDERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_fragment, LAYOUT_ORDERHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_item, LAYOUT_ORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_fragment, LAYOUT_OTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_fragment, LAYOUT_PAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_auth_fragment, LAYOUT_PHONEAUTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_otp_fragment, LAYOUT_PHONEOTPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_drop_activity, LAYOUT_PICKDROPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_drop_details_fragment, LAYOUT_PICKDROPDETAILSFRAGMENT);
    // Layout product_customization_replace_sheet, number 88, is bound by
    // SheetProductReplaceBindingImpl, a class name unrelated in form to the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_customization_replace_sheet, LAYOUT_PRODUCTCUSTOMIZATIONREPLACESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_fragment, LAYOUT_PRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item, LAYOUT_PRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_item_header, LAYOUT_PRODUCTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_layout, LAYOUT_PRODUCTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_replace_item, LAYOUT_PRODUCTREPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_collection_fragment, LAYOUT_PRODUCTSCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_webview_activity, LAYOUT_PROFILEWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_cell_view, LAYOUT_PROVIDERCELLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_header_view, LAYOUT_PROVIDERHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.providers_fragment, LAYOUT_PROVIDERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_page_collection_fragment, LAYOUT_SEARCHPAGECOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_page_collection_item, LAYOUT_SEARCHPAGECOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_page_stores, LAYOUT_SEARCHPAGESTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.services_filter_item, LAYOUT_SERVICESFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_address_layout, LAYOUT_SHEETADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_list_popup_item_no_image_layout, LAYOUT_SHEETLISTPOPUPITEMNOIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_payment_layout, LAYOUT_SHEETPAYMENTLAYOUT);
    // getDataBinderForHighIds binds layout sheet_pickup_store, number 109, with
    // PickupStoreSheetBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_pickup_store, LAYOUT_SHEETPICKUPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_product_remove_layout, LAYOUT_SHEETPRODUCTREMOVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_product_repeat_layout, LAYOUT_SHEETPRODUCTREPEATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shortcut_cell_layout, LAYOUT_SHORTCUTCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcategories_item, LAYOUT_SUBCATEGORIESITEM);
    // getDataBinderForHighIds binds layout time_picker_fragment, number 114, with
    // FragmentTimePickerBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_fragment, LAYOUT_TIMEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_option_cell, LAYOUT_TIPOPTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    // This is the last entry, number 117. After the initializer runs, the table holds 117 keys,
    // one per constant, and nothing in this class adds to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_grid, LAYOUT_VIEWGRID);
  }

  /**
   * Returns a fresh list on each call holding one mapper from the androidx baseAdapters package,
   * for the data-binding library to consult alongside this one. The list is sized for that single
   * element. A further dependency would be added here as another element.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is built on every call, so callers never share a list or a mapper
    // object obtained from this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view of the layout with resource id layoutId.
   * INTERNAL_LAYOUT_ID_LOOKUP first turns the id into a local number, and an unknown id ends at
   * the final return null. For a known id the view must carry a tag, and the number picks one of
   * three switches by block of fifty. Each case compares the tag with the single string its layout
   * expects. On a match it returns a new binding built from component and view; otherwise it
   * throws IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table, SparseIntArray.get yields 0. So an id belonging to another
    // module's layout, or an id that is not a layout at all, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are known layouts. The value 0 skips straight to the final return null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, including to getDataBinderForHighIds, so every
      // branch compares the same object.
      final Object tag = view.getTag();
      // This check runs only after the layout is known to be one of this module's. An untagged
      // view of an unknown layout therefore returns null instead of throwing.
      if(tag == null) {
        // A known layout whose root view has no tag is an error rather than an unknown layout,
        // because the tag is what each case checks before building a binding. The message does not
        // name the layout.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are dispatched in blocks of 50.
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: fragment_splash is number 39, and (39 - 1) / 50 = 0, so block 0.
      // notify_me_items_fragment is 75, giving (75 - 1) / 50 = 1. search_fragment is 101, giving
      // (101 - 1) / 50 = 2. Numbers reaching this point are at least 1, so block is never
      // negative.
      if (block == 0) {
        // This switch covers numbers 1 to 50, and each of the fifty has its own case. Every case
        // has the same form: compare the tag, then build the binding or throw.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYADDCARD: {
            // The string literal is the receiver of equals, and tag is already known to be
            // non-null. A tag that is not a String, or a String for another layout or another
            // variant, fails the test and leads to the throw. Only the variant ending in _0 is
            // accepted for each layout in this class.
            if ("layout/activity_add_card_0".equals(tag)) {
              // The component and view go unchanged to the binding constructor. A new binding
              // object is created on every call; nothing is cached here.
              return new ActivityAddCardBindingImpl(component, view);
            }
            // A known layout with a mismatched tag is an error, not a null result. The exception
            // text carries both the layout name and the tag actually received.
            throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYADDCARDBOB: {
            if ("layout/activity_add_card_bob_0".equals(tag)) {
              return new ActivityAddCardBobBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_add_card_bob is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINALGRID: {
            if ("layout/activity_final_grid_0".equals(tag)) {
              return new ActivityFinalGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_final_grid is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHAREDELEMENTLAUNCHED: {
            if ("layout/activity_shared_element_launched_0".equals(tag)) {
              return new ActivitySharedElementLaunchedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_shared_element_launched is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDITIVEPOPITEM: {
            if ("layout/additive_pop_item_0".equals(tag)) {
              return new AdditivePopItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for additive_pop_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDRESSDETAILSPOPUP: {
            if ("layout/address_details_popup_0".equals(tag)) {
              return new AddressDetailsPopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for address_details_popup is invalid. Received: " + tag);
          }
          // The case for number 7 builds BannerFragmentBindingImpl, although the tag and layout
          // are banner_details_fragment. Renaming the layout or the class means changing the tag
          // string, the exception text and the constructor call here together.
          case  LAYOUT_BANNERDETAILSFRAGMENT: {
            if ("layout/banner_details_fragment_0".equals(tag)) {
              return new BannerFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_details_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_BASEACTIVITY: {
            if ("layout/base_activity_0".equals(tag)) {
              // Layout base_activity is answered with ActivityAuthBindingImpl, but the tag must
              // still be exactly layout/base_activity_0.
              return new ActivityAuthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_BASKETFRAGMENT: {
            if ("layout/basket_fragment_0".equals(tag)) {
              return new BasketFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_BASKETROWITEM: {
            if ("layout/basket_row_item_0".equals(tag)) {
              return new BasketRowItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for basket_row_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHECKOUTFRAGMENT: {
            if ("layout/checkout_fragment_0".equals(tag)) {
              return new CheckoutFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for checkout_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_CHECKOUTROWITEM: {
            if ("layout/checkout_row_item_0".equals(tag)) {
              return new CheckoutRowItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for checkout_row_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTACTUSSHEET: {
            if ("layout/contact_us_sheet_0".equals(tag)) {
              return new ContactUsSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for contact_us_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FAVORITESFRAGMENT: {
            if ("layout/favorites_fragment_0".equals(tag)) {
              // Layout favorites_fragment, number 14, builds FragmentFavoritesBindingImpl. Layout
              // fragment_favorite_stores, number 25, has its own separate binding further down.
              return new FragmentFavoritesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDBACKFRAGMENT: {
            if ("layout/feedback_fragment_0".equals(tag)) {
              // FeedbackFragmentBindingImpl comes from the app.databinding import, unlike the
              // bindings in the neighbouring cases.
              return new FeedbackFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCOUNTINFO: {
            if ("layout/fragment_account_info_0".equals(tag)) {
              return new FragmentAccountInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUSINESSINFORMATION: {
            if ("layout/fragment_business_information_0".equals(tag)) {
              return new FragmentBusinessInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_business_information is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCREATEEDDRESS: {
            if ("layout/fragment_create_dravirel_0".equals(tag)) {
              return new FragmentCreateDravirelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_dravirel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCUISINES: {
            if ("layout/fragment_cuisines_0".equals(tag)) {
              return new FragmentCuisinesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cuisines is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDDRESSPICKER: {
            if ("layout/fragment_dravirel_picker_0".equals(tag)) {
              return new FragmentDravirelPickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dravirel_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITEDDRESS: {
            if ("layout/fragment_edit_dravirel_0".equals(tag)) {
              return new FragmentEditDravirelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_dravirel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAIL: {
            if ("layout/fragment_email_0".equals(tag)) {
              return new FragmentEmailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILSUCCESS: {
            if ("layout/fragment_email_success_0".equals(tag)) {
              return new FragmentEmailSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMAILTROUBLE: {
            if ("layout/fragment_email_trouble_0".equals(tag)) {
              return new FragmentEmailTroubleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_email_trouble is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAVORITESTORES: {
            if ("layout/fragment_favorite_stores_0".equals(tag)) {
              return new FragmentFavoriteStoresBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favorite_stores is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFILTERS: {
            if ("layout/fragment_filters_0".equals(tag)) {
              return new FragmentFiltersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMECONTAINER: {
            if ("layout/fragment_home_container_0".equals(tag)) {
              return new FragmentHomeContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_container is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEHEADERCOLLAPSE: {
            if ("layout/fragment_home_header_collapse_0".equals(tag)) {
              return new FragmentHomeHeaderCollapseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_header_collapse is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEHEADERTOOLBAR: {
            if ("layout/fragment_home_header_toolbar_0".equals(tag)) {
              return new FragmentHomeHeaderToolbarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_header_toolbar is invalid. Received: " + tag);
          }
          // Layout fragment_login is answered with LoginFragmentBindingImpl, whose words come in a
          // different order than in the layout name. fragment_order_process below follows the same
          // pattern with OrderProcessFragmentBindingImpl.
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYADDRESSES: {
            if ("layout/fragment_my_addresses_0".equals(tag)) {
              return new FragmentMyAddressesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_addresses is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPAYMENTMETHODS: {
            if ("layout/fragment_my_payment_methods_0".equals(tag)) {
              return new FragmentMyPaymentMethodsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_payment_methods is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPRODUCTS: {
            if ("layout/fragment_my_products_0".equals(tag)) {
              return new FragmentMyProductsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_products is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERPAYMENTPENDING: {
            if ("layout/fragment_order_payment_pending_0".equals(tag)) {
              return new FragmentOrderPaymentPendingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_payment_pending is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTORDERPROCESS: {
            if ("layout/fragment_order_process_0".equals(tag)) {
              return new OrderProcessFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_process is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAGEOBJECT: {
            if ("layout/fragment_page_object_0".equals(tag)) {
              return new FragmentPageObjectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_page_object is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECENTORDERS: {
            if ("layout/fragment_recent_orders_0".equals(tag)) {
              return new FragmentRecentOrdersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recent_orders is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new FragmentSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPLASH: {
            if ("layout/fragment_splash_0".equals(tag)) {
              return new FragmentSplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWALLET: {
            if ("layout/fragment_wallet_0".equals(tag)) {
              return new FragmentWalletBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFRAGMENT: {
            if ("layout/home_fragment_0".equals(tag)) {
              return new HomeFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBANNERS: {
            if ("layout/home_page_banners_0".equals(tag)) {
              return new HomePageBannersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_banners is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBANNERSITEM: {
            if ("layout/home_page_banners_item_0".equals(tag)) {
              return new HomePageBannersItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_banners_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCK: {
            if ("layout/home_page_block_0".equals(tag)) {
              return new HomePageBlockBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCKETAFULLITEM: {
            if ("layout/home_page_block_eta_full_item_0".equals(tag)) {
              return new HomePageBlockEtaFullItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block_eta_full_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCKITEMFULL: {
            if ("layout/home_page_block_item_full_0".equals(tag)) {
              return new HomePageBlockItemFullBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block_item_full is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCKITEMFULLBOTTOMTEXT: {
            if ("layout/home_page_block_item_full_bottom_text_0".equals(tag)) {
              return new HomePageBlockItemFullBottomTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block_item_full_bottom_text is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCKITEMFULLCENTERALTEXT: {
            if ("layout/home_page_block_item_full_centeral_text_0".equals(tag)) {
              return new HomePageBlockItemFullCenteralTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block_item_full_centeral_text is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEBLOCKITEMWHITE: {
            if ("layout/home_page_block_item_white_0".equals(tag)) {
              return new HomePageBlockItemWhiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEFULLITEM: {
            if ("layout/home_page_full_item_0".equals(tag)) {
              return new HomePageFullItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_full_item is invalid. Received: " + tag);
          }
        }
        // Ends block 0 so that control never falls into the block 1 test. All fifty numbers in
        // this block have cases, so known layouts do not reach this line.
        return null;
      }
      // Block 1 covers numbers 51 to 100, and each of the fifty has its own case. The cases follow
      // the same compare, build or throw pattern as block 0.
      if (block == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_HOMEPAGENOSERVICES: {
            if ("layout/home_page_no_services_0".equals(tag)) {
              return new HomePageNoServicesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_no_services is invalid. Received: " + tag);
          }
          // Number 52 expects tag layout/home_page_pickup_no_service_0 and builds
          // HomePageNoServiceStorePickupBindingImpl.
          case  LAYOUT_HOMEPAGENOSERVICESTOREPICKUP: {
            if ("layout/home_page_pickup_no_service_0".equals(tag)) {
              return new HomePageNoServiceStorePickupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_pickup_no_service is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEPRODUCTS: {
            if ("layout/home_page_products_0".equals(tag)) {
              return new HomePageProductsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_products is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGEPROVIDERS: {
            if ("layout/home_page_providers_0".equals(tag)) {
              return new HomePageProvidersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_providers is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGESTORES: {
            if ("layout/home_page_stores_0".equals(tag)) {
              return new HomePageStoresBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_page_stores is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUISINEHORIZONTAL: {
            if ("layout/item_cuisine_horizontal_0".equals(tag)) {
              return new ItemCuisineHorizontalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cuisine_horizontal is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCUISINEVERTICAL: {
            if ("layout/item_cuisine_vertical_0".equals(tag)) {
              return new ItemCuisineVerticalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cuisine_vertical is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAVORITESTORE: {
            if ("layout/item_favorite_store_0".equals(tag)) {
              return new ItemFavoriteStoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_favorite_store is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAVORITESTOREPRODUCT: {
            if ("layout/item_favorite_store_product_0".equals(tag)) {
              return new ItemFavoriteStoreProductBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_favorite_store_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNORESULTS: {
            if ("layout/item_no_results_0".equals(tag)) {
              return new ItemNoResultsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_no_results is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPRODUCTFEEDBACK: {
            if ("layout/item_product_feedback_0".equals(tag)) {
              return new ItemProductFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_product_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTOREFEEDBACK: {
            if ("layout/item_store_feedback_0".equals(tag)) {
              return new ItemStoreFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSTORETAGS: {
            if ("layout/item_store_tags_0".equals(tag)) {
              return new ItemStoreTagsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_store_tags is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSCHECKOUTCATEGORYHEADER: {
            if ("layout/items_checkout_category_header_0".equals(tag)) {
              return new ItemsCheckoutCategoryHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for items_checkout_category_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSGRIDVIEWSUBHEADER: {
            if ("layout/items_gridview_subheader_0".equals(tag)) {
              return new ItemsGridviewSubheaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for items_gridview_subheader is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMTIMEPICKER: {
            if ("layout/list_item_time_picker_0".equals(tag)) {
              return new ListItemTimePickerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_time_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTPOPUPITEM: {
            if ("layout/list_popup_item_0".equals(tag)) {
              return new ListPopupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_popup_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTRESULTITEM: {
            if ("layout/list_result_item_0".equals(tag)) {
              return new ListResultItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_result_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTSECTIONCATEGORY: {
            if ("layout/list_section_category_0".equals(tag)) {
              return new ListSectionCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_section_category is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTSECTIONHEADER: {
            if ("layout/list_section_header_0".equals(tag)) {
              return new ListSectionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_section_header is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTSUBCATEGORYITEM: {
            if ("layout/list_subcategory_item_0".equals(tag)) {
              return new ListSubcategoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_subcategory_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MAINACTIVITY: {
            if ("layout/main_activity_0".equals(tag)) {
              return new MainActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_NOKALERTLAYOUT: {
            if ("layout/nok_alert_layout_0".equals(tag)) {
              return new NokAlertLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for nok_alert_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_NOKLISTALERTLAYOUT: {
            if ("layout/nok_list_alert_layout_0".equals(tag)) {
              return new NokListAlertLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for nok_list_alert_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFYMEITEMSFRAGMENT: {
            if ("layout/notify_me_items_fragment_0".equals(tag)) {
              return new NotifyMeItemsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notify_me_items_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGACTIVITY: {
            if ("layout/onboarding_activity_0".equals(tag)) {
              return new OnboardingActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_OOSSHEET: {
            if ("layout/oos_sheet_0".equals(tag)) {
              // Layout oos_sheet, number 77, is answered with FragmentOosSheetBindingImpl.
              return new FragmentOosSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for oos_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERDETAILSFRAGMENT: {
            if ("layout/order_details_fragment_0".equals(tag)) {
              return new OrderDetailsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERDETAILSITEM: {
            if ("layout/order_details_item_0".equals(tag)) {
              return new OrderDetailsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_details_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERHISTORYFRAGMENT: {
            if ("layout/order_history_fragment_0".equals(tag)) {
              return new OrderHistoryFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ORDERHISTORYITEM: {
            if ("layout/order_history_item_0".equals(tag)) {
              return new OrderHistoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for order_history_item is invalid. Received: " + tag);
          }
          case  LAYOUT_OTPFRAGMENT: {
            if ("layout/otp_fragment_0".equals(tag)) {
              return new OTPFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for otp_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PAGEFRAGMENT: {
            if ("layout/page_fragment_0".equals(tag)) {
              return new PageFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PHONEAUTHFRAGMENT: {
            if ("layout/phone_auth_fragment_0".equals(tag)) {
              return new PhoneAuthFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_auth_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PHONEOTPFRAGMENT: {
            if ("layout/phone_otp_fragment_0".equals(tag)) {
              return new PhoneOtpFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for phone_otp_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PICKDROPACTIVITY: {
            if ("layout/pick_drop_activity_0".equals(tag)) {
              return new PickDropActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pick_drop_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PICKDROPDETAILSFRAGMENT: {
            if ("layout/pick_drop_details_fragment_0".equals(tag)) {
              return new PickDropDetailsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for pick_drop_details_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTCUSTOMIZATIONREPLACESHEET: {
            if ("layout/product_customization_replace_sheet_0".equals(tag)) {
              // Number 88 builds SheetProductReplaceBindingImpl for tag
              // layout/product_customization_replace_sheet_0.
              return new SheetProductReplaceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_customization_replace_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTFRAGMENT: {
            if ("layout/product_fragment_0".equals(tag)) {
              return new ProductFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTITEM: {
            if ("layout/product_item_0".equals(tag)) {
              return new ProductItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTITEMHEADER: {
            if ("layout/product_item_header_0".equals(tag)) {
              return new ProductItemHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_item_header is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTLISTLAYOUT: {
            if ("layout/product_list_layout_0".equals(tag)) {
              return new ProductListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTREPLACEITEM: {
            if ("layout/product_replace_item_0".equals(tag)) {
              return new ProductReplaceItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for product_replace_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTSCOLLECTIONFRAGMENT: {
            if ("layout/products_collection_fragment_0".equals(tag)) {
              return new ProductsCollectionFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for products_collection_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILEFRAGMENT: {
            if ("layout/profile_fragment_0".equals(tag)) {
              return new ProfileFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILEWEBVIEWACTIVITY: {
            if ("layout/profile_webview_activity_0".equals(tag)) {
              return new ProfileWebviewActivityBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_webview_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PROGRESSLAYOUT: {
            if ("layout/progress_layout_0".equals(tag)) {
              return new ProgressLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PROVIDERCELLVIEW: {
            if ("layout/provider_cell_view_0".equals(tag)) {
              return new ProviderCellViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for provider_cell_view is invalid. Received: " + tag);
          }
          case  LAYOUT_PROVIDERHEADERVIEW: {
            if ("layout/provider_header_view_0".equals(tag)) {
              return new ProviderHeaderViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for provider_header_view is invalid. Received: " + tag);
          }
          case  LAYOUT_PROVIDERSFRAGMENT: {
            if ("layout/providers_fragment_0".equals(tag)) {
              return new ProvidersFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for providers_fragment is invalid. Received: " + tag);
          }
        }
        // Ends block 1 in the same way as block 0. Numbers 51 to 100 all have cases, so known
        // layouts do not reach this line.
        return null;
      }
      // Block 2 holds numbers 101 to 150. The work moves into getDataBinderForHighIds, which
      // receives the tag already checked for null and the local number rather than the resource
      // id.
      if (block == 2) {
        // Whatever getDataBinderForHighIds produces passes straight back: a binding, null for a
        // number without a case, or IllegalArgumentException for a wrong tag.
        return getDataBinderForHighIds(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id missing from the table, and for a local number above 150, whose block is
    // above 2. In the first of these cases no tag is read.
    return null;
  }

  /**
   * This overload handles a layout whose root is given as several views. It needs a non-empty
   * array, reads only the first view's tag, and applies the same missing-tag rule as the
   * single-view method. No case here builds a binding, so a known layout with a tagged first view
   * yields null, as an unknown layout does.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method; 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws only for a known layout. An unknown layout with an untagged first view falls
        // through to null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is the return value for every input that does not throw.
    return null;
  }

  /**
   * Handles the third block of the single-view dispatch, local numbers 101 to 117. The method is
   * public and can be called directly. It expects a local number taken from
   * INTERNAL_LAYOUT_ID_LOOKUP, not a resource id, plus a tag already read from the view. It does
   * not check the tag for null itself; a null tag fails every equals test and throws
   * IllegalArgumentException with "Received: null" for a known number.
   */
  public final ViewDataBinding getDataBinderForHighIds(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases run from 101 to 117 without gaps. Any number outside that range reaches default and
    // returns null.
    switch(localizedLayoutId) {
      // Worked example: search_fragment is number 101, so getDataBinder computes (101 - 1) / 50 =
      // 2 and lands here. A root tag of layout/search_fragment_0 then yields a new
      // SearchFragmentBindingImpl.
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPAGECOLLECTIONFRAGMENT: {
        if ("layout/search_page_collection_fragment_0".equals(tag)) {
          return new SearchPageCollectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_collection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPAGECOLLECTIONITEM: {
        if ("layout/search_page_collection_item_0".equals(tag)) {
          return new SearchPageCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHPAGESTORES: {
        if ("layout/search_page_stores_0".equals(tag)) {
          return new SearchPageStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_page_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESFILTERITEM: {
        if ("layout/services_filter_item_0".equals(tag)) {
          return new ServicesFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for services_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETADDRESSLAYOUT: {
        if ("layout/sheet_address_layout_0".equals(tag)) {
          return new SheetAddressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_address_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETLISTPOPUPITEMNOIMAGELAYOUT: {
        if ("layout/sheet_list_popup_item_no_image_layout_0".equals(tag)) {
          return new SheetListPopupItemNoImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_list_popup_item_no_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPAYMENTLAYOUT: {
        if ("layout/sheet_payment_layout_0".equals(tag)) {
          return new SheetPaymentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_payment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPICKUPSTORE: {
        if ("layout/sheet_pickup_store_0".equals(tag)) {
          // Number 109 answers tag layout/sheet_pickup_store_0 with PickupStoreSheetBindingImpl.
          return new PickupStoreSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_pickup_store is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPRODUCTREMOVELAYOUT: {
        if ("layout/sheet_product_remove_layout_0".equals(tag)) {
          return new SheetProductRemoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_product_remove_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHEETPRODUCTREPEATLAYOUT: {
        if ("layout/sheet_product_repeat_layout_0".equals(tag)) {
          return new SheetProductRepeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_product_repeat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHORTCUTCELLLAYOUT: {
        if ("layout/shortcut_cell_layout_0".equals(tag)) {
          return new ShortcutCellLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shortcut_cell_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBCATEGORIESITEM: {
        if ("layout/subcategories_item_0".equals(tag)) {
          return new SubcategoriesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subcategories_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMEPICKERFRAGMENT: {
        if ("layout/time_picker_fragment_0".equals(tag)) {
          // Number 114 answers tag layout/time_picker_fragment_0 with
          // FragmentTimePickerBindingImpl.
          return new FragmentTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPOPTIONCELL: {
        if ("layout/tip_option_cell_0".equals(tag)) {
          return new TipOptionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFOFRAGMENT: {
        if ("layout/user_info_fragment_0".equals(tag)) {
          return new UserInfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
      }
      // Number 117 is the highest in use. A layout appended as 118 needs its case added in this
      // switch, because getDataBinder sends every number from 101 to 150 here.
      case  LAYOUT_VIEWGRID: {
        if ("layout/view_grid_0".equals(tag)) {
          return new ViewGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_grid is invalid. Received: " + tag);
      }
      // Covers numbers with no case, matching the return null that ends each lower block.
      default:
        return null;
    }
  }

  /** Variable names by BR id, as the bindings number them. */
  private static final String[] BR_NAMES = {"_all", "callback", "context", "handler", "item",
      "items", "model", "selectedCuisinesList", "state", "onBoarding"};

  /** The R.layout id of a root tag "layout/<name>_0" when lookup holds it, else 0. */
  public static int layoutIdOfTag(String tag, SparseIntArray lookup) {
    // Rejects null, and any string not shaped like a root tag, before any reflection. "layout/"
    // ends in a slash and "_0" starts with an underscore, so the two cannot overlap. Any tag
    // passing both tests therefore has at least nine characters, and the substring below is always
    // in range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Reflection finds the field of the same name on R.layout. A name with no such field, such as
    // the empty name from layout/_0, throws NoSuchFieldException, which is a
    // ReflectiveOperationException and so ends in 0.
    try {
      // Worked example: for layout/view_grid_0, of length 18, substring(7, 18 - 2) keeps
      // characters 7 to 15 and gives view_grid. The static int field of that name is then read
      // with a null receiver, as static fields allow.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // The id counts only if this module's table knows it. A real layout resource with no entry
      // in lookup also gives 0, matching what getDataBinder does with that id.
      return lookup.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A field that cannot be found or read is reported as 0, the same value as a malformed tag,
      // so callers cannot tell the two apart.
      return 0;
    }
  }

  /**
   * Looks up a variable name by index in BR_NAMES: 0 gives _all, 4 gives item and 9 gives
   * onBoarding. The bounds test turns negative indices, and any index from 10 up, into null
   * instead of an ArrayIndexOutOfBoundsException.
   */
  public static String convertBrId(int localId) {
    // Arrays index from 0, so the valid range is 0 to BR_NAMES.length - 1, which is 0 to 9 for the
    // ten names present.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Answers the DataBinderMapper question of which layout a root tag belongs to by delegating to
   * layoutIdOfTag with this class's table. A result of 0 means the tag is malformed or names a
   * layout this mapper does not bind.
   */
  @Override
  public int getLayoutId(String tag) {
    // Passing INTERNAL_LAYOUT_ID_LOOKUP keeps the reverse lookup consistent with getDataBinder.
    // Any non-zero result is a key that the table maps to a local number above 0.
    return layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  /**
   * Answers the DataBinderMapper conversion of a local variable id to its name through
   * convertBrId. Ids outside 0 to 9 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return convertBrId(localId);
  }
}
