/*
 * Initializes the app's third-party services and shared state in a fixed order when the process
 * starts. onCreate first starts optional crash and analytics reporting and hands the application
 * context to ServicesModel. It then loads time zone data and settles the UI language, taken from
 * saved preferences or, failing that, the device locale. Next it restores the saved JWT token,
 * sets up the image pipeline and its native code, and copies store and navigation flags from
 * resources into ServicesModel. Messaging, attribution, deep-link, analytics, push and support
 * chat SDKs follow; Firebase and the analytics/push block are each wrapped so their exceptions
 * don't abort startup.
 */
package com.dravirel.module

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import app.base.BaseApplication
import app.base.FirebaseTokenListener
import app.base.FreshchatWebviewListener
import com.appsflyer.AppsFlyerLib
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.facebook.FacebookSdk
import com.facebook.common.logging.FLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imagepipeline.systrace.FrescoSystrace
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OneSignal
import io.branch.referral.Branch
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import localization.LocaleHelper
import net.danlew.android.joda.ResourceZoneInfoProvider
import net.danlew.android.joda.TimeZoneChangedReceiver
import org.joda.time.DateTimeZone
import preferences.AppPreferences
import storage.PreferenceManager
import timber.log.Timber
import zone.DefaultZoneProvider

class MarketplaceApplication : BaseApplication() {
    /**
     * Listener object handed to Freshchat as the last step of onCreate.
     */
    val webviewListener = FreshchatWebviewListener

    companion object {
        /**
         * Passed as the SharedPreferences mode; 0 is the value of Context.MODE_PRIVATE.
         */
        const val defaultFlag: Int = 0
        /**
         * Kept in the companion object so it lives once per process, guarding the one-time time
         * zone setup below.
         */
        private var jodaInited = false
    }

    @Suppress("DEPRECATION", "LocalVariableName")
    override fun onCreate() {
        super.onCreate()
        // The Facebook SDK starts only when both the id is non-empty and the token is not blank.
        val facebookApplicationId = getString(R.string.facebook_application_id)
        if (facebookApplicationId.isNotEmpty()) {
            val facebookApplicationToken = getString(R.string.facebook_application_token)
            if (!facebookApplicationToken.isBlank()) {
                FacebookSdk.sdkInitialize(applicationContext)
            }
        }

        if (Utilities.isAppCenterEnabled()) {
            val secret: String? = applicationContext.getString(R.string.APP_CENTER_SECRET)
            // Spread as varargs into AppCenter.start so Analytics and Crashes start together.
            val services = arrayOf(Analytics::class.java, Crashes::class.java)
            val appCenter = AppCenter.getInstance()
            // App Center is started only when a secret is configured
            synchronized(appCenter) {
                if (secret != null && secret.isNotEmpty()) {
                    AppCenter.start(this, secret, *services)
                }
            }
        }

        val servicesModel = ServicesModel.instance(applicationContext)
        // Done early because the language lookups below read preferences through
        // ServicesModel.instance().appContext.
        servicesModel.setAppContext(applicationContext)

        val defaultTimeZone = DefaultZoneProvider()
        // Installs a default provider first; on the first onCreate of a process it is replaced by
        // the resource-backed provider below.
        DateTimeZone.setProvider(defaultTimeZone)
        // Time zone data is loaded from resources once per process, and zone changes are tracked
        if (!jodaInited) {
            jodaInited = true
            try {
                DateTimeZone.setProvider(ResourceZoneInfoProvider(this))
            } catch (e: IOException) {
                // Rethrown unchecked, so a missing or unreadable zone map stops application
                // startup.
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e)
            }
            // Registered only on the first pass, so repeated runs don't add duplicate receivers.
            applicationContext
                .registerReceiver(TimeZoneChangedReceiver(), IntentFilter("android.intent.action.TIMEZONE_CHANGED"))
        }

        //Language configuration
        var langValue: String? = ""
        // The device locale is considered only when the defaultDeviceLanguage resource flag is on
        // and no language has been saved yet.
        if (applicationContext.resources.getBoolean(R.bool.defaultDeviceLanguage)) {
            var key: String = PreferencesEnums.SAVED_LANGUAGE.key
            langValue =
                ServicesModel.instance().appContext.getSharedPreferences(
                    "dravirel_preferences_version",
                    defaultFlag,
                )
                    .getString(key, "")
            if ((langValue ?: "").isEmpty()) {
                key = applicationContext.resources
                    .getString(R.string.defaultDeviceLanguageCountryList)
                val deviceLang: String = Locale.getDefault().language
                // Case-insensitive substring test: with a list such as "en,ar" and a device
                // language of "ar", the check passes and "ar" is saved.
                val contains: Boolean = key.contains(deviceLang, true)
                if (contains) {
                    val locale = Locale.getDefault()
                    AppPreferences.prefs.putString(
                        PreferencesEnums.SAVED_LANGUAGE.key,
                        locale.language,
                    )
                    val config = Configuration(applicationContext.resources.configuration)
                    ServicesModel.instance().locale = locale
                    config.setLocale(locale)
                    applicationContext.createConfigurationContext(config)
                }
            }
        }

        // Reread after the block above, so a language just saved from the device locale is the one
        // applied; an empty value is passed when nothing is stored.
        val key: String = PreferencesEnums.SAVED_LANGUAGE.key
        langValue =
            ServicesModel.instance().appContext.getSharedPreferences(
                "dravirel_preferences_version",
                defaultFlag,
            )
                .getString(key, "")
        LocaleHelper.setLanguage(this, langValue ?: "")

        // Restores the stored token into Utilities before the network-facing SDKs below start.
        Utilities.setJWTToken(PreferenceManager.getString(UserKeys.JWT_TOKEN.key))

        val ctx = applicationContext
        val frescoConfigBuilder = ImagePipelineConfig.newBuilder(ctx)
        // Downsampling lets decoded images be scaled down rather than decoded at full size.
        frescoConfigBuilder.setDownsampleEnabled(true)
        val frescoConfig = frescoConfigBuilder.build()
        FrescoSystrace.isTracing()
        // Image pipeline setup; it may run only once per process
        if (Fresco.hasBeenInitialized()) {
            FLog.w(
                Fresco::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!",
            )
        }
        NativeCodeSetup.setUseNativeCode(true)
        val nativeLoaderReady: Boolean
        // Read under the NativeLoader class lock so the check is consistent with other threads
        // initializing it.
        synchronized(NativeLoader::class.java) {
            nativeLoaderReady = NativeLoader.isInitialized()
        }
        if (!nativeLoaderReady) {
            FrescoSystrace.isTracing()
            // Falls back to the system loader when the native initializer can't be called
            try {
                // Static init(Context) is called by reflection, hence the null receiver; an
                // exception thrown inside init itself arrives wrapped in InvocationTargetException
                // and also falls back.
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: IllegalAccessException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: InvocationTargetException) {
                NativeLoader.init(SystemDelegate())
            } catch (e: NoSuchMethodException) {
                NativeLoader.init(SystemDelegate())
            } finally {
                FrescoSystrace.isTracing()
            }
        }
        val draweeContext = applicationContext
        // The pipeline factory is initialized before the drawee supplier, which takes its pipeline
        // from this factory.
        ImagePipelineFactory.initialize(frescoConfig)
        FrescoSystrace.isTracing()
        val draweeHolder = PipelineDraweeControllerBuilderSupplier(draweeContext)
        SimpleDraweeView.initialize(draweeHolder)
        FrescoSystrace.isTracing()
        FrescoSystrace.isTracing()

        // Initialize the SDK
        Places.initialize(
            applicationContext,
            applicationContext.resources.getString(R.string.GOOGLE_GEO_API_KEY),
        )
        // Resource booleans are copied into ServicesModel; note showCalendarView drives the
        // orders-limit check.
        servicesModel.setSingleStore(resources.getBoolean(R.bool.singleStore))
        servicesModel.setShowNavBar(resources.getBoolean(R.bool.showNavBar))
        servicesModel.setCheckOrdersLimit(resources.getBoolean(R.bool.showCalendarView))

        if (Utilities.isAppCenterEnabled()) {
            // Timber discards logs when no tree is planted, so the tagged logs in this class
            // appear only when App Center is enabled.
            Timber.plant(Timber.DebugTree())
        }

        val TAG = MarketplaceApplication::class.java.simpleName

        try {
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance().isAutoInitEnabled
            // The token arrives asynchronously; FirebaseTokenListener receives the completed task.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseTokenListener(this))
        } catch (ex: Exception) {
            val logger = Timber
            // The tag applies only to the next log call on this thread.
            logger.tag(TAG)
            logger.e(ex)
        }

        // Add this line to your application's onCreate method
        AppsFlyerLib.getInstance().init(getString(R.string.APPSFLYER_DEV_KEY), null, this)
        AppsFlyerLib.getInstance().start(this);

        // Creates the Branch singleton tied to this application.
        Branch.getAutoInstance(this)

        // Initialize the Mobile SDK

        try {
            // Calls run in order, so if Segment throws, OneSignal is not initialized either.
            Segment.initialize(applicationContext)
            OneSignal.initWithContext(this);
            OneSignal.setAppId(applicationContext.getString(R.string.ONESIGNAL_APP_ID));
        } catch (ex: Exception) {
            // Analytics and push setup failures are ignored
        }

        //fresch chat
        Freshchat.getInstance(this).setWebviewListener(webviewListener)
    }

    @Suppress("LocalVariableName")
    override fun onLowMemory() {
        // Logs a tagged debug line and frees nothing itself.
        super.onLowMemory()
        val TAG = MarketplaceApplication::class.java.simpleName
        val logger = Timber
        logger.tag(TAG)
        logger.d("OnLowMemory")
    }

    @Suppress("LocalVariableName")
    override fun onTerminate() {
        // Logs a tagged debug line after the base class handles termination.
        super.onTerminate()
        val TAG = MarketplaceApplication::class.java.simpleName
        val logger = Timber
        logger.tag(TAG)
        logger.d("onTerminate")
    }
}
