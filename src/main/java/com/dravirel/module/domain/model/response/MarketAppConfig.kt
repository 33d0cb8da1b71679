/*
 * Groups configuration into one object with a section for each screen, sheet and grid adapter,
 * plus general, authentication and navigation bar sections.
 */
package com.dravirel.module.domain.model.response

/**
 * Every section is non-null with no default, so all must be passed at construction; each is var,
 * so replacing one later changes equals and hashCode.
 */
data class MarketAppConfig(
    var general: General,
    var authentication: Authentication,
    var splashScreen: SplashScreen,
    var checkoutScreen: CheckoutScreen,
    var homeScreen: HomeScreen,
    var orderDetailScreen: OrderDetailScreen,
    var timePickerScreen: TimePickerScreen,
    var productDetailScreen: ProductDetailScreen,
    var profileScreen: ProfileScreen,
    var searchScreen: SearchScreen,
    var settingScreen: SettingScreen,
    var userInfoSheet: UserInfoSheet,
    var contactUsSheet: ContactUsSheet,
    var itemsGridViewAdapter: ItemsGridViewAdapter,
    var createAddressScreen: CreateAddressScreen,
    var feedbackSheet: FeedbackSheet,
    var basketScreen: BasketScreen,
    var navigationBar: NavigationBar,
    var onBoardingScreen: OnBoardingScreen
)
