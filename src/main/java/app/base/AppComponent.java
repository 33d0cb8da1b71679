package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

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
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.auth.FirebaseAuth;

import cs.u;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import storage.DatabaseModule;

/**
 * Dependency graph for the app. Each nested component keeps a reference to its parent and reads
 * bindings through the parent's provider fields. Adding a binding means adding a field, assigning
 * it in the constructor and adding a matching case to the right SwitchingProvider.
 */
public final class AppComponent extends AppComponentBase {

    public final AppComponent appComponent = this;

    public final cn.a_2 appModule;

    public wo.a_2<Context> contextProvider;

    /**
     * Only the context provider is set up at app level. Everything else lives in the nested
     * components.
     */
    public AppComponent(cn.a_2 appModule) {
        this.appModule = appModule;
        contextProvider = en.a_2.a(new ContextProvider<>(this));
    }

    /**
     * Reads ServicesModel.Companion.instance for the application context on each call. If that
     * returns null, it throws NullPointerException with the message below instead of handing null
     * to a constructor.
     */
    public static ServicesModel provideServicesModel(AppComponent appComponent) {
        final Context context = appComponent.contextProvider.get();

        ServicesModel model = ServicesModel.Companion.instance(context);
        Objects.requireNonNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }

    @Override
    public final void injectApplication() {
    }

    @Override
    public final an.b_2 serviceComponentBuilder() {
        return new ServiceComponentBuilder(appComponent);
    }

    public static final class ContextProvider<T> implements wo.a_2<T> {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Returns appModule.a cast unchecked to T. It throws NullPointerException when that field
         * is null, so any binding that needs a context fails at its first use, not at
         * construction.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            Context provided = appComponent.appModule.a;

            if (provided == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return (T) provided;
        }
    }

    /**
     * Holds the networking, repository and interactor bindings shared by every activity, view
     * model and fragment component created from it. The view models read these through their
     * activityRetainedComponent field.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        public final ActivityRetainedComponent activityRetainedComponent = this;

        public final AppComponent appComponent;

        public final modules.AppModule appModule;

        public final DatabaseModule databaseModule;

        public wo.a_2 lifecycleProvider;

        public wo.a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

        public wo.a_2<u> okHttpClientProvider;

        public wo.a_2<qx.u> retrofitProvider;

        public wo.a_2<credibilityapi.CredibilityApi> credibilityApiProvider;

        public SwitchingProvider credibilityRepoImplProvider;

        public wo.a_2<credibility.CredibilityRepository> credibilityRepoProvider;

        public SwitchingProvider credibilityLocalSourceImplProvider;

        public wo.a_2<credibility.CredibilityLocalSource> credibilityLocalSourceProvider;

        public wo.a_2<qx.u> apiRetrofitProvider;

        public wo.a_2<businessapi.BusinessApi> businessApiProvider;

        public SwitchingProvider businessRepoImplProvider;

        public wo.a_2<business.BusinessRepository> businessRepoProvider;

        public wo.a_2<data.auth.api.AuthApi> authApiProvider;

        public wo.a_2<u> phoneOkHttpClientProvider;

        public wo.a_2<data.auth.api.AuthApi> phoneAuthApiProvider;

        public wo.a_2<data.auth.AuthService> authServiceProvider;

        public wo.a_2<authinteractor.AuthInteractors> authInteractorsProvider;

        public wo.a_2<bannerapi.BannerApi> bannerApiProvider;

        public SwitchingProvider bannerRepoImplProvider;

        public wo.a_2<banner.BannerRepository> bannerRepoProvider;

        public wo.a_2<app.promo.PromoCodeApi> promoCodeApiProvider;

        public SwitchingProvider promoCodeRepoImplProvider;

        public wo.a_2<promocode.PromoCodeRepository> promoCodeRepoProvider;

        public SwitchingProvider bannerProductsLocalSourceImplProvider;

        public wo.a_2<banner.BannerProductsLocalSource> bannerProductsLocalSourceProvider;

        public wo.a_2<interactors.BannerInteractor> bannerInteractorProvider;

        public wo.a_2<PlacesClient> placesClientProvider;

        public SwitchingProvider placesRepoImplProvider;

        public wo.a_2<places.PlacesRepository> placesRepoProvider;

        public wo.a_2<addressapi.SaveAddressApi> saveAddressApiProvider;

        public SwitchingProvider saveAddressRepoImplProvider;

        public wo.a_2<data.address.AddressService> addressServiceProvider;

        public wo.a_2<de.a_2> fusedLocationClientProvider;

        public SwitchingProvider locationRepoImplProvider;

        public wo.a_2<location.LocationRepository> locationRepoProvider;

        public wo.a_2<Geocoder> geocoderProvider;

        public wo.a_2<interactors.CreateAddressInteractor> createAddressInteractorProvider;

        public wo.a_2<addressapi.DeleteAddressApi> deleteAddressApiProvider;

        public SwitchingProvider deleteAddressRepoImplProvider;

        public wo.a_2<deleteaddress.DeleteAddressRepository> deleteAddressRepoProvider;

        public wo.a_2<interactors.AddressInteractor> addressInteractorProvider;

        public wo.a_2<feedbackapi.OrderFeedbackApi> orderFeedbackApiProvider;

        public SwitchingProvider orderFeedbackRepoImplProvider;

        public wo.a_2<feedback.OrderFeedbackRepository> orderFeedbackRepoProvider;

        public wo.a_2<interactors.OrderFeedbackInteractor> orderFeedbackInteractorProvider;

        public wo.a_2<orderdetailsapi.OrderDetailsApi> orderDetailsApiProvider;

        public SwitchingProvider orderDetailsRepoImplProvider;

        public wo.a_2<orderdetails.OrderDetailsRepository> orderDetailsRepoProvider;

        public wo.a_2<freshchatapi.FreshchatOnboardingApi> freshchatApiProvider;

        public SwitchingProvider freshchatOnboardingRepoImplProvider;

        public wo.a_2<freshchat.FreshchatOnboardingRepository> freshchatOnboardingRepoProvider;

        public wo.a_2<interactors.OrderDetailsInteractor> orderDetailsInteractorProvider;

        public wo.a_2<order.api.OrderHistoryApi> orderHistoryApiProvider;

        public SwitchingProvider orderHistoryRepoImplProvider;

        public wo.a_2<orderhistory.OrderHistoryRepository> orderHistoryRepoProvider;

        public wo.a_2<interactors.OrderHistoryInteractor> orderHistoryInteractorProvider;

        public wo.a_2<FirebaseAuth> firebaseAuthProvider;

        public wo.a_2<com.google.firebase.auth.PhoneAuthOptions.Builder> phoneAuthBuilderProvider;

        public wo.a_2<favoriteapi.FavoriteApi> favoritesApiProvider;

        public SwitchingProvider favoritesRepoImplProvider;

        public wo.a_2<favorites.FavoritesRepository> favoritesRepositoryProvider;

        public wo.a_2<notifymeapi.NotifyMeApi> notifyMeApiProvider;

        public SwitchingProvider notifyMeRepoImplProvider;

        public wo.a_2<notifyme.NotifyMeRepository> notifyMeRepoProvider;

        public wo.a_2<interactors.ProductInteractor> productInteractorProvider;

        public wo.a_2<AppDatabase> provideDbProvider;

        public SwitchingProvider productsLocalSourceImplProvider;

        public wo.a_2<product.ProductsRepository> productsRepositoryProvider;

        public wo.a_2<interactors.ProductsLocalSourceInteractor> productsLocalSourceInteractorProvider;

        public wo.a_2<profileapi.ProfileApi> profileApiProvider;

        public SwitchingProvider profileRepoImplProvider;

        public wo.a_2<profile.ProfileRepository> profileRepoProvider;

        public wo.a_2<interactors.ProfileInteractors> profileInteractorsProvider;

        public wo.a_2<configurationapi.ConfigurationApi> configurationApiProvider;

        public SwitchingProvider configurationRepoImplProvider;

        public wo.a_2<configuration.ConfigurationRepository> configurationRepoProvider;

        public wo.a_2<onboardingapi.OnBoardingApi> onBoardingApiProvider;

        public SwitchingProvider onBoardingRepoImplProvider;

        public wo.a_2<onboarding.OnBoardingRepository> onBoardingRepoProvider;

        public wo.a_2<interactors.SettingsInteractor> settingsInteractorProvider;

        public wo.a_2<recentorderapi.RecentOrderApi> recentOrderApiProvider;

        public SwitchingProvider recentOrderRepoImplProvider;

        public wo.a_2<recentorder.RecentOrderRepository> recentOrderRepoProvider;

        public wo.a_2<interactors.RecentOrderInteractor> recentOrderInteractorProvider;

        public wo.a_2<interactors.SplashInteractor> splashInteractorProvider;

        public SwitchingProvider storesLocalSourceImplProvider;

        public wo.a_2<stores.StoresLocalSource> storesLocalSourceProvider;

        public wo.a_2<interactors.StoresLocalSourceInteractor> storesLocalSourceInteractorProvider;

        public ActivityRetainedComponent(AppComponent appComponent,
                                         modules.AppModule appModule,
                                         DatabaseModule databaseModule) {
            this.appComponent = appComponent;
            this.appModule = appModule;
            this.databaseModule = databaseModule;
            // The ids do not follow assignment order; for example okHttpClientProvider is id 4
            // while loggingInterceptorProvider is id 5. An id only picks a case in
            // SwitchingProvider.get. Nothing is built here, so the order of these assignments is
            // safe as long as no get() runs inside this constructor. Each case reads other fields
            // of this component, and those fields are assigned before any get() can reach them.
            lifecycleProvider = en.a_2.a(new SwitchingProvider<>(this, 0));
            loggingInterceptorProvider = en.a_2.a(new SwitchingProvider<>(this, 5));
            okHttpClientProvider = en.a_2.a(new SwitchingProvider<>(this, 4));
            retrofitProvider = en.a_2.a(new SwitchingProvider<>(this, 3));
            credibilityApiProvider = en.a_2.a(new SwitchingProvider<>(this, 2));
            // The unwrapped SwitchingProvider is also kept in the *ImplProvider field. The wrapped
            // one is what the rest of this file reads. The same pattern repeats for every
            // repository and local source below.
            credibilityRepoProvider = en.a_2.a(credibilityRepoImplProvider = new SwitchingProvider<>(this, 1));
            credibilityLocalSourceProvider = en.a_2.a(credibilityLocalSourceImplProvider = new SwitchingProvider<>(this, 6));
            apiRetrofitProvider = en.a_2.a(new SwitchingProvider<>(this, 9));
            businessApiProvider = en.a_2.a(new SwitchingProvider<>(this, 8));
            businessRepoProvider = en.a_2.a(businessRepoImplProvider = new SwitchingProvider<>(this, 7));
            authApiProvider = en.a_2.a(new SwitchingProvider<>(this, 12));
            phoneOkHttpClientProvider = en.a_2.a(new SwitchingProvider<>(this, 14));
            phoneAuthApiProvider = en.a_2.a(new SwitchingProvider<>(this, 13));
            authServiceProvider = en.a_2.a(new SwitchingProvider<>(this, 11));
            authInteractorsProvider = en.a_2.a(new SwitchingProvider<>(this, 10));
            bannerApiProvider = en.a_2.a(new SwitchingProvider<>(this, 17));
            bannerRepoProvider = en.a_2.a(bannerRepoImplProvider = new SwitchingProvider<>(this, 16));
            promoCodeApiProvider = en.a_2.a(new SwitchingProvider<>(this, 19));
            promoCodeRepoProvider = en.a_2.a(promoCodeRepoImplProvider = new SwitchingProvider<>(this, 18));
            bannerProductsLocalSourceProvider = en.a_2.a(bannerProductsLocalSourceImplProvider = new SwitchingProvider<>(this, 20));
            bannerInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 15));
            placesClientProvider = en.a_2.a(new SwitchingProvider<>(this, 23));
            placesRepoProvider = en.a_2.a(placesRepoImplProvider = new SwitchingProvider<>(this, 22));
            saveAddressApiProvider = en.a_2.a(new SwitchingProvider<>(this, 25));
            addressServiceProvider = en.a_2.a(saveAddressRepoImplProvider = new SwitchingProvider<>(this, 24));
            fusedLocationClientProvider = en.a_2.a(new SwitchingProvider<>(this, 27));
            locationRepoProvider = en.a_2.a(locationRepoImplProvider = new SwitchingProvider<>(this, 26));
            geocoderProvider = en.a_2.a(new SwitchingProvider<>(this, 28));
            createAddressInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 21));
            deleteAddressApiProvider = en.a_2.a(new SwitchingProvider<>(this, 31));
            deleteAddressRepoProvider = en.a_2.a(deleteAddressRepoImplProvider = new SwitchingProvider<>(this, 30));
            addressInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 29));
            orderFeedbackApiProvider = en.a_2.a(new SwitchingProvider<>(this, 34));
            orderFeedbackRepoProvider = en.a_2.a(orderFeedbackRepoImplProvider = new SwitchingProvider<>(this, 33));
            orderFeedbackInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 32));
            orderDetailsApiProvider = en.a_2.a(new SwitchingProvider<>(this, 37));
            orderDetailsRepoProvider = en.a_2.a(orderDetailsRepoImplProvider = new SwitchingProvider<>(this, 36));
            freshchatApiProvider = en.a_2.a(new SwitchingProvider<>(this, 39));
            freshchatOnboardingRepoProvider = en.a_2.a(freshchatOnboardingRepoImplProvider = new SwitchingProvider<>(this, 38));
            orderDetailsInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 35));
            orderHistoryApiProvider = en.a_2.a(new SwitchingProvider<>(this, 42));
            orderHistoryRepoProvider = en.a_2.a(orderHistoryRepoImplProvider = new SwitchingProvider<>(this, 41));
            orderHistoryInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 40));
            firebaseAuthProvider = en.a_2.a(new SwitchingProvider<>(this, 44));
            phoneAuthBuilderProvider = en.a_2.a(new SwitchingProvider<>(this, 43));
            favoritesApiProvider = en.a_2.a(new SwitchingProvider<>(this, 47));
            favoritesRepositoryProvider = en.a_2.a(favoritesRepoImplProvider = new SwitchingProvider<>(this, 46));
            notifyMeApiProvider = en.a_2.a(new SwitchingProvider<>(this, 49));
            notifyMeRepoProvider = en.a_2.a(notifyMeRepoImplProvider = new SwitchingProvider<>(this, 48));
            productInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 45));
            provideDbProvider = en.a_2.a(new SwitchingProvider<>(this, 52));
            productsRepositoryProvider = en.a_2.a(productsLocalSourceImplProvider = new SwitchingProvider<>(this, 51));
            productsLocalSourceInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 50));
            profileApiProvider = en.a_2.a(new SwitchingProvider<>(this, 55));
            profileRepoProvider = en.a_2.a(profileRepoImplProvider = new SwitchingProvider<>(this, 54));
            profileInteractorsProvider = en.a_2.a(new SwitchingProvider<>(this, 53));
            configurationApiProvider = en.a_2.a(new SwitchingProvider<>(this, 58));
            configurationRepoProvider = en.a_2.a(configurationRepoImplProvider = new SwitchingProvider<>(this, 57));
            onBoardingApiProvider = en.a_2.a(new SwitchingProvider<>(this, 60));
            onBoardingRepoProvider = en.a_2.a(onBoardingRepoImplProvider = new SwitchingProvider<>(this, 59));
            settingsInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 56));
            recentOrderApiProvider = en.a_2.a(new SwitchingProvider<>(this, 63));
            recentOrderRepoProvider = en.a_2.a(recentOrderRepoImplProvider = new SwitchingProvider<>(this, 62));
            recentOrderInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 61));
            splashInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 64));
            storesLocalSourceProvider = en.a_2.a(storesLocalSourceImplProvider = new SwitchingProvider<>(this, 66));
            storesLocalSourceInteractorProvider = en.a_2.a(new SwitchingProvider<>(this, 65));
        }

        @Override
        public final ym.a_2 getLifecycleComponent() {
            // The unchecked cast relies on case 0 building the lifecycle object.
            return (ym.a_2) lifecycleProvider.get();
        }

        @Override
        public final an.a_2 activityComponentBuilder() {
            return new AppComponent.ActivityComponentBuilder(appComponent, activityRetainedComponent);
        }

        /**
         * Builds a new use case, with a new NetworkExceptionHandling, on every call. Callers that
         * call it twice get two distinct objects.
         */
        public final GetMarketAppSettingUseCase getMarketAppSettingUseCase() {
            return new GetMarketAppSettingUseCase(configurationRepoProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        public final GetOnBoardingUseCase getOnBoardingUseCase() {
            return new GetOnBoardingUseCase(onBoardingRepoProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        /**
         * Builds a new instance from NetworkErrorFactory.create() on every call. None of the
         * classes here shares one.
         */
        public final NetworkExceptionHandling networkExceptionHandling() {
            return new NetworkExceptionHandling(network.NetworkErrorFactory.create());
        }

        public final SaveAddressUseCase saveAddressUseCase() {
            return new SaveAddressUseCase(addressServiceProvider.get(), provideServicesModel(appComponent), networkExceptionHandling());
        }

        public final UpdateUserDetailUseCase updateUserDetailUseCase() {
            return new UpdateUserDetailUseCase(authServiceProvider.get(), networkExceptionHandling(), provideServicesModel(appComponent));
        }

        public final ValidatePromoCodeUseCase validatePromoCodeUseCase() {
            return new ValidatePromoCodeUseCase(promoCodeRepoProvider.get(), networkExceptionHandling());
        }

        // Builds the binding that belongs to the given id.
        public static final class SwitchingProvider<T> implements wo.a_2<T> {
            public final ActivityRetainedComponent activityRetainedComponent;

            public final int id;

            public SwitchingProvider(ActivityRetainedComponent activityRetainedComponent, int id) {
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                ActivityRetainedComponent component = activityRetainedComponent;
                switch (id) {
                    case 0: {
                        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
                    }
                    case 1: {
                        return (T) new CredibilityRepoImpl(component.credibilityApiProvider.get());
                    }
                    case 2: {
                        qx.u retrofit = component.retrofitProvider.get();
                        Object api = retrofit.b(credibilityapi.CredibilityApi.class);
                        return (T) api;
                    }
                    // Retrofit for Utilities.servicesBaseUrl. The credibility, promo code, delete
                    // address, order details and order history APIs are created from this
                    // instance. Moving an API between this and case 9 changes the host it calls.
                    case 3: {
                        u client = component.okHttpClientProvider.get();
                        qx.u.b_2 builder = new qx.u.b_2();
                        builder.b(Utilities.servicesBaseUrl);
                        builder.b = client;
                        builder.a(rx.a_2.c());
                        return (T) builder.c();
                    }
                    // Shared HTTP client for the services, api and auth hosts. The timeout values
                    // are 1 minute, 30 seconds and 120 seconds. It holds the logging interceptor
                    // and NetworkInterceptor, in that order.
                    case 4: {
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        u.a_2 builder = new u.a_2();
                        builder.b(1L, TimeUnit.MINUTES);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.c(30L, unit);
                        builder.d(120L, unit);
                        builder.d.add(interceptor);
                        builder.a(new network.NetworkInterceptor());
                        return (T) new u(builder);
                    }
                    // Request and response bodies are logged only when Utilities.isDebug() is
                    // true; otherwise logging is NONE. Because the interceptor is shared by both
                    // clients, this one check covers all hosts.
                    case 5: {
                        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
                        if (Utilities.isDebug()) {
                            interceptor.b(HttpLoggingInterceptor.Level.BODY);
                        } else {
                            interceptor.b(HttpLoggingInterceptor.Level.NONE);
                        }
                        return (T) interceptor;
                    }
                    case 6: {
                        return (T) new CredibilityLocalSourceImpl(provideServicesModel(component.appComponent));
                    }
                    case 7: {
                        return (T) new BusinessRepoImpl(component.businessApiProvider.get());
                    }
                    case 8: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(businessapi.BusinessApi.class);
                        return (T) api;
                    }
                    // Retrofit for Utilities.apiBaseUrl. It shares the client from
                    // okHttpClientProvider with case 3, so both hosts get the same timeouts and
                    // interceptors. Business, banner, save address, feedback, Freshchat,
                    // favorites, notify me, profile, configuration, onboarding and recent order
                    // APIs come from here.
                    case 9: {
                        u client = component.okHttpClientProvider.get();
                        qx.u.b_2 builder = new qx.u.b_2();
                        builder.b(Utilities.apiBaseUrl);
                        builder.b = client;
                        builder.a(rx.a_2.c());
                        return (T) builder.c();
                    }
                    // Builds the auth interactors. The string taken from the Firebase app's
                    // options is passed to PhoneVerifyCodeUseCase. If it is null, requireNonNull
                    // throws NullPointerException, and that failure happens the first time these
                    // interactors are requested.
                    case 10: {
                        ActivateAuthUseCase activateAuthUseCase = new ActivateAuthUseCase(component.authServiceProvider.get(),
                                component.appComponent.contextProvider.get(), provideServicesModel(component.appComponent),
                                component.networkExceptionHandling());
                        PhoneGenerateCodeUseCase phoneGenerateCodeUseCase = new PhoneGenerateCodeUseCase(
                                component.authServiceProvider.get(), component.networkExceptionHandling());
                        data.auth.AuthService authService = component.authServiceProvider.get();
                        NetworkExceptionHandling handling = component.networkExceptionHandling();
                        // Is called before the option field is read, and runs each time this case
                        // runs.
                        bh.c_2 firebaseApp = bh.c_2.d();
                        firebaseApp.a();
                        String firebaseOption = firebaseApp.c.g;
                        Objects.requireNonNull(firebaseOption);
                        PhoneVerifyCodeUseCase phoneVerifyCodeUseCase = new PhoneVerifyCodeUseCase(authService, handling, firebaseOption);
                        UpdateUserDetailUseCase updateUserDetailUseCase = component.updateUserDetailUseCase();
                        return (T) new authinteractor.AuthInteractors(activateAuthUseCase, phoneGenerateCodeUseCase,
                                phoneVerifyCodeUseCase, updateUserDetailUseCase);
                    }
                    // AuthServiceImpl gets two AuthApi instances built from the same interface.
                    // The first is on authBaseUrl with the shared client (case 12). The second is
                    // on phoneAuthBaseUrl with the phone client (case 13). Swapping the arguments
                    // sends each call to the other host.
                    case 11: {
                        data.auth.api.AuthApi defaultApi = component.authApiProvider.get();
                        data.auth.api.AuthApi phoneOtpApi = component.phoneAuthApiProvider.get();
                        return (T) new authdata.AuthServiceImpl(defaultApi, phoneOtpApi);
                    }
                    // Builds a fresh Retrofit inline rather than going through a retrofit provider
                    // field. So this host has no Retrofit instance that other APIs can reuse.
                    case 12: {
                        u client = component.okHttpClientProvider.get();
                        qx.u.b_2 builder = new qx.u.b_2();
                        builder.b(Utilities.authBaseUrl);
                        builder.b = client;
                        builder.a(rx.a_2.c());
                        Object api = builder.c().b(data.auth.api.AuthApi.class);
                        return (T) api;
                    }
                    case 13: {
                        u client = component.phoneOkHttpClientProvider.get();
                        qx.u.b_2 builder = new qx.u.b_2();
                        builder.b(Utilities.phoneAuthBaseUrl);
                        builder.b = client;
                        builder.a(rx.a_2.c());
                        Object api = builder.c().b(data.auth.api.AuthApi.class);
                        return (T) api;
                    }
                    // Same timeouts and logging as case 4, but with PhoneAuthInterceptor in place
                    // of NetworkInterceptor. Only the phone auth API uses it. A change to the
                    // timeouts in case 4 is not carried over here.
                    case 14: {
                        HttpLoggingInterceptor interceptor = component.loggingInterceptorProvider.get();
                        u.a_2 builder = new u.a_2();
                        builder.b(1L, TimeUnit.MINUTES);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.c(30L, unit);
                        builder.d(120L, unit);
                        builder.d.add(interceptor);
                        builder.a(new authnetwork.PhoneAuthInterceptor());
                        return (T) new u(builder);
                    }
                    // The validate promo code use case comes from validatePromoCodeUseCase(),
                    // which builds a new one on each call. Its repository comes from
                    // promoCodeRepoProvider, which is on the services host.
                    case 15: {
                        GetBannerDetailsUseCase getBannerDetailsUseCase = new GetBannerDetailsUseCase(component.bannerRepoProvider.get(),
                                provideServicesModel(component.appComponent), component.networkExceptionHandling());
                        ValidatePromoCodeUseCase validatePromoCodeUseCase = component.validatePromoCodeUseCase();
                        BannerProductsUseCase bannerProductsUseCase = new BannerProductsUseCase(
                                component.bannerProductsLocalSourceProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.BannerInteractor(getBannerDetailsUseCase, validatePromoCodeUseCase, bannerProductsUseCase);
                    }
                    case 16: {
                        return (T) new BannerRepoImpl(component.bannerApiProvider.get());
                    }
                    case 17: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(bannerapi.BannerApi.class);
                        return (T) api;
                    }
                    case 18: {
                        return (T) new PromoCodeRepoImpl(component.promoCodeApiProvider.get());
                    }
                    case 19: {
                        qx.u retrofit = component.retrofitProvider.get();
                        Object api = retrofit.b(app.promo.PromoCodeApi.class);
                        return (T) api;
                    }
                    case 20: {
                        return (T) new BannerProductsLocalSourceImpl(provideServicesModel(component.appComponent));
                    }
                    // FetchPlaceUseCase and FindAutoCompletePredictionsUseCase both read
                    // placesRepoProvider. Each use case in this case gets its own
                    // NetworkExceptionHandling from networkExceptionHandling(), which builds a new
                    // one on each call.
                    case 21: {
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
                        // The Places client is created from the application context in case 23.
                        // Places.createClient is expected to run only after the Places SDK has
                        // been initialized elsewhere.
                        return (T) new PlacesRepoImpl(component.placesClientProvider.get());
                    }
                    case 23: {
                        Context context = component.appComponent.contextProvider.get();
                        PlacesClient client = Places.createClient(context);
                        return (T) client;
                    }
                    case 24: {
                        return (T) new SaveAddressRepoImpl(component.saveAddressApiProvider.get());
                    }
                    case 25: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(addressapi.SaveAddressApi.class);
                        return (T) api;
                    }
                    case 26: {
                        return (T) new LocationRepoImpl(component.fusedLocationClientProvider.get());
                    }
                    case 27: {
                        Context context = component.appComponent.contextProvider.get();
                        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> locationApi = de.f_2.a;
                        return (T) new de.a_2(context);
                    }
                    // The Geocoder's locale is ServicesModel's default locale at the moment this
                    // case runs. A later locale change does not reach a Geocoder that was already
                    // built.
                    case 28: {
                        Context context = component.appComponent.contextProvider.get();
                        ServicesModel model = provideServicesModel(component.appComponent);
                        Locale defaultLocale = model.getDefaultLocale();
                        return (T) new Geocoder(context, defaultLocale);
                    }
                    case 29: {
                        SaveAddressUseCase saveAddressUseCase = component.saveAddressUseCase();
                        DeleteAddressUseCase deleteAddressUseCase = new DeleteAddressUseCase(component.deleteAddressRepoProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.AddressInteractor(saveAddressUseCase, deleteAddressUseCase);
                    }
                    case 30: {
                        return (T) new DeleteAddressRepoImpl(component.deleteAddressApiProvider.get());
                    }
                    case 31: {
                        qx.u retrofit = component.retrofitProvider.get();
                        Object api = retrofit.b(addressapi.DeleteAddressApi.class);
                        return (T) api;
                    }
                    case 32: {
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
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(feedbackapi.OrderFeedbackApi.class);
                        return (T) api;
                    }
                    case 35: {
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
                        qx.u retrofit = component.retrofitProvider.get();
                        Object api = retrofit.b(orderdetailsapi.OrderDetailsApi.class);
                        return (T) api;
                    }
                    case 38: {
                        return (T) new FreshchatOnboardingRepoImpl(component.freshchatApiProvider.get());
                    }
                    case 39: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(freshchatapi.FreshchatOnboardingApi.class);
                        return (T) api;
                    }
                    case 40: {
                        GetOrderHistoryUseCase getOrderHistoryUseCase = new GetOrderHistoryUseCase(component.orderHistoryRepoProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.OrderHistoryInteractor(getOrderHistoryUseCase);
                    }
                    case 41: {
                        return (T) new OrderHistoryRepoImpl(component.orderHistoryApiProvider.get());
                    }
                    case 42: {
                        qx.u retrofit = component.retrofitProvider.get();
                        Object api = retrofit.b(order.api.OrderHistoryApi.class);
                        return (T) api;
                    }
                    // Phone auth builder tied to the FirebaseAuth from case 44. The activity
                    // set on the builder is ServicesModel's current activity at the time this
                    // case runs. The timeout converts 60 seconds to seconds, so the stored value
                    // is 60.
                    case 43: {
                        ServicesModel model = provideServicesModel(component.appComponent);
                        FirebaseAuth firebaseAuth = component.firebaseAuthProvider.get();
                        com.google.firebase.auth.PhoneAuthOptions.Builder builder = new com.google.firebase.auth.PhoneAuthOptions.Builder(firebaseAuth);
                        builder.setActivity(model.getCurrentActivity());
                        Long timeout = 60L;
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.setTimeout(unit.convert(timeout.longValue(), unit), unit);
                        return (T) builder;
                    }
                    // FirebaseAuth gets its language set to the language code of ServicesModel's
                    // default locale. For example, a default locale of en_US gives "en".
                    case 44: {
                        ServicesModel model = provideServicesModel(component.appComponent);
                        FirebaseAuth instance = FirebaseAuth.getInstance();
                        instance.setLanguageCode(model.getDefaultLocale().getLanguage());
                        return (T) instance;
                    }
                    case 45: {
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
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(favoriteapi.FavoriteApi.class);
                        return (T) api;
                    }
                    case 48: {
                        return (T) new NotifyMeRepoImpl(component.notifyMeApiProvider.get());
                    }
                    case 49: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(notifymeapi.NotifyMeApi.class);
                        return (T) api;
                    }
                    case 50: {
                        SearchProductsUseCase searchProductsUseCase = new SearchProductsUseCase(
                                component.productsRepositoryProvider.get(), component.networkExceptionHandling());
                        UpdateProductsUseCase updateProductsUseCase = new UpdateProductsUseCase(
                                component.productsRepositoryProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.ProductsLocalSourceInteractor(searchProductsUseCase, updateProductsUseCase);
                    }
                    case 51: {
                        return (T) new ProductsLocalSourceImpl(component.provideDbProvider.get());
                    }
                    // Room database named "dravirel" on the application context. Both
                    // ProductsLocalSourceImpl (case 51) and StoresLocalSourceImpl (case 66) read
                    // it through provideDbProvider.
                    case 52: {
                        Context context = component.appComponent.contextProvider.get();
                        return (T) androidx.room.d_2.a(context, AppDatabase.class, "dravirel").b();
                    }
                    case 53: {
                        GetProfileUseCase getProfileUseCase = new GetProfileUseCase(component.profileRepoProvider.get(),
                                component.networkExceptionHandling());
                        ValidatePromoCodeUseCase validatePromoCodeUseCase = component.validatePromoCodeUseCase();
                        return (T) new interactors.ProfileInteractors(getProfileUseCase, validatePromoCodeUseCase);
                    }
                    case 54: {
                        return (T) new ProfileRepoImpl(component.profileApiProvider.get());
                    }
                    case 55: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(profileapi.ProfileApi.class);
                        return (T) api;
                    }
                    // Settings and splash (case 64) each build their own configuration and
                    // onboarding use cases. Both read configurationRepoProvider and
                    // onBoardingRepoProvider.
                    case 56: {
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
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(configurationapi.ConfigurationApi.class);
                        return (T) api;
                    }
                    case 59: {
                        return (T) new OnBoardingRepoImpl(component.onBoardingApiProvider.get());
                    }
                    case 60: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(onboardingapi.OnBoardingApi.class);
                        return (T) api;
                    }
                    case 61: {
                        GetRecentOrdersUseCase getRecentOrdersUseCase = new GetRecentOrdersUseCase(
                                component.recentOrderRepoProvider.get(), component.networkExceptionHandling());
                        return (T) new interactors.RecentOrderInteractor(getRecentOrdersUseCase);
                    }
                    case 62: {
                        return (T) new RecentOrderRepoImpl(component.recentOrderApiProvider.get());
                    }
                    case 63: {
                        qx.u retrofit = component.apiRetrofitProvider.get();
                        Object api = retrofit.b(recentorderapi.RecentOrderApi.class);
                        return (T) api;
                    }
                    case 64: {
                        GetMarketAppSettingUseCase getMarketAppSettingUseCase = component.getMarketAppSettingUseCase();
                        GetOnBoardingUseCase getOnBoardingUseCase = component.getOnBoardingUseCase();
                        configuration.GetLanguagesUseCase getLanguagesUseCase = new configuration.GetLanguagesUseCase(
                                component.configurationRepoProvider.get(), provideServicesModel(component.appComponent),
                                component.networkExceptionHandling());
                        return (T) new interactors.SplashInteractor(getMarketAppSettingUseCase, getOnBoardingUseCase, getLanguagesUseCase);
                    }
                    case 65: {
                        SearchStoresUseCase searchStoresUseCase = new SearchStoresUseCase(component.storesLocalSourceProvider.get(),
                                component.networkExceptionHandling());
                        UpdateStoresUseCase updateStoresUseCase = new UpdateStoresUseCase(component.storesLocalSourceProvider.get(),
                                component.networkExceptionHandling());
                        return (T) new interactors.StoresLocalSourceInteractor(searchStoresUseCase, updateStoresUseCase);
                    }
                    case 66: {
                        return (T) new StoresLocalSourceImpl(component.provideDbProvider.get());
                    }
                    // Any id without a case fails here with AssertionError carrying the id. Every
                    // id used in the constructor needs a case.
                    default: {
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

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
        public final Map<String, wo.a_2<ViewModel>> getHiltViewModelMap() {
            // 19 is the number of builder.c entries below. Keep it equal to the keys array size in
            // ActivityComponent.getHiltInternalFactoryFactory.
            wf.d_2.w(19, "expectedSize");
            ImmutableMap.a_2 builder = new ImmutableMap.a_2<>(19);
            builder.c("com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel", authViewModelProvider);
            builder.c("com.dravirel.module.presentation.banner.BannerViewModel", bannerViewModelProvider);
            builder.c("com.dravirel.module.presentation.address.create.CreateAddressViewModel", createAddressViewModelProvider);
            builder.c("com.dravirel.module.presentation.address.edit.EditAddressViewModel", editAddressViewModelProvider);
            builder.c("com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel", emailViewModelProvider);
            builder.c("com.dravirel.module.presentation.order.FeedbackViewModel", feedbackViewModelProvider);
            builder.c("com.dravirel.module.feature_authentication.presentation.login.LoginViewModel", loginViewModelProvider);
            builder.c("com.dravirel.module.presentation.my_products.MyProductsViewModel", myProductsViewModelProvider);
            builder.c("com.dravirel.module.presentation.order.details.OrderDetailsViewModel", orderDetailsViewModelProvider);
            builder.c("com.dravirel.module.presentation.order.history.OrderHistoryViewModel", orderHistoryViewModelProvider);
            builder.c("com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel", phoneAuthViewModelProvider);
            builder.c("com.dravirel.module.presentation.product.ProductViewModel", productViewModelProvider);
            builder.c("com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel", productsLocalSourceViewModelProvider);
            builder.c("com.dravirel.module.presentation.profile.ProfileViewModel", profileViewModelProvider);
            builder.c("com.dravirel.module.presentation.setting.SettingsViewModel", settingsViewModelProvider);
            builder.c("com.dravirel.module.presentation.order.SharedDataViewModel", sharedDataViewModelProvider);
            builder.c("com.dravirel.module.feature_authentication.presentation.splash.SplashViewModel", splashViewModelProvider);
            builder.c("com.dravirel.module.presentation.search.stores.StoresLocalSourceViewModel", storesLocalSourceViewModelProvider);
            builder.c("com.dravirel.module.presentation.wallet.WalletSharedViewModel", walletSharedViewModelProvider);
            return builder.a();
        }

        // Creates a new view model for the given id on each call.
        public static final class SwitchingProvider<T> implements wo.a_2<T> {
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
                    // Creates the two NetworkExceptionHandling objects inline, the same way
                    // networkExceptionHandling() does. That method's factory and this code have to
                    // stay in step by hand.
                    case 0: {
                        return (T) new AuthViewModel(new CheckCredibilityUseCase(component.activityRetainedComponent.credibilityRepoProvider.get(),
                                component.activityRetainedComponent.credibilityLocalSourceProvider.get(),
                                new NetworkExceptionHandling(network.NetworkErrorFactory.create())),
                                new GetBusinessUseCase(component.activityRetainedComponent.businessRepoProvider.get(),
                                provideServicesModel(component.appComponent),
                                new NetworkExceptionHandling(network.NetworkErrorFactory.create())),
                                component.activityRetainedComponent.authInteractorsProvider.get());
                    }
                    case 1: {
                        return (T) new BannerViewModel(component.activityRetainedComponent.bannerInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 2: {
                        return (T) new CreateAddressViewModel(component.activityRetainedComponent.createAddressInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 3: {
                        return (T) new EditAddressViewModel(component.activityRetainedComponent.addressInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 4: {
                        return (T) new EmailViewModel(provideServicesModel(component.appComponent));
                    }
                    case 5: {
                        return (T) new FeedbackViewModel(component.activityRetainedComponent.orderFeedbackInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 6: {
                        return (T) new LoginViewModel(component.activityRetainedComponent.authInteractorsProvider.get());
                    }
                    case 7: {
                        return (T) new MyProductsViewModel(provideServicesModel(component.appComponent));
                    }
                    case 8: {
                        return (T) new OrderDetailsViewModel(component.activityRetainedComponent.orderDetailsInteractorProvider.get(), provideServicesModel(component.appComponent), component.activityRetainedComponent.credibilityLocalSourceProvider.get());
                    }
                    case 9: {
                        return (T) new OrderHistoryViewModel(component.activityRetainedComponent.orderHistoryInteractorProvider.get());
                    }
                    // Takes the phone auth builder (case 43) and FirebaseAuth (case 44) from the
                    // activity-retained component. The builder's activity is therefore whatever
                    // ServicesModel reported when case 43 ran.
                    case 10: {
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
                        return (T) new SettingsViewModel(component.activityRetainedComponent.settingsInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 15: {
                        return (T) new SharedDataViewModel(component.activityRetainedComponent.recentOrderInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    case 16: {
                        return (T) new SplashViewModel(component.activityRetainedComponent.splashInteractorProvider.get());
                    }
                    case 17: {
                        return (T) new StoresLocalSourceViewModel(component.activityRetainedComponent.storesLocalSourceInteractorProvider.get(), provideServicesModel(component.appComponent));
                    }
                    // The wallet interactor is built fresh here around a new validate promo code
                    // use case. It has no provider of its own.
                    case 18: {
                        return (T) new WalletSharedViewModel(new app.wallet.WalletInteractor(component.activityRetainedComponent.validatePromoCodeUseCase()), provideServicesModel(component.appComponent));
                    }
                    default: {
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    public static final class ActivityComponent extends ActivityComponentBase {
        public final ActivityComponent activityComponent = this;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public wo.a_2<common.result.NetworkConnection> networkConnectionProvider;

        public wo.a_2<common.result.NetworkStateLiveData> networkStateProvider;

        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            networkConnectionProvider = en.a_2.a(new SwitchingProvider<>(this, 1));
            networkStateProvider = en.a_2.a(new SwitchingProvider<>(this, 0));
        }

        @Override
        public final bn.a_2.c_2 getHiltInternalFactoryFactory() {
            // The Application is derived from appModule.a. If that yields null, it throws
            // NullPointerException with the message below.
            Application application = androidx.activity.n_2.Q(appComponent.appModule.a);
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
            int maxTableSize = ImmutableSet.MAX_TABLE_SIZE;
            // The size 19 must equal 6 (written by hand below) plus remainingKeys.length (13). If
            // it is too small, the copy below throws ArrayIndexOutOfBoundsException. If it is too
            // large, null slots are left in keys.
            Object[] keys = new Object[19];
            keys[0] = "com.dravirel.module.feature_authentication.presentation.auth_activity.AuthViewModel";
            keys[1] = "com.dravirel.module.presentation.banner.BannerViewModel";
            keys[2] = "com.dravirel.module.presentation.address.create.CreateAddressViewModel";
            keys[3] = "com.dravirel.module.presentation.address.edit.EditAddressViewModel";
            keys[4] = "com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel";
            keys[5] = "com.dravirel.module.presentation.order.FeedbackViewModel";
            // Copies the 13 names in remainingKeys into slots 6 to 18, so all 19 slots of keys are
            // filled. The 6 names set above plus these 13 must be the same 19 class names used as
            // keys in ViewModelComponent.getHiltViewModelMap. A view model listed in only one of
            // the two places is out of step with the other. Adding one means raising the 19 here,
            // in the copy length and in the map's expected size.
            System.arraycopy(remainingKeys, 0, keys, 6, 13);
            ImmutableSet<String> keySet = ImmutableSet.u(19, keys);
            // View models are created through a builder that holds only the app and
            // activity-retained components, so no activity-scoped binding reaches them.
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(appComponent, activityRetainedComponent);
            return new bn.a_2.c_2(application, keySet, viewModelComponentBuilder);
        }

        @Override
        public final void injectAuthActivity(AuthActivity authActivity) {
            // AuthActivity gets the network state plus a new NetworkErrorFactory. MainActivity
            // receives only the network state.
            authActivity.networkState = networkStateProvider.get();
            authActivity.networkErrorFactory = network.NetworkErrorFactory.create();
        }

        @Override
        public final void injectMainActivity(MainActivity mainActivity) {
            mainActivity.networkState = networkStateProvider.get();
        }

        @Override
        public final an.c_2 getFragmentComponentBuilderBase() {
            return new FragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent);
        }

        public static final class SwitchingProvider<T> implements wo.a_2<T> {
            public final ActivityComponent activityComponent;

            public final int id;

            public SwitchingProvider(ActivityComponent activityComponent, int id) {
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public final T get() {
                int currentId = id;
                if (currentId != 0) {
                    if (currentId != 1) {
                        throw new AssertionError(id);
                    }
                    return (T) new common.result.NetworkConnection();
                }
                ActivityComponent component = activityComponent;
                return (T) new common.result.NetworkStateLiveData(component.networkConnectionProvider.get(), component.appComponent.contextProvider.get());
            }
        }
    }

    public static final class FragmentComponent extends FragmentComponentBase {
        public final AppComponent appComponent;

        public final ActivityComponent activityComponent;

        public FragmentComponent(AppComponent appComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public final void injectAuthNavHostFragment(AuthNavHostFragment authNavHostFragment) {
            // Each injection gets a new fragment factory bound to the current ServicesModel
            // instance.
            authNavHostFragment.fragmentFactory = new app.nav.AuthFragmentFactory(provideServicesModel(appComponent));
        }

        @Override
        public final void injectPhoneAuthFragment(PhoneAuthFragment phoneAuthFragment) {
            phoneAuthFragment.servicesModel = provideServicesModel(appComponent);
        }

        @Override
        public final void injectLoginFragment(LoginFragment loginFragment) {
            loginFragment.servicesModel = provideServicesModel(appComponent);
        }

        // Fragments without injected members.
        @Override
        public final void injectFragmentOne() {}

        @Override
        public final void injectFragmentTwo() {}

        @Override
        public final void injectFragmentThree() {}

        @Override
        public final void injectFragmentFour() {}

        @Override
        public final void injectFragmentFive() {}

        @Override
        public final void injectFragmentSix() {}

        @Override
        public final void injectFragmentSeven() {}

        @Override
        public final void injectFragmentEight() {}

        @Override
        public final void injectFragmentNine() {}

        @Override
        public final void injectFragmentTen() {}

        @Override
        public final void injectFragmentEleven() {}

        @Override
        public final void injectFragmentTwelve() {}

        @Override
        public final void injectFragmentThirteen() {}

        @Override
        public final void injectFragmentFourteen() {}

        @Override
        public final void injectFragmentFifteen() {}

        @Override
        public final void injectFragmentSixteen() {}

        @Override
        public final void injectFragmentSeventeen() {}

        @Override
        public final void injectFragmentEighteen() {}

        @Override
        public final void injectFragmentNineteen() {}

        @Override
        public final bn.a_2.c_2 getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public final void injectFragmentTwenty() {}

        @Override
        public final void injectFragmentTwentyOne() {}

        @Override
        public final void injectFragmentTwentyTwo() {}

        @Override
        public final void injectFragmentTwentyThree() {}

        @Override
        public final void injectFragmentTwentyFour() {}

        @Override
        public final void injectFragmentTwentyFive() {}

        @Override
        public final void injectFragmentTwentySix() {}

        @Override
        public final void injectFragmentTwentySeven() {}

        @Override
        public final void injectFragmentTwentyEight() {}

        @Override
        public final void injectFragmentTwentyNine() {}

        @Override
        public final void injectFragmentThirty() {}

        @Override
        public final void injectFragmentThirtyOne() {}

        @Override
        public final void injectFragmentThirtyTwo() {}

        @Override
        public final void injectFragmentThirtyThree() {}

        @Override
        public final void injectFragmentThirtyFour() {}

        @Override
        public final void injectFragmentThirtyFive() {}

        @Override
        public final void injectFragmentThirtySix() {}

        @Override
        public final void injectFragmentThirtySeven() {}

        @Override
        public final void injectFragmentThirtyEight() {}

        @Override
        public final void injectFragmentThirtyNine() {}

        @Override
        public final void injectFragmentForty() {}

        @Override
        public final void injectFragmentFortyOne() {}

        @Override
        public final void injectFragmentFortyTwo() {}

        @Override
        public final void injectFragmentFortyThree() {}
    }

    /**
     * Keeps only the parent components. The savedStateHandle field is never read by the view model
     * providers in this class.
     */
    public static final class ViewModelComponentBuilder implements an.d_2 {
        public androidx.lifecycle.SavedStateHandle savedStateHandle;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Stores the parents for a fragment component. The fragment field is left unset by the
     * constructor.
     */
    public static final class FragmentComponentBuilder implements an.c_2 {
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
    }

    /**
     * Stores the parents for an activity component. The activity field is left unset by the
     * constructor.
     */
    public static final class ActivityComponentBuilder implements an.a_2 {
        public Activity activity;

        public final AppComponent appComponent;

        public final ActivityRetainedComponent activityRetainedComponent;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ServiceComponentBuilder implements an.b_2 {
        public final AppComponent appComponent;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }
}
