package app.base;

import app.address.events.CompletionCallback;
import app.auth.email.EmailSendFragmentEntryPoint;
import app.auth.login.LoginFragmentEntryPoint;
import app.auth.otp.PhoneOtpFragmentEntryPoint;
import app.auth.phone.PhoneAuthFragmentEntryPoint;
import app.auth.splash.SplashFragmentEntryPoint;
import app.checkout.CheckoutView;
import app.core.AppComponent;
import app.dialog.Injectable;
import app.favorites.FavoriteStoresFragmentComponent;
import app.favorites.FavoritesFragmentComponent;
import app.favorites.FavoritesPageFragmentComponent;
import app.filters.FiltersFragmentComponent;
import app.fragment.BaseFragment;
import app.fragment.Injectable2;
import app.home.HomeLifecycleListener;
import app.home.HomeRefreshListener;
import app.home.ProvidersFragmentComponent;
import app.injection.FragmentInjector2;
import app.location.Injectable4;
import app.nav.AuthNavHostInjector;
import app.notifyme.NotifyMeItemsFragmentComponent;
import app.orders.history.OrderHistoryFragmentComponent;
import app.orders.recent.RecentOrdersEntryPoint;
import app.pages.Injectable7;
import app.pickdrop.PickDropEntryPoint;
import app.product.sheets.ProductCollectionEntryPoint;
import app.product.sheets.ProductEntryPoint;
import app.profile.ui.InjectableSheet;
import app.profile.ui.ProfileUpdateListener;
import app.profile.ui.ProfileWebViewEntryPoint;
import app.screens.Injectable5;
import app.screens.Injectable6;
import app.settings.SettingsNavigator;
import app.sheet.Injectable3;
import app.ui.callback.Refreshable;
import app.ui.content.ContentFragmentInjector;
import app.ui.page.PageFragmentInjector;
import app.ui.refresh.Refreshable2;
import app.views.Injectable8;
import banner.BannerCallback;
import feedback.FeedbackInjector;
import menu.sorting.Notifiable;
import order.details.OrderDetailsReloadable;
import presentation.finalgrid.FinalGridUpdateListener;
import presentation.finalgrid.RetryListener;

/**
 * Abstract type gathering every fragment injection entry point, component and callback interface
 * in one place. A class extending it must implement all of them, so adding an interface here
 * obliges every concrete subclass to supply its methods. Removing one breaks any caller that casts
 * a component or fragment to that interface.
 */
public abstract class BaseFragment2
        implements AppComponent, ContentFragmentInjector, PageFragmentInjector, AuthNavHostInjector,
        EmailSendFragmentEntryPoint, Refreshable,
        Refreshable2, LoginFragmentEntryPoint, PhoneOtpFragmentEntryPoint, PhoneAuthFragmentEntryPoint,
        SplashFragmentEntryPoint, Injectable, Injectable2, BaseFragment, Injectable3, CompletionCallback,
        Injectable4, BannerCallback, FragmentInjector2, Notifiable, CheckoutView,
        FavoriteStoresFragmentComponent, FavoritesFragmentComponent, FavoritesPageFragmentComponent,
        FeedbackInjector, FiltersFragmentComponent, FinalGridUpdateListener, RetryListener,
        HomeRefreshListener, HomeLifecycleListener, ProvidersFragmentComponent,
        NotifyMeItemsFragmentComponent, OrderDetailsReloadable, OrderHistoryFragmentComponent,
        RecentOrdersEntryPoint, PickDropEntryPoint, ProductCollectionEntryPoint,
        ProductEntryPoint, InjectableSheet, ProfileUpdateListener,
        ProfileWebViewEntryPoint, Injectable5, Injectable6, SettingsNavigator,
        Injectable7, Injectable8, bn.a_2.b_2, dn.a_2 {}
