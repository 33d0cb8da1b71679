/*
 * Abstract type with no body that gathers dozens of interfaces under one name. They are injector
 * and entry-point contracts for individual screens, such as the email, login, phone OTP, phone
 * auth, splash, search, settings and wallet fragments, plus listener and callback contracts for
 * refresh, retry, completion and update events. Hilt's fragment view-model entry point and
 * GeneratedComponent are also listed. An object of this type can therefore be cast to any one of
 * these interfaces. For example, AuthNavHostFragmentBase casts the object returned by
 * generatedComponent() to AuthNavHostInjector, which is one of the interfaces listed here.
 */
package app.base;

import address.AddressSheetInjector;
import addresslist.AddressListComponent;
import app.address.events.CompletionCallback;
import app.checkout.CheckoutView;
import app.dialog.Injectable;
import app.home.HomeLifecycleListener;
import app.home.HomeRefreshListener;
import app.home.ProvidersFragmentComponent;
import app.injection.FragmentInjector;
import app.nav.AuthNavHostInjector;
import app.order.state.RecentOrdersEntryPoint;
import app.product.sheets.ProductCollectionEntryPoint;
import app.product.sheets.ProductEntryPoint;
import app.profile.ui.InjectableSheet;
import app.profile.ui.ProfileUpdateListener;
import app.profile.ui.ProfileWebViewEntryPoint;
import app.settings.SettingsNavigator;
import app.state.PhoneAuthFragmentEntryPoint;
import app.ui.callback.Refreshable;
import banner.BannerCallback;
import callbacks2.FiltersFragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import editaddress.EditEddressInjector;
import favorites.FavoriteStoresFragmentComponent;
import favorites.FavoritesFragmentComponent;
import favorites.FavoritesPageFragmentComponent;
import feedback.FeedbackInjector;
import loginentry.LoginFragmentEntryPoint;
import menu.sorting.Notifiable;
import notifyme.NotifyMeItemsFragmentComponent;
import order.details.OrderDetailsReloadable;
import orderhistory.OrderHistoryFragmentComponent;
import otpentry.PhoneOtpFragmentEntryPoint;
import pickdropinjection.PickDropEntryPoint;
import picker.CalendarSettings;
import presentation.finalgrid.FinalGridUpdateListener;
import presentation.finalgrid.RetryListener;
import searchdi.SearchFragment_GeneratedInjector;
import searchdi.SearchPageCollectionFragment_GeneratedInjector;
import sendentry.EmailSendFragmentEntryPoint;
import settingdi.SettingsFragment_GeneratedInjector;
import splash.SplashFragmentEntryPoint;
import successentry.EmailSuccessFragment_GeneratedInjector;
import timepickerdi.TimePickerFragment_GeneratedInjector;
import troubleentry.EmailTroubleFragment_GeneratedInjector;
import ui.base.HiltInjectable;
import ui.share.FragmentComponent;
import walletdi.WalletFragment_GeneratedInjector;

/**
 * The class is abstract and declares no members, so every method of every listed interface is left
 * for a concrete subclass to supply. Two different interfaces are both named FragmentInjector, so
 * the second one is written with its full package name to avoid an import clash.
 */
public abstract class BaseFragment2
        implements AuthNavHostInjector, EmailSendFragmentEntryPoint, EmailSuccessFragment_GeneratedInjector,
        EmailTroubleFragment_GeneratedInjector, LoginFragmentEntryPoint, PhoneOtpFragmentEntryPoint,
        PhoneAuthFragmentEntryPoint, SplashFragmentEntryPoint, Injectable, InjectableSheet, FeedbackInjector,
        AddressSheetInjector, FragmentInjector, app.base.fragment.FragmentInjector, HiltInjectable,
        FragmentComponent, CalendarSettings, AddressListComponent, CompletionCallback, EditEddressInjector,
        BannerCallback, Notifiable, CheckoutView, FavoriteStoresFragmentComponent, FavoritesFragmentComponent,
        FavoritesPageFragmentComponent, FiltersFragmentComponent, FinalGridUpdateListener, RetryListener,
        HomeRefreshListener, Refreshable, HomeLifecycleListener, ProvidersFragmentComponent,
        NotifyMeItemsFragmentComponent, OrderDetailsReloadable, OrderHistoryFragmentComponent,
        RecentOrdersEntryPoint, PickDropEntryPoint, ProductCollectionEntryPoint, ProductEntryPoint,
        ProfileUpdateListener, ProfileWebViewEntryPoint, SearchFragment_GeneratedInjector,
        SearchPageCollectionFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
        TimePickerFragment_GeneratedInjector, WalletFragment_GeneratedInjector, SettingsNavigator,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
