/*
 * Builds the app's object graph by hand as a tree of dependency-injection components. A root holds
 * the application context and the Room database. A retained component holds HTTP clients, Retrofit
 * APIs, repositories and interactors, and activity, fragment and view-model components inject UI
 * classes. Each component hands out objects through a SwitchingProvider whose integer id selects
 * the construction code. The retained and activity components wrap these in DoubleCheck, so each
 * binding is built once per component on its first get() and reused after that. Child components
 * keep references to their parents and read cached bindings from them, so nothing is built until
 * something asks for it.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.dravirel.module.MainActivity;
import com.dravirel.module.core.data.AppDatabase;
import com.dravirel.module.core.domain.NetworkExceptionHandling;
import com.dravirel.module.data.address.DeleteAddressRepoImpl;
import com.dravirel.module.data.address.LocationRepoImpl;
import com.dravirel.module.data.address.PlacesRepoImpl;
import com.dravirel.module.data.address.SaveAddressRepoImpl;
import com.dravirel.module.data.banner.BannerProductsLocalSourceImpl;
import com.dravirel.module.data.banner.BannerRepoImpl;
import com.dravirel.module.data.business.BusinessRepoImpl;
import com.dravirel.module.data.configuration.ConfigurationRepoImpl;
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl;
import com.dravirel.module.data.credibility.CredibilityRepoImpl;
import com.dravirel.module.data.favorite.FavoriteRepoImpl;
import com.dravirel.module.data.feedback.OrderFeedbackRepoImpl;
import com.dravirel.module.data.freshchat.FreshchatOnboardingRepoImpl;
import com.dravirel.module.data.noitfy_me.NotifyMeRepoImpl;
import com.dravirel.module.data.onboarding.OnBoardingRepoImpl;
import com.dravirel.module.data.order.details.OrderDetailsRepoImpl;
import com.dravirel.module.data.order.history.OrderHistoryRepoImpl;
import com.dravirel.module.data.order.recent.RecentOrderRepoImpl;
import com.dravirel.module.data.product.ProductsLocalSourceImpl;
import com.dravirel.module.data.profile.ProfileRepoImpl;
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl;
import com.dravirel.module.data.stores.StoresLocalSourceImpl;
import com.dravirel.module.domain.address.delete.DeleteAddressUseCase;
import com.dravirel.module.domain.address.location.LastLocationUseCase;
import com.dravirel.module.domain.address.location.LocationGeocoderUseCase;
import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;
import com.dravirel.module.domain.banner.BannerProductsUseCase;
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase;
import com.dravirel.module.domain.business.GetBusinessUseCase;
import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase;
import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase;
import com.dravirel.module.domain.feedback.OrderFeedbackUseCase;
import com.dravirel.module.domain.feedback.RateOrderUseCase;
import com.dravirel.module.domain.freshchat.FreshchatOnboardingUseCase;
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;
import com.dravirel.module.domain.order.details.CancelOrderUseCase;
import com.dravirel.module.domain.order.details.GetOrderDetailsUseCase;
import com.dravirel.module.domain.order.details.WorkerLocationUseCase;
import com.dravirel.module.domain.order.history.GetOrderHistoryUseCase;
import com.dravirel.module.domain.order.recent.GetRecentOrdersUseCase;
import com.dravirel.module.domain.product.SearchProductsUseCase;
import com.dravirel.module.domain.product.UpdateProductsUseCase;
import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;
import com.dravirel.module.domain.stores.SearchStoresUseCase;
import com.dravirel.module.domain.stores.UpdateStoresUseCase;
import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;
import com.dravirel.module.feature_authentication.domain.use_case.ActivateAuthUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneGenerateCodeUseCase;
import com.dravirel.module.feature_authentication.domain.use_case.PhoneVerifyCodeUseCase;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel;
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel;
import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;
import com.dravirel.module.feature_authentication.presentation.login.LoginViewModel;
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel;
import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;
import com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel;
import com.dravirel.module.presentation.address.create.CreateAddressViewModel;
import com.dravirel.module.presentation.address.edit.EditAddressViewModel;
import com.dravirel.module.presentation.banner.BannerViewModel;
import com.dravirel.module.presentation.my_products.MyProductsViewModel;
import com.dravirel.module.presentation.order.FeedbackViewModel;
import com.dravirel.module.presentation.order.SharedDataViewModel;
import com.dravirel.module.presentation.order.details.OrderDetailsViewModel;
import com.dravirel.module.presentation.order.history.OrderHistoryViewModel;
import com.dravirel.module.presentation.product.ProductViewModel;
import com.dravirel.module.presentation.profile.ProfileViewModel;
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel;
import com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel;
import com.dravirel.module.presentation.setting.SettingsViewModel;
import com.dravirel.module.presentation.wallet.WalletSharedViewModel;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.standin.FusedLocationStandIn;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import storage.DatabaseModule;

/**
 * Root of the component tree. It owns the context provider and the lazily built database, and
 * creates the builders for retained and service components. Every child component is given this
 * instance, so the root's bindings and the static provideServicesModel can be reached from any
 * level.
 */
public final class AppComponent extends AppComponentBase {

    /**
     * Self-reference passed into builders and child components so they all point at this one root;
     * it never changes after construction.
     */
    public final AppComponent appComponent = this;

    /**
     * Source of the application context. It is read by ContextProvider and by
     * ActivityComponent.getHiltInternalFactoryFactory to find the Application.
     */
    public final ApplicationContextModule appModule;

    /**
     * Context binding used throughout the tree for Places, location, Geocoder, Room, ServicesModel
     * lookup and network state. Because it is wrapped in DoubleCheck, the first context it returns
     * is kept for later callers.
     */
    public Provider<Context> contextProvider;

    /**
     * Guarded by this object's monitor through provideAppDatabase. It stays null until the first
     * call and then holds the one database for every retained component built from this root.
     */
    private AppDatabase appDatabase;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Only the context provider is set up here. Everything else in the tree is created lazily
        // when a provider is first asked, so constructing the root does no I/O and does not touch
        // Firebase, Places or Room.
        contextProvider = DoubleCheck.provider(new ContextProvider<>(this));
    }

    /**
     * Looks up ServicesModel from the application context on each call; nothing in this method
     * caches the result. It is static so that SwitchingProvider cases at every level can call it
     * with whatever root reference they hold.
     */
    public static ServicesModel provideServicesModel(AppComponent appComponent) {
        final Context context = appComponent.contextProvider.get();

        ServicesModel model = ServicesModel.Companion.instance(context);
        // A null from the companion becomes a NullPointerException carrying this message, rather
        // than a null that would surface later inside a view model or use case.
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public final void injectApplication() {
    }

    /**
     * Lazy creation under the instance lock. If two threads ask at once, the second waits, then
     * sees the field already set and returns the same object. Because the database lives on the
     * root, case 52 in every retained component hands out this one instance, even though each
     * retained component caches its own provider.
     */
    private synchronized AppDatabase provideAppDatabase() {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(contextProvider.get(), AppDatabase.class, "dravirel").build();
        }
        return appDatabase;
    }

    @Override
    public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new builder on each call; the builder keeps only this root reference.
        return new ServiceComponentBuilder(appComponent);
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call. Each build from it produces a separate
        // ActivityRetainedComponent with its own cached network clients, repositories and
        // interactors, so two retained scopes never share those objects.
        return new ActivityRetainedComponentBuilder(appComponent);
    }

    /**
     * Provider of the application context. Its only instantiation in this class is in the root
     * constructor, where T is Context.
     */
    public static final class ContextProvider<T> implements Provider<T> {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns the module's context cast unchecked to T. It throws NullPointerException when that
         * is null, so any binding that needs a context fails at its first use, not at
         * construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // ApplicationContextModule returns the context it was constructed with. This call runs
            // on each get(), but the DoubleCheck wrapper around this provider stops repeat calls
            // once a value has been returned.
            Context provided = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);

            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            // The unchecked cast matches the one use, contextProvider, which asks for Context.
            return (T) provided;
        }
    }

    /**
     * Holds the bindings that outlive a single activity instance: HTTP clients, Retrofit proxies,
     * repositories, interactors, Firebase auth and location clients. Each binding is built once
     * per instance on its first get(). After that it is reused by all activity, fragment and
     * view-model components created from this instance.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponent activityRetainedComponent = this;

        public final AppComponent appComponent;

        public final modules.AppModule appModule;

        public final DatabaseModule databaseModule;

        /**
         * Raw-typed provider; getActivityRetainedLifecycle casts the object it returns.
         */
        public Provider lifecycleProvider;

        /**
         * One logging interceptor shared by both OkHttp clients (cases 4 and 14), so its level
         * applies to all traffic created in this scope.
         */
        public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

        /**
         * OkHttp client behind the services-base Retrofit, the API-base Retrofit and the auth
         * Retrofit built in case 12. Sharing it means they share one connection pool and one set
         * of timeouts.
         */
        public Provider<OkHttpClient> okHttpClientProvider;

        /**
         * Retrofit on the services base URL. It backs the credibility, promo code, delete address,
         * order details and order history APIs.
         */
        public Provider<Retrofit> retrofitProvider;

        /**
         * Credibility API proxy created from the services-base Retrofit; it feeds
         * CredibilityRepoImpl in case 1.
         */
        public Provider<credibility.CredibilityApi> credibilityApiProvider;

        /**
         * Each field ending in ImplProvider keeps the unwrapped SwitchingProvider that sits behind
         * a DoubleCheck wrapper. Only the wrapped field caches, so calling get() on the raw field
         * would build a fresh repository each time.
         */
        public SwitchingProvider credibilityRepoImplProvider;

        /**
         * Cached credibility repository. CheckCredibilityUseCase in AuthViewModel reads it.
         */
        public Provider<app.data.api.CredibilityApi> credibilityRepoProvider;

        public SwitchingProvider credibilityLocalSourceImplProvider;

        /**
         * Cached local credibility source from case 6. AuthViewModel and OrderDetailsViewModel
         * both receive this same instance.
         */
        public Provider<app.data.api.SupportService> credibilityLocalSourceProvider;

        /**
         * Retrofit on the API base URL. It backs business, banner, save address, feedback,
         * favorites, notify-me, profile, market settings, onboarding, recent orders and the API
         * built in case 39.
         */
        public Provider<Retrofit> apiRetrofitProvider;

        /**
         * Business API on the API-base Retrofit; GetBusinessUseCase in AuthViewModel reaches it
         * through businessRepoProvider.
         */
        public Provider<api.BusinessInfoApi> businessApiProvider;

        public SwitchingProvider businessRepoImplProvider;

        public Provider<repository.BusinessRepository> businessRepoProvider;

        /**
         * AuthApi on the auth base URL, carried by the main client and its header interceptor.
         */
        public Provider<data.auth.api.AuthApi> authApiProvider;

        /**
         * Second client, used only for the phone auth API. It has the same timeouts and logger as
         * okHttpClientProvider but a different header interceptor.
         */
        public Provider<OkHttpClient> phoneOkHttpClientProvider;

        /**
         * The same AuthApi interface as authApiProvider, but built on the phone auth base URL and
         * the phone client.
         */
        public Provider<data.auth.api.AuthApi> phoneAuthApiProvider;

        /**
         * AuthApiImpl holding both AuthApi proxies. The auth use cases in case 10 and
         * updateUserDetailUseCase all read this cached instance.
         */
        public Provider<data.auth.AuthService> authServiceProvider;

        /**
         * Auth interactors shared by AuthViewModel, LoginViewModel and PhoneAuthViewModel within
         * one retained scope.
         */
        public Provider<auth.AuthInteractors> authInteractorsProvider;

        public Provider<bannerapi.BannerApi> bannerApiProvider;

        public SwitchingProvider bannerRepoImplProvider;

        /**
         * Banner repository, typed as BannerService; GetBannerDetailsUseCase wraps it.
         */
        public Provider<app.api.BannerService> bannerRepoProvider;

        public Provider<app.promo.PromoCodeApi> promoCodeApiProvider;

        public SwitchingProvider promoCodeRepoImplProvider;

        /**
         * Promo code repository; each ValidatePromoCodeUseCase made by the helper method wraps
         * this one cached instance.
         */
        public Provider<repository.PromoCodeRepository> promoCodeRepoProvider;

        public SwitchingProvider bannerProductsLocalSourceImplProvider;

        /**
         * Banner products source built only from ServicesModel, typed as MenuItemsService; no
         * network client is involved.
         */
        public Provider<app.api.MenuItemsService> bannerProductsLocalSourceProvider;

        /**
         * Banner interactor combining the banner repository, promo code validation and banner
         * products.
         */
        public Provider<interactors.BannerInteractor> bannerInteractorProvider;

        /**
         * Places client from case 23. Creating it needs the Places SDK to be initialized first.
         */
        public Provider<PlacesClient> placesClientProvider;

        public SwitchingProvider placesRepoImplProvider;

        /**
         * PlacesRepoImpl over the cached Places client; both place use cases in case 21 share it.
         */
        public Provider<app.places.callbacks.PlacesApi> placesRepoProvider;

        public Provider<addressapi.SaveAddressApi> saveAddressApiProvider;

        public SwitchingProvider saveAddressRepoImplProvider;

        /**
         * SaveAddressRepoImpl, typed as AddressService. Each SaveAddressUseCase made by the helper
         * wraps it.
         */
        public Provider<data.address.AddressService> addressServiceProvider;

        /**
         * Fused location client. The same cached object goes to LocationRepoImpl in case 26 and to
         * HomeFragment through FragmentComponent.refresh.
         */
        public Provider<FusedLocationProviderClient> fusedLocationClientProvider;

        public SwitchingProvider locationRepoImplProvider;

        /**
         * LocationRepoImpl over the fused client; LastLocationUseCase in case 21 reads it.
         */
        public Provider<location.LocationProvider> locationRepoProvider;

        /**
         * Geocoder fixed to the locale that ServicesModel reports when it is first requested.
         */
        public Provider<Geocoder> geocoderProvider;

        /**
         * Interactor for creating an address, used by CreateAddressViewModel.
         */
        public Provider<interactors.CreateAddressInteractor> createAddressInteractorProvider;

        public Provider<addressapi.DeleteAddressApi> deleteAddressApiProvider;

        public SwitchingProvider deleteAddressRepoImplProvider;

        /**
         * Delete address repository built over the services-base API from case 31.
         */
        public Provider<repository.DeleteAddressRepo> deleteAddressRepoProvider;

        /**
         * Interactor for editing an address, used by EditAddressViewModel. It combines save and
         * delete.
         */
        public Provider<interactors.AddressInteractor> addressInteractorProvider;

        public Provider<feedbackapi.OrderFeedbackApi> orderFeedbackApiProvider;

        public SwitchingProvider orderFeedbackRepoImplProvider;

        /**
         * Feedback repository; the feedback and rating use cases in case 32 share it.
         */
        public Provider<orderfeedback.OrderFeedbackRepository> orderFeedbackRepoProvider;

        public Provider<interactors.OrderFeedbackInteractor> orderFeedbackInteractorProvider;

        public Provider<orderdetailsapi.OrderDetailsApi> orderDetailsApiProvider;

        public SwitchingProvider orderDetailsRepoImplProvider;

        /**
         * Order details repository; three use cases in case 35 share it.
         */
        public Provider<repository.OrderDetailsRepository> orderDetailsRepoProvider;

        public Provider<app.freshchat.FreshchatApi> freshchatApiProvider;

        public SwitchingProvider freshchatOnboardingRepoImplProvider;

        /**
         * Repository from case 38, built over the API from case 39; OrderDetailsInteractor uses it
         * for its fourth use case.
         */
        public Provider<app.freshchat2.FreshchatService> freshchatOnboardingRepoProvider;

        public Provider<interactors.OrderDetailsInteractor> orderDetailsInteractorProvider;

        public Provider<order.api.OrderHistoryApi> orderHistoryApiProvider;

        public SwitchingProvider orderHistoryRepoImplProvider;

        public Provider<app.orderhistory.OrderHistorySource> orderHistoryRepoProvider;

        /**
         * Order history interactor holding a single use case.
         */
        public Provider<interactors.OrderHistoryInteractor> orderHistoryInteractorProvider;

        /**
         * The process-wide FirebaseAuth with its language code set once in case 44.
         */
        public Provider<FirebaseAuth> firebaseAuthProvider;

        /**
         * Phone auth options builder created from the FirebaseAuth above. As a cached mutable
         * builder, one instance is handed to every PhoneAuthViewModel in this scope.
         */
        public Provider<com.google.firebase.auth.PhoneAuthOptions.Builder> phoneAuthBuilderProvider;

        public Provider<app.favorites.FavoritesApi> favoritesApiProvider;

        public SwitchingProvider favoritesRepoImplProvider;

        /**
         * Favorites repository used by ProductInteractor.
         */
        public Provider<favorites.FavoritesRepository> favoritesRepositoryProvider;

        public Provider<notifymeapi.NotifyMeApi> notifyMeApiProvider;

        public SwitchingProvider notifyMeRepoImplProvider;

        /**
         * Notify-me repository used by ProductInteractor.
         */
        public Provider<notifyme.NotifyMeRepository> notifyMeRepoProvider;

        public Provider<interactors.ProductInteractor> productInteractorProvider;

        /**
         * Per-scope wrapper around the root's single database. Case 52 returns the root's
         * instance, so this caches a reference rather than creating a new database.
         */
        public Provider<AppDatabase> provideDbProvider;

        public SwitchingProvider productsLocalSourceImplProvider;

        /**
         * ProductsLocalSourceImpl over the shared database, typed as ProductsRepository.
         */
        public Provider<products.ProductsRepository> productsRepositoryProvider;

        public Provider<interactors.ProductsLocalSourceInteractor> productsLocalSourceInteractorProvider;

        public Provider<app.profile2.ProfileApi> profileApiProvider;

        public SwitchingProvider profileRepoImplProvider;

        /**
         * Profile repository. ProfileInteractors and SettingsInteractor each build their own
         * GetProfileUseCase over it.
         */
        public Provider<profile.ProfileRepository> profileRepoProvider;

        public Provider<interactors.ProfileInteractors> profileInteractorsProvider;

        public Provider<api.marketplace.MarketAppApi> configurationApiProvider;

        public SwitchingProvider configurationRepoImplProvider;

        /**
         * Configuration repository. The market settings and languages use cases both read it.
         */
        public Provider<configuration.ConfigurationRepository> configurationRepoProvider;

        public Provider<onboardingapi.OnBoardingApi> onBoardingApiProvider;

        public SwitchingProvider onBoardingRepoImplProvider;

        /**
         * Onboarding repository; each GetOnBoardingUseCase from the helper wraps it.
         */
        public Provider<onboardingdata.OnBoardingRepository> onBoardingRepoProvider;

        /**
         * Settings interactor made of four use cases from case 56.
         */
        public Provider<interactors.SettingsInteractor> settingsInteractorProvider;

        public Provider<recentorderapi.RecentOrderApi> recentOrderApiProvider;

        public SwitchingProvider recentOrderRepoImplProvider;

        /**
         * Recent orders repository on the API-base Retrofit.
         */
        public Provider<recentorders.RecentOrderRepository> recentOrderRepoProvider;

        public Provider<interactors.RecentOrderInteractor> recentOrderInteractorProvider;

        /**
         * Splash interactor combining market settings, onboarding and languages.
         */
        public Provider<interactors.SplashInteractor> splashInteractorProvider;

        public SwitchingProvider storesLocalSourceImplProvider;

        /**
         * StoresLocalSourceImpl over the shared database, typed as RemoteDataSource.
         */
        public Provider<remote.RemoteDataSource> storesLocalSourceProvider;

        public Provider<interactors.StoresLocalSourceInteractor> storesLocalSourceInteractorProvider;

        /**
         * Fields are only assigned here and no provider is called, so the order of these lines
         * does not affect construction. A case may read any other field at get() time, which works
         * because every field is set by then. Each numeric id must match the case that builds that
         * binding; for example, id 4 is the OkHttp client and id 3 is the Retrofit built on it.
         */
        public ActivityRetainedComponent(AppComponent appComponent,
                                         modules.AppModule appModule,
                                         DatabaseModule databaseModule) {
            this.appComponent = appComponent;
            this.appModule = appModule;
            this.databaseModule = databaseModule;
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
            loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
            okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
            retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
            credibilityApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
            // The assignment inside the call stores the unwrapped provider in
            // credibilityRepoImplProvider, while the field on the left gets the caching wrapper.
            // The same pattern repeats for each repository below.
            credibilityRepoProvider = DoubleCheck.provider(credibilityRepoImplProvider = new SwitchingProvider<>(this, 1));
            credibilityLocalSourceProvider = DoubleCheck.provider(credibilityLocalSourceImplProvider = new SwitchingProvider<>(this, 6));
            apiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
            businessApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
            businessRepoProvider = DoubleCheck.provider(businessRepoImplProvider = new SwitchingProvider<>(this, 7));
            authApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
            phoneOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
            phoneAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
            authServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
            authInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
            bannerApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
            bannerRepoProvider = DoubleCheck.provider(bannerRepoImplProvider = new SwitchingProvider<>(this, 16));
            promoCodeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
            promoCodeRepoProvider = DoubleCheck.provider(promoCodeRepoImplProvider = new SwitchingProvider<>(this, 18));
            bannerProductsLocalSourceProvider = DoubleCheck.provider(bannerProductsLocalSourceImplProvider = new SwitchingProvider<>(this, 20));
            bannerInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
            placesClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
            placesRepoProvider = DoubleCheck.provider(placesRepoImplProvider = new SwitchingProvider<>(this, 22));
            saveAddressApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
            addressServiceProvider = DoubleCheck.provider(saveAddressRepoImplProvider = new SwitchingProvider<>(this, 24));
            fusedLocationClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
            locationRepoProvider = DoubleCheck.provider(locationRepoImplProvider = new SwitchingProvider<>(this, 26));
            geocoderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
            createAddressInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
            deleteAddressApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
            deleteAddressRepoProvider = DoubleCheck.provider(deleteAddressRepoImplProvider = new SwitchingProvider<>(this, 30));
            addressInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
            orderFeedbackApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
            orderFeedbackRepoProvider = DoubleCheck.provider(orderFeedbackRepoImplProvider = new SwitchingProvider<>(this, 33));
            orderFeedbackInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
            orderDetailsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
            orderDetailsRepoProvider = DoubleCheck.provider(orderDetailsRepoImplProvider = new SwitchingProvider<>(this, 36));
            freshchatApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
            freshchatOnboardingRepoProvider = DoubleCheck.provider(freshchatOnboardingRepoImplProvider = new SwitchingProvider<>(this, 38));
            orderDetailsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
            orderHistoryApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
            orderHistoryRepoProvider = DoubleCheck.provider(orderHistoryRepoImplProvider = new SwitchingProvider<>(this, 41));
            orderHistoryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
            firebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
            phoneAuthBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
            favoritesApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
            favoritesRepositoryProvider = DoubleCheck.provider(favoritesRepoImplProvider = new SwitchingProvider<>(this, 46));
            notifyMeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
            notifyMeRepoProvider = DoubleCheck.provider(notifyMeRepoImplProvider = new SwitchingProvider<>(this, 48));
            productInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
            // Case 52 delegates to the root, so this scope and every other retained scope get the
            // same database object.
            provideDbProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
            productsRepositoryProvider = DoubleCheck.provider(productsLocalSourceImplProvider = new SwitchingProvider<>(this, 51));
            productsLocalSourceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
            profileApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
            profileRepoProvider = DoubleCheck.provider(profileRepoImplProvider = new SwitchingProvider<>(this, 54));
            profileInteractorsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
            configurationApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
            configurationRepoProvider = DoubleCheck.provider(configurationRepoImplProvider = new SwitchingProvider<>(this, 57));
            onBoardingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
            onBoardingRepoProvider = DoubleCheck.provider(onBoardingRepoImplProvider = new SwitchingProvider<>(this, 59));
            settingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 56));
            recentOrderApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
            recentOrderRepoProvider = DoubleCheck.provider(recentOrderRepoImplProvider = new SwitchingProvider<>(this, 62));
            recentOrderInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
            splashInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
            storesLocalSourceProvider = DoubleCheck.provider(storesLocalSourceImplProvider = new SwitchingProvider<>(this, 66));
            storesLocalSourceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        }

        @Override
        public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The lifecycle object is created once per retained component by case 0 and returned
            // on every later call.
            return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        @Override
        public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per activity. Every ActivityComponent built from it shares this
            // retained component's cached bindings.
            return new AppComponent.ActivityComponentBuilder(appComponent, activityRetainedComponent);
        }

        /**
         * Unscoped helper: each call returns a new use case, while the repository inside is the
         * cached one. It is called by the settings (56) and splash (64) interactors.
         */
        public final GetMarketAppSettingUseCase getMarketAppSettingUseCase() {
            return new GetMarketAppSettingUseCase(configurationRepoProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        /**
         * Unscoped like the helper above, and also called by cases 56 and 64.
         */
        public final GetOnBoardingUseCase getOnBoardingUseCase() {
            return new GetOnBoardingUseCase(onBoardingRepoProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        /**
         * Builds a fresh error handler on each call, so no two use cases share one.
         */
        public final NetworkExceptionHandling networkExceptionHandling() {
            return new NetworkExceptionHandling(network.NetworkErrorFactory.create());
        }

        /**
         * Called by CreateAddressInteractor (21) and AddressInteractor (29). Each gets its own use
         * case over the same address service.
         */
        public final SaveAddressUseCase saveAddressUseCase() {
            return new SaveAddressUseCase(addressServiceProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        /**
         * Called by the auth interactors (10) and the settings interactor (56). Both wrap the one
         * cached auth service.
         */
        public final UpdateUserDetailUseCase updateUserDetailUseCase() {
            return new UpdateUserDetailUseCase(authServiceProvider.get(), networkExceptionHandling(), provideServicesModel(appComponent));
        }

        /**
         * Called by BannerInteractor (15), ProfileInteractors (53) and WalletSharedViewModel in
         * the view-model component.
         */
        public final ValidatePromoCodeUseCase validatePromoCodeUseCase() {
            return new ValidatePromoCodeUseCase(promoCodeRepoProvider.get(), networkExceptionHandling());
        }

        // Builds the binding that belongs to the given id.
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ActivityRetainedComponent activityRetainedComponent;

            /**
             * Selects the branch in get(). The constructor uses each of 0 through 66 once, and any
             * other value throws AssertionError.
             */
            public final int id;

            public SwitchingProvider(ActivityRetainedComponent activityRetainedComponent, int id) {
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                // Cases look up other bindings through the component's wrapped providers. A
                // dependency built in one case is therefore reused by every other case that needs
                // it, instead of being created again.
                ActivityRetainedComponent component = activityRetainedComponent;
                switch (id) {
                    case 0: {
                        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                    }
                    case 1: {
                        // Repository over the credibility API proxy from case 2.
                        return (T) new CredibilityRepoImpl(component.credibilityApiProvider.get());
                    }
                    case 2: {
                        // Retrofit.create returns a proxy implementing the interface. Because this
                        // case sits behind DoubleCheck, one proxy serves the whole retained scope.
                        Retrofit retrofit = component.retrofitProvider.get();
                        Object api = retrofit.create(credibility.CredibilityApi.class);
                        return (T) api;
                    }
                    case 3: {
                        // Builds on the shared OkHttp client and converts bodies with Gson. This
                        // instance serves the services base URL only.
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(Utilities.servicesBaseUrl);
                        builder.client(client);
                        builder.addConverterFactory(GsonConverterFactory.create());
                        return (T) builder.build();
                    }
                    case 4: {
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Timeouts: connect waits up to 1 minute, a read up to 30 seconds and a
                        // write up to 120 seconds, which is four times the read limit.
                        builder.connectTimeout(1L, TimeUnit.MINUTES);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.readTimeout(30L, unit);
                        builder.writeTimeout(120L, unit);
                        // Interceptors run in the order added: logging first, then the header
                        // interceptor. The log therefore shows each request as it was before the
                        // header interceptor ran, and each response after that interceptor has
                        // handled it.
                        builder.addInterceptor(interceptor);
                        builder.addInterceptor(new app.network.AuthHeaderInterceptor());
                        return (T) builder.build();
                    }
                    case 5: {
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                        // When Utilities.isDebug() is true, BODY logs full headers and bodies;
                        // otherwise NONE turns logging off. Both clients share this one
                        // interceptor, so the choice is made once per retained scope.
                        if (Utilities.isDebug()) {
                            interceptor.level(HttpLoggingInterceptor.Level.BODY);
                        } else {
                            interceptor.level(HttpLoggingInterceptor.Level.NONE);
                        }
                        return (T) interceptor;
                    }
                    case 6: {
                        // Local credibility source built from ServicesModel rather than the
                        // network.
                        return (T) new CredibilityLocalSourceImpl(provideServicesModel(component.appComponent));
                    }
                    case 7: {
                        // Business repository over the API from case 8, which uses the API-base
                        // Retrofit (case 9).
                        return (T) new BusinessRepoImpl(component.businessApiProvider.get());
                    }
                    case 8: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(api.BusinessInfoApi.class);
                        return (T) api;
                    }
                    case 9: {
                        // Same client and converter as case 3, with only the base URL different.
                        // The two Retrofit instances therefore share timeouts, interceptors and
                        // connections.
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(Utilities.apiBaseUrl);
                        builder.client(client);
                        builder.addConverterFactory(GsonConverterFactory.create());
                        return (T) builder.build();
                    }
                    case 10: {
                        // Gathers four auth use cases into one interactor. Each
                        // authServiceProvider.get() here returns the same cached service, while
                        // each use case gets its own NetworkExceptionHandling.
                        ActivateAuthUseCase activateAuthUseCase = new ActivateAuthUseCase(component.authServiceProvider.get(),
                                component.appComponent.contextProvider.get(), provideServicesModel(component.appComponent),
                                component.networkExceptionHandling());
                        PhoneGenerateCodeUseCase phoneGenerateCodeUseCase = new PhoneGenerateCodeUseCase(
                                component.authServiceProvider.get(), component.networkExceptionHandling());
                        data.auth.AuthService authService = component.authServiceProvider.get();
                        NetworkExceptionHandling handling = component.networkExceptionHandling();
                        // FirebaseApp.getInstance() throws IllegalStateException if the default
                        // Firebase app has not been initialized before this case first runs.
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        String firebaseOption = firebaseApp.getOptions().getProjectId();
                        // A missing project id stops construction with NullPointerException, so
                        // the use case is never given null.
                        Objects.requireNonNull(firebaseOption);
                        PhoneVerifyCodeUseCase phoneVerifyCodeUseCase = new PhoneVerifyCodeUseCase(authService, handling, firebaseOption);
                        UpdateUserDetailUseCase updateUserDetailUseCase = component.updateUserDetailUseCase();
                        return (T) new auth.AuthInteractors(activateAuthUseCase, phoneGenerateCodeUseCase,
                                phoneVerifyCodeUseCase, updateUserDetailUseCase);
                    }
                    case 11: {
                        // Combines the two AuthApi proxies: one on the auth base URL (case 12) and
                        // one on the phone auth base URL (case 13).
                        data.auth.api.AuthApi defaultApi = component.authApiProvider.get();
                        data.auth.api.AuthApi phoneOtpApi = component.phoneAuthApiProvider.get();
                        return (T) new auth.data.AuthApiImpl(defaultApi, phoneOtpApi);
                    }
                    case 12: {
                        // Builds its own Retrofit on the shared client. Only the API proxy is
                        // kept, cached by DoubleCheck; the Retrofit object itself is not stored
                        // anywhere.
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(Utilities.authBaseUrl);
                        builder.client(client);
                        builder.addConverterFactory(GsonConverterFactory.create());
                        Object api = builder.build().create(data.auth.api.AuthApi.class);
                        return (T) api;
                    }
                    case 13: {
                        // Uses the phone client from case 14, so these calls carry
                        // HeaderInterceptor instead of AuthHeaderInterceptor.
                        OkHttpClient client = component.phoneOkHttpClientProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(Utilities.phoneAuthBaseUrl);
                        builder.client(client);
                        builder.addConverterFactory(GsonConverterFactory.create());
                        Object api = builder.build().create(data.auth.api.AuthApi.class);
                        return (T) api;
                    }
                    case 14: {
                        // Mirrors case 4 with the same timeouts and the shared logger. Only the
                        // second interceptor differs.
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.connectTimeout(1L, TimeUnit.MINUTES);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.readTimeout(30L, unit);
                        builder.writeTimeout(120L, unit);
                        builder.addInterceptor(interceptor);
                        builder.addInterceptor(new network.headers.HeaderInterceptor());
                        return (T) builder.build();
                    }
                    case 15: {
                        // Banner interactor: banner details from the banner repository, promo code
                        // validation through the helper, and banner products from the local source
                        // in case 20.
                        GetBannerDetailsUseCase getBannerDetailsUseCase = new GetBannerDetailsUseCase(component.bannerRepoProvider.get(),
                                provideServicesModel(component.appComponent), component.networkExceptionHandling());
                        ValidatePromoCodeUseCase validatePromoCodeUseCase = component.validatePromoCodeUseCase();
                        BannerProductsUseCase bannerProductsUseCase = new BannerProductsUseCase(
                                component.bannerProductsLocalSourceProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.BannerInteractor(getBannerDetailsUseCase, validatePromoCodeUseCase, bannerProductsUseCase);
                    }
                    case 16: {
                        // Banner repository over the API-base proxy from case 17.
                        return (T) new BannerRepoImpl(component.bannerApiProvider.get());
                    }
                    case 17: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(bannerapi.BannerApi.class);
                        return (T) api;
                    }
                    case 18: {
                        return (T) new PromoCodeRepoImpl(component.promoCodeApiProvider.get());
                    }
                    case 19: {
                        // The promo code API sits on the services-base Retrofit (case 3), not on
                        // the API-base one.
                        Retrofit retrofit = component.retrofitProvider.get();
                        Object api = retrofit.create(app.promo.PromoCodeApi.class);
                        return (T) api;
                    }
                    case 20: {
                        // Built only from ServicesModel, so this case makes no network objects.
                        return (T) new BannerProductsLocalSourceImpl(provideServicesModel(component.appComponent));
                    }
                    case 21: {
                        // Five use cases for creating an address. Both place use cases share the
                        // one PlacesRepoImpl, the location use case reads the fused client through
                        // case 26, and the geocoder use case gets the locale-bound Geocoder from
                        // case 28.
                        FetchPlaceUseCase fetchPlaceUseCase = new FetchPlaceUseCase(component.placesRepoProvider.get(),
                                component.networkExceptionHandling());
                        FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase = new FindAutoCompletePredictionsUseCase(
                                component.placesRepoProvider.get(), provideServicesModel(component.appComponent),
                                component.networkExceptionHandling());
                        SaveAddressUseCase saveAddressUseCase = component.saveAddressUseCase();
                        LastLocationUseCase lastLocationUseCase = new LastLocationUseCase(component.locationRepoProvider.get(),
                                component.networkExceptionHandling());
                        LocationGeocoderUseCase locationGeocoderUseCase = new LocationGeocoderUseCase(component.geocoderProvider.get(),
                                component.networkExceptionHandling(), provideServicesModel(component.appComponent));
                        return (T) new interactors.CreateAddressInteractor(fetchPlaceUseCase, findAutoCompletePredictionsUseCase,
                                saveAddressUseCase, lastLocationUseCase, locationGeocoderUseCase);
                    }
                    case 22: {
                        return (T) new PlacesRepoImpl(component.placesClientProvider.get());
                    }
                    case 23: {
                        Context context = component.appComponent.contextProvider.get();
                        // Places.createClient throws if the Places SDK was not initialized before
                        // this runs. Because the call is lazy, such a failure appears when the
                        // create-address interactor is first built, not at startup.
                        PlacesClient client = Places.createClient(context);
                        return (T) client;
                    }
                    case 24: {
                        // Save address repository over the API-base proxy from case 25.
                        return (T) new SaveAddressRepoImpl(component.saveAddressApiProvider.get());
                    }
                    case 25: {
                        // Saving an address goes through the API-base Retrofit, while deleting one
                        // (case 31) goes through the services-base Retrofit.
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(addressapi.SaveAddressApi.class);
                        return (T) api;
                    }
                    case 26: {
                        // Location repository over the cached fused client from case 27.
                        return (T) new LocationRepoImpl(component.fusedLocationClientProvider.get());
                    }
                    case 27: {
                        Context context = component.appComponent.contextProvider.get();
                        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
                        return (T) FusedLocationStandIn.client(context);
                    }
                    case 28: {
                        Context context = component.appComponent.contextProvider.get();
                        ServicesModel model = provideServicesModel(component.appComponent);
                        // The locale is read once. Because the Geocoder is cached, a later change
                        // to ServicesModel's default locale does not reach it while this retained
                        // component lives.
                        Locale defaultLocale = model.getDefaultLocale();
                        return (T) new Geocoder(context, defaultLocale);
                    }
                    case 29: {
                        // Edit-address interactor: its own SaveAddressUseCase plus a delete use
                        // case over the repository from case 30.
                        SaveAddressUseCase saveAddressUseCase = component.saveAddressUseCase();
                        DeleteAddressUseCase deleteAddressUseCase = new DeleteAddressUseCase(component.deleteAddressRepoProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.AddressInteractor(saveAddressUseCase, deleteAddressUseCase);
                    }
                    case 30: {
                        return (T) new DeleteAddressRepoImpl(component.deleteAddressApiProvider.get());
                    }
                    case 31: {
                        Retrofit retrofit = component.retrofitProvider.get();
                        Object api = retrofit.create(addressapi.DeleteAddressApi.class);
                        return (T) api;
                    }
                    case 32: {
                        // Both feedback use cases wrap the same cached feedback repository from
                        // case 33.
                        OrderFeedbackUseCase orderFeedbackUseCase = new OrderFeedbackUseCase(component.orderFeedbackRepoProvider.get(),
                                component.networkExceptionHandling());
                        RateOrderUseCase rateOrderUseCase = new RateOrderUseCase(component.orderFeedbackRepoProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.OrderFeedbackInteractor(orderFeedbackUseCase, rateOrderUseCase);
                    }
                    case 33: {
                        return (T) new OrderFeedbackRepoImpl(component.orderFeedbackApiProvider.get());
                    }
                    case 34: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(feedbackapi.OrderFeedbackApi.class);
                        return (T) api;
                    }
                    case 35: {
                        // Three order use cases share one order details repository; the fourth
                        // uses the repository from case 38.
                        GetOrderDetailsUseCase getOrderDetailsUseCase = new GetOrderDetailsUseCase(component.orderDetailsRepoProvider.get(),
                                component.networkExceptionHandling());
                        CancelOrderUseCase cancelOrderUseCase = new CancelOrderUseCase(component.orderDetailsRepoProvider.get(),
                                component.networkExceptionHandling());
                        WorkerLocationUseCase workerLocationUseCase = new WorkerLocationUseCase(component.orderDetailsRepoProvider.get(),
                                component.networkExceptionHandling());
                        FreshchatOnboardingUseCase freshchatOnboardingUseCase = new FreshchatOnboardingUseCase(
                                component.freshchatOnboardingRepoProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.OrderDetailsInteractor(getOrderDetailsUseCase, cancelOrderUseCase,
                                workerLocationUseCase, freshchatOnboardingUseCase);
                    }
                    case 36: {
                        return (T) new OrderDetailsRepoImpl(component.orderDetailsApiProvider.get());
                    }
                    case 37: {
                        Retrofit retrofit = component.retrofitProvider.get();
                        Object api = retrofit.create(orderdetailsapi.OrderDetailsApi.class);
                        return (T) api;
                    }
                    case 38: {
                        return (T) new FreshchatOnboardingRepoImpl(component.freshchatApiProvider.get());
                    }
                    case 39: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(app.freshchat.FreshchatApi.class);
                        return (T) api;
                    }
                    case 40: {
                        // Single-use-case interactor over the order history repository from case
                        // 41.
                        GetOrderHistoryUseCase getOrderHistoryUseCase = new GetOrderHistoryUseCase(component.orderHistoryRepoProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.OrderHistoryInteractor(getOrderHistoryUseCase);
                    }
                    case 41: {
                        return (T) new OrderHistoryRepoImpl(component.orderHistoryApiProvider.get());
                    }
                    case 42: {
                        Retrofit retrofit = component.retrofitProvider.get();
                        Object api = retrofit.create(order.api.OrderHistoryApi.class);
                        return (T) api;
                    }
                    // Phone auth builder tied to the FirebaseAuth from case 44. The activity
                    // set on the builder is ServicesModel's current activity at the time this
                    // case runs; PhoneAuthViewModel sets the current one again for each
                    // verification. The timeout converts 60 seconds to seconds, so the stored
                    // value is 60.
                    case 43: {
                        ServicesModel model = provideServicesModel(component.appComponent);
                        // Reads the same cached FirebaseAuth as case 44, so the builder and the
                        // FirebaseAuth passed to PhoneAuthViewModel are one instance.
                        FirebaseAuth firebaseAuth = component.firebaseAuthProvider.get();
                        com.google.firebase.auth.PhoneAuthOptions.Builder builder = new com.google.firebase.auth.PhoneAuthOptions.Builder(firebaseAuth);
                        builder.setActivity(model.getCurrentActivity());
                        Long timeout = 60L;
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.setTimeout(unit.convert(timeout.longValue(), unit), unit);
                        return (T) builder;
                    }
                    case 44: {
                        ServicesModel model = provideServicesModel(component.appComponent);
                        // FirebaseAuth.getInstance() returns the default app's shared instance.
                        // The language code set here therefore applies to every user of
                        // FirebaseAuth in the process, and it reflects the locale at the first get
                        // only.
                        FirebaseAuth instance = FirebaseAuth.getInstance();
                        instance.setLanguageCode(model.getDefaultLocale().getLanguage());
                        return (T) instance;
                    }
                    case 45: {
                        // Product interactor combining the favorites (case 46) and notify-me (case
                        // 48) repositories.
                        AddProductToFavoritesUseCase addProductToFavoritesUseCase = new AddProductToFavoritesUseCase(
                                component.favoritesRepositoryProvider.get(), component.networkExceptionHandling());
                        AddToNotifyProductUseCase addToNotifyProductUseCase = new AddToNotifyProductUseCase(
                                component.notifyMeRepoProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.ProductInteractor(addProductToFavoritesUseCase, addToNotifyProductUseCase);
                    }
                    case 46: {
                        return (T) new FavoriteRepoImpl(component.favoritesApiProvider.get());
                    }
                    case 47: {
                        // Favorites API on the API-base Retrofit.
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(app.favorites.FavoritesApi.class);
                        return (T) api;
                    }
                    case 48: {
                        return (T) new NotifyMeRepoImpl(component.notifyMeApiProvider.get());
                    }
                    case 49: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(notifymeapi.NotifyMeApi.class);
                        return (T) api;
                    }
                    case 50: {
                        // Both product use cases wrap the one database-backed repository from case
                        // 51.
                        SearchProductsUseCase searchProductsUseCase = new SearchProductsUseCase(
                                component.productsRepositoryProvider.get(), component.networkExceptionHandling());
                        UpdateProductsUseCase updateProductsUseCase = new UpdateProductsUseCase(
                                component.productsRepositoryProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.ProductsLocalSourceInteractor(searchProductsUseCase, updateProductsUseCase);
                    }
                    case 51: {
                        return (T) new ProductsLocalSourceImpl(component.provideDbProvider.get());
                    }
                    // Room database named "dravirel" on the application context, one instance
                    // for the whole app. Both ProductsLocalSourceImpl (case 51) and
                    // StoresLocalSourceImpl (case 66) read it through provideDbProvider.
                    case 52: {
                        return (T) component.appComponent.provideAppDatabase();
                    }
                    case 53: {
                        // Profile interactor: profile lookup plus promo code validation through
                        // the helper.
                        GetProfileUseCase getProfileUseCase = new GetProfileUseCase(component.profileRepoProvider.get(),
                                component.networkExceptionHandling());
                        ValidatePromoCodeUseCase validatePromoCodeUseCase = component.validatePromoCodeUseCase();
                        return (T) new interactors.ProfileInteractors(getProfileUseCase, validatePromoCodeUseCase);
                    }
                    case 54: {
                        return (T) new ProfileRepoImpl(component.profileApiProvider.get());
                    }
                    case 55: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(app.profile2.ProfileApi.class);
                        return (T) api;
                    }
                    case 56: {
                        // Settings interactor. It builds its own GetProfileUseCase rather than
                        // reusing the one inside ProfileInteractors, but both wrap the same cached
                        // profile repository.
                        GetMarketAppSettingUseCase getMarketAppSettingUseCase = component.getMarketAppSettingUseCase();
                        GetOnBoardingUseCase getOnBoardingUseCase = component.getOnBoardingUseCase();
                        GetProfileUseCase getProfileUseCase = new GetProfileUseCase(component.profileRepoProvider.get(),
                                component.networkExceptionHandling());
                        UpdateUserDetailUseCase updateUserDetailUseCase = component.updateUserDetailUseCase();
                        return (T) new interactors.SettingsInteractor(getMarketAppSettingUseCase, getOnBoardingUseCase,
                                getProfileUseCase, updateUserDetailUseCase);
                    }
                    case 57: {
                        return (T) new ConfigurationRepoImpl(component.configurationApiProvider.get());
                    }
                    case 58: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(api.marketplace.MarketAppApi.class);
                        return (T) api;
                    }
                    case 59: {
                        return (T) new OnBoardingRepoImpl(component.onBoardingApiProvider.get());
                    }
                    case 60: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(onboardingapi.OnBoardingApi.class);
                        return (T) api;
                    }
                    case 61: {
                        // Recent orders interactor over the repository from case 62.
                        GetRecentOrdersUseCase getRecentOrdersUseCase = new GetRecentOrdersUseCase(
                                component.recentOrderRepoProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.RecentOrderInteractor(getRecentOrdersUseCase);
                    }
                    case 62: {
                        return (T) new RecentOrderRepoImpl(component.recentOrderApiProvider.get());
                    }
                    case 63: {
                        Retrofit retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.create(recentorderapi.RecentOrderApi.class);
                        return (T) api;
                    }
                    case 64: {
                        // Splash interactor. The market settings and languages use cases read the
                        // same configuration repository from case 57.
                        GetMarketAppSettingUseCase getMarketAppSettingUseCase = component.getMarketAppSettingUseCase();
                        GetOnBoardingUseCase getOnBoardingUseCase = component.getOnBoardingUseCase();
                        languages.GetLanguagesUseCase getLanguagesUseCase = new languages.GetLanguagesUseCase(
                                component.configurationRepoProvider.get(), provideServicesModel(component.appComponent),
                                component.networkExceptionHandling());
                        return (T) new interactors.SplashInteractor(getMarketAppSettingUseCase, getOnBoardingUseCase, getLanguagesUseCase);
                    }
                    case 65: {
                        // Both store use cases wrap the one StoresLocalSourceImpl from case 66.
                        SearchStoresUseCase searchStoresUseCase = new SearchStoresUseCase(component.storesLocalSourceProvider.get(),
                                component.networkExceptionHandling());
                        UpdateStoresUseCase updateStoresUseCase = new UpdateStoresUseCase(component.storesLocalSourceProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.StoresLocalSourceInteractor(searchStoresUseCase, updateStoresUseCase);
                    }
                    case 66: {
                        return (T) new StoresLocalSourceImpl(component.provideDbProvider.get());
                    }
                    default: {
                        // Reached only for an id with no matching branch.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    /**
     * Connects the view-model factory to the retained component. It holds nineteen providers with
     * ids 0 to 18, and every dependency they pass into a view model is read from the retained
     * component or the root.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {
        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public SwitchingProvider authViewModelProvider;

        public SwitchingProvider bannerViewModelProvider;

        public SwitchingProvider createAddressViewModelProvider;

        public SwitchingProvider editAddressViewModelProvider;

        public SwitchingProvider emailViewModelProvider;

        public SwitchingProvider feedbackViewModelProvider;

        public SwitchingProvider loginViewModelProvider;

        public SwitchingProvider myProductsViewModelProvider;

        public SwitchingProvider orderDetailsViewModelProvider;

        public SwitchingProvider orderHistoryViewModelProvider;

        public SwitchingProvider phoneAuthViewModelProvider;

        public SwitchingProvider productViewModelProvider;

        public SwitchingProvider productsLocalSourceViewModelProvider;

        public SwitchingProvider profileViewModelProvider;

        public SwitchingProvider settingsViewModelProvider;

        public SwitchingProvider sharedDataViewModelProvider;

        public SwitchingProvider splashViewModelProvider;

        public SwitchingProvider storesLocalSourceViewModelProvider;

        public SwitchingProvider walletSharedViewModelProvider;

        /**
         * Ids here follow the same order as the entries in getHiltViewModelMap, from AuthViewModel
         * at 0 to WalletSharedViewModel at 18.
         */
        public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            authViewModelProvider = new SwitchingProvider<>(this, 0);
            bannerViewModelProvider = new SwitchingProvider<>(this, 1);
            createAddressViewModelProvider = new SwitchingProvider<>(this, 2);
            editAddressViewModelProvider = new SwitchingProvider<>(this, 3);
            emailViewModelProvider = new SwitchingProvider<>(this, 4);
            feedbackViewModelProvider = new SwitchingProvider<>(this, 5);
            loginViewModelProvider = new SwitchingProvider<>(this, 6);
            myProductsViewModelProvider = new SwitchingProvider<>(this, 7);
            orderDetailsViewModelProvider = new SwitchingProvider<>(this, 8);
            orderHistoryViewModelProvider = new SwitchingProvider<>(this, 9);
            phoneAuthViewModelProvider = new SwitchingProvider<>(this, 10);
            productViewModelProvider = new SwitchingProvider<>(this, 11);
            productsLocalSourceViewModelProvider = new SwitchingProvider<>(this, 12);
            profileViewModelProvider = new SwitchingProvider<>(this, 13);
            settingsViewModelProvider = new SwitchingProvider<>(this, 14);
            sharedDataViewModelProvider = new SwitchingProvider<>(this, 15);
            splashViewModelProvider = new SwitchingProvider<>(this, 16);
            storesLocalSourceViewModelProvider = new SwitchingProvider<>(this, 17);
            walletSharedViewModelProvider = new SwitchingProvider<>(this, 18);
        }

        @Override
        public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Maps each view model's fully qualified class name to its provider, with 19 entries
            // as the expected size. buildOrThrow throws IllegalArgumentException if two entries
            // share a key. The names must match the key set built in
            // ActivityComponent.getHiltInternalFactoryFactory.
            ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(19);
            builder.put("com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel", authViewModelProvider);
            builder.put("com.dravirel.module.presentation.banner.BannerViewModel", bannerViewModelProvider);
            builder.put("com.dravirel.module.presentation.address.create.CreateAddressViewModel", createAddressViewModelProvider);
            builder.put("com.dravirel.module.presentation.address.edit.EditAddressViewModel", editAddressViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel", emailViewModelProvider);
            builder.put("com.dravirel.module.presentation.order.FeedbackViewModel", feedbackViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.login.LoginViewModel", loginViewModelProvider);
            builder.put("com.dravirel.module.presentation.my_products.MyProductsViewModel", myProductsViewModelProvider);
            builder.put("com.dravirel.module.presentation.order.details.OrderDetailsViewModel", orderDetailsViewModelProvider);
            builder.put("com.dravirel.module.presentation.order.history.OrderHistoryViewModel", orderHistoryViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel", phoneAuthViewModelProvider);
            builder.put("com.dravirel.module.presentation.product.ProductViewModel", productViewModelProvider);
            builder.put("com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel", productsLocalSourceViewModelProvider);
            builder.put("com.dravirel.module.presentation.profile.ProfileViewModel", profileViewModelProvider);
            builder.put("com.dravirel.module.presentation.setting.SettingsViewModel", settingsViewModelProvider);
            builder.put("com.dravirel.module.presentation.order.SharedDataViewModel", sharedDataViewModelProvider);
            builder.put("com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel", splashViewModelProvider);
            builder.put("com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel", storesLocalSourceViewModelProvider);
            builder.put("com.dravirel.module.presentation.wallet.WalletSharedViewModel", walletSharedViewModelProvider);
            return builder.buildOrThrow();
        }

        // Creates a new view model for the given id on each call.
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponent viewModelComponent;

            public final int id;

            public SwitchingProvider(ViewModelComponent viewModelComponent, int id) {
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                ViewModelComponent component = viewModelComponent;
                switch (id) {
                    case 0: {
                        // AuthViewModel gets two use cases built inline, each with its own
                        // NetworkExceptionHandling, plus the shared auth interactors.
                        // CheckCredibilityUseCase receives both the network repository and the
                        // local credibility source.
                        return (T) new AuthViewModel(new CheckCredibilityUseCase(component.activityRetainedComponent.credibilityRepoProvider.get(),
                                component.activityRetainedComponent.credibilityLocalSourceProvider.get(),
                                new NetworkExceptionHandling(network.NetworkErrorFactory.create())),
                                new GetBusinessUseCase(component.activityRetainedComponent.businessRepoProvider.get(),
                                provideServicesModel(component.appComponent),
                                new NetworkExceptionHandling(network.NetworkErrorFactory.create())),
                                component.activityRetainedComponent.authInteractorsProvider.get());
                    }
                    case 1: {
                        // A new BannerViewModel over the scope's cached banner interactor.
                        return (T) new BannerViewModel(component.activityRetainedComponent.bannerInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 2: {
                        // A new CreateAddressViewModel over the cached create-address interactor
                        // from case 21.
                        return (T) new CreateAddressViewModel(component.activityRetainedComponent.createAddressInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 3: {
                        // EditAddressViewModel uses the separate address interactor from case 29,
                        // not the create-address one.
                        return (T) new EditAddressViewModel(component.activityRetainedComponent.addressInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 4: {
                        // Needs only ServicesModel, so nothing from the retained component is
                        // built for it.
                        return (T) new EmailViewModel(provideServicesModel(component.appComponent));
                    }
                    case 5: {
                        return (T) new FeedbackViewModel(component.activityRetainedComponent.orderFeedbackInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 6: {
                        // Shares the same AuthInteractors instance with AuthViewModel and
                        // PhoneAuthViewModel in this retained scope.
                        return (T) new LoginViewModel(component.activityRetainedComponent.authInteractorsProvider.get());
                    }
                    case 7: {
                        return (T) new MyProductsViewModel(provideServicesModel(component.appComponent));
                    }
                    case 8: {
                        // Besides its interactor it receives the cached local credibility source,
                        // the same one CheckCredibilityUseCase uses.
                        return (T) new OrderDetailsViewModel(component.activityRetainedComponent.orderDetailsInteractorProvider.get(), provideServicesModel(component.appComponent), component.activityRetainedComponent.credibilityLocalSourceProvider.get());
                    }
                    case 9: {
                        return (T) new OrderHistoryViewModel(component.activityRetainedComponent.orderHistoryInteractorProvider.get());
                    }
                    case 10: {
                        // A new view model each time, but the builder it receives is the one
                        // cached for the whole retained scope. Anything one view model sets on it
                        // is seen by the next.
                        return (T) new PhoneAuthViewModel(provideServicesModel(component.appComponent), component.activityRetainedComponent.authInteractorsProvider.get(), component.activityRetainedComponent.phoneAuthBuilderProvider.get(), component.activityRetainedComponent.firebaseAuthProvider.get());
                    }
                    case 11: {
                        return (T) new ProductViewModel(component.activityRetainedComponent.productInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 12: {
                        return (T) new ProductsLocalSourceViewModel(component.activityRetainedComponent.productsLocalSourceInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 13: {
                        return (T) new ProfileViewModel(component.activityRetainedComponent.profileInteractorsProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 14: {
                        // Settings view model over the four-use-case interactor from case 56.
                        return (T) new SettingsViewModel(component.activityRetainedComponent.settingsInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 15: {
                        return (T) new SharedDataViewModel(component.activityRetainedComponent.recentOrderInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 16: {
                        // Splash view model over the cached splash interactor; it receives no
                        // ServicesModel here.
                        return (T) new SplashViewModel(component.activityRetainedComponent.splashInteractorProvider.get());
                    }
                    case 17: {
                        return (T) new StoresLocalSourceViewModel(component.activityRetainedComponent.storesLocalSourceInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 18: {
                        // A WalletInteractor is created for each view model around a new
                        // ValidatePromoCodeUseCase; the promo code repository beneath it is the
                        // cached one.
                        return (T) new WalletSharedViewModel(new app.wallet.WalletInteractor(component.activityRetainedComponent.validatePromoCodeUseCase()), provideServicesModel(component.appComponent));
                    }
                    default: {
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    /**
     * Per-activity component. It injects AuthActivity and MainActivity with a network-state
     * object, supplies the view-model factory and creates fragment components. Its two bindings
     * are cached per activity component.
     */
    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent activityComponent = this;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public Provider<common.result.NetworkConnection> networkConnectionProvider;

        public Provider<common.result.NetworkStateLiveData> networkStateProvider;

        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // NetworkStateLiveData (id 0) reads the NetworkConnection (id 1) through its wrapped
            // provider, so each is built once per activity component.
            networkConnectionProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
            networkStateProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        }

        @Override
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The Application is derived from the module's context. If that yields null, it throws
            // NullPointerException with the message below.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            // Class names of every view model that has a Hilt factory.
            String[] remainingKeys = {"com.dravirel.module.feature_authentication.presentation.login.LoginViewModel",
                    "com.dravirel.module.presentation.my_products.MyProductsViewModel",
                    "com.dravirel.module.presentation.order.details.OrderDetailsViewModel",
                    "com.dravirel.module.presentation.order.history.OrderHistoryViewModel",
                    "com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel",
                    "com.dravirel.module.presentation.product.ProductViewModel",
                    "com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel",
                    "com.dravirel.module.presentation.profile.ProfileViewModel",
                    "com.dravirel.module.presentation.setting.SettingsViewModel",
                    "com.dravirel.module.presentation.order.SharedDataViewModel",
                    "com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel",
                    "com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel",
                    "com.dravirel.module.presentation.wallet.WalletSharedViewModel"};
            // Nineteen keys: six set directly, then thirteen copied from remainingKeys into
            // positions 6 to 18. If remainingKeys had fewer than thirteen entries, the arraycopy
            // would throw ArrayIndexOutOfBoundsException.
            Object[] keys = new Object[19];
            keys[0] = "com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel";
            keys[1] = "com.dravirel.module.presentation.banner.BannerViewModel";
            keys[2] = "com.dravirel.module.presentation.address.create.CreateAddressViewModel";
            keys[3] = "com.dravirel.module.presentation.address.edit.EditAddressViewModel";
            keys[4] = "com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel";
            keys[5] = "com.dravirel.module.presentation.order.FeedbackViewModel";
            System.arraycopy(remainingKeys, 0, keys, 6, 13);
            // Arrays.copyOf with String[].class turns the Object array into a String array and
            // would throw ArrayStoreException for a non-String slot. ImmutableSet.copyOf drops
            // duplicates without error, so a repeated name would shrink the set below 19, while
            // the map in ViewModelComponent would reject it.
            ImmutableSet<String> keySet = ImmutableSet.copyOf(Arrays.copyOf(keys, 19, String[].class));
            // A new builder on each call. Every ViewModelComponent built from it reads the same
            // retained component.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(appComponent, activityRetainedComponent);
            // The factory gets the Application, the allowed class names and the builder that
            // creates a ViewModelComponent when one of those view models is requested.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
        }

        @Override
        public final void handleAuthActivity(AuthActivity authActivity) {
            // AuthActivity gets the network state plus the environment's crash logger. MainActivity
            // receives only the network state.
            authActivity.doesNetworkHaveInternet = networkStateProvider.get();
            authActivity.logger = app.network.EnvironmentProvider.createEnvironmentConfig();
        }

        @Override
        public final void injectMainActivity(MainActivity mainActivity) {
            mainActivity.doesNetworkHaveInternet = networkStateProvider.get();
        }

        @Override
        public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // FragmentComponent reaches the retained component through this activity component.
            return new FragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent);
        }

        public static final class SwitchingProvider<T> implements Provider<T> {
            public final ActivityComponent activityComponent;

            public final int id;

            public SwitchingProvider(ActivityComponent activityComponent, int id) {
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                // Id 1 builds a plain NetworkConnection. Id 0 builds NetworkStateLiveData from the
                // cached connection, and any other id throws AssertionError.
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) new common.result.NetworkConnection();
                }
                ActivityComponent component = activityComponent;
                // Given the application context rather than the activity this component serves.
                return (T) new common.result.NetworkStateLiveData(component.networkConnectionProvider.get(), component.appComponent.contextProvider.get());
            }
        }
    }

    /**
     * Per-fragment component. Four methods set fields: the auth nav host's fragment factory,
     * ServicesModel on the phone-auth and login fragments, and the fused location client on
     * HomeFragment. getHiltInternalFactoryFactory defers to the activity.
     */
    public static final class FragmentComponent extends FragmentComponentBase {
        public final AppComponent appComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final void injectAuthNavHostFragment(AuthNavHostFragment authNavHostFragment) {
            // A new AuthFragmentFactory per injection, built around ServicesModel.
            authNavHostFragment.fragmentFactory = new app.nav.AuthFragmentFactory(provideServicesModel(appComponent));
        }

        @Override
        public final void injectPhoneAuthFragment(PhoneAuthFragment phoneAuthFragment) {
            // Looks up ServicesModel through the root at injection time.
            phoneAuthFragment.model = provideServicesModel(appComponent);
        }

        @Override
        public final void injectLoginFragment(LoginFragment loginFragment) {
            loginFragment.model = provideServicesModel(appComponent);
        }

        // Fragments without injected members.
        @Override
        public final void injectEmailFragment() {}

        @Override
        public final void injectEmailSuccessFragment() {}

        @Override
        public final void injectEmailTroubleFragment() {}

        @Override
        public final void injectPhoneOtpFragment() {}

        @Override
        public final void injectSplashFragment() {}

        @Override
        public final void onInject() {}

        @Override
        public final void inject() {}

        @Override
        public final void injectFeedbackSheet() {}

        @Override
        public final void injectFragment() {}

        @Override
        public final void inject3() {}

        @Override
        public final void injectMembers() {}

        @Override
        public final void injectMyPaymentMethodsFragment() {}

        @Override
        public final void injectDravirelPickerFragment() {}

        @Override
        public final void injectMyAddressesFragment() {}

        @Override
        public final void injectCreateDravirelFragment() {}

        @Override
        public final void injectEditDravirelFragment() {}

        @Override
        public final void injectBannerFragment() {}

        @Override
        public final void injectBasketFragment() {}

        @Override
        public final void injectCheckoutFragment() {}

        @Override
        public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments get a factory with the same key set and retained component as their
            // activity, so view models they create draw on the same cached bindings.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectFavoriteStoresFragment() {}

        @Override
        public final void injectFavoritesFragment() {}

        @Override
        public final void injectFavoritesPageObjectFragment() {}

        @Override
        public final void injectFiltersFragment() {}

        @Override
        public final void notifyUpdate() {}

        @Override
        public final void onRetry() {}

        @Override
        public final void refresh() {}

        @Override
        public final void refresh(com.dravirel.module.presentation.home.HomeFragment homeFragment) {
            // The retained component's cached fused location client, the same object
            // LocationRepoImpl wraps in case 26.
            homeFragment.fusedLocationClient = activityComponent.activityRetainedComponent.fusedLocationClientProvider.get();
        }

        @Override
        public final void onReady() {}

        @Override
        public final void injectProvidersFragment() {}

        @Override
        public final void injectNotifyMeItemsFragment() {}

        @Override
        public final void reload() {}

        @Override
        public final void injectOrderHistoryFragment() {}

        @Override
        public final void injectRecentOrders() {}

        @Override
        public final void injectPickDrop() {}

        @Override
        public final void injectProductCollection() {}

        @Override
        public final void injectProduct() {}

        @Override
        public final void update() {}

        @Override
        public final void injectWebView() {}

        @Override
        public final void onNavigate() {}

        public final void injectFragmentThirtyNine() {}

        public final void injectFragmentForty() {}

        public final void injectFragmentFortyOne() {}

        public final void injectFragmentFortyTwo() {}

        public final void injectFragmentFortyThree() {}
    }

    /**
     * Builder used by the view-model factory. savedStateHandle returns the builder for chaining,
     * and build makes a new ViewModelComponent on each call.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public androidx.lifecycle.SavedStateHandle savedStateHandle;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponent(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Fluent builder for a FragmentComponent. build creates a new component over the same root and
     * activity component on each call.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponentBuilder(AppComponent appComponent,
                                        ActivityRetainedComponent activityRetainedComponent,
                                        ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponent(appComponent, activityComponent);
        }
    }

    /**
     * Fluent builder for an ActivityComponent. Each build yields a component with its own
     * network-state bindings over the shared retained component.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent(appComponent, activityRetainedComponent);
        }
    }

    /**
     * Returned by AppComponent.serviceComponentBuilder; service(...) returns the builder for
     * chaining.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent appComponent;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(android.app.Service service) {
            return this;
        }

        /** The app has no injected services, so their component holds no bindings. */
        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            return new dagger.hilt.android.components.ServiceComponent() {};
        }
    }

    /** Creates the component kept for an activity across configuration changes. */
    public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build gives a fresh retained component with new module objects and empty
            // caches. HTTP clients, Retrofit proxies, repositories and interactors are rebuilt for
            // it, while the database and context still come from the shared root.
            return new ActivityRetainedComponent(appComponent, new modules.AppModule(), new DatabaseModule());
        }
    }
}
