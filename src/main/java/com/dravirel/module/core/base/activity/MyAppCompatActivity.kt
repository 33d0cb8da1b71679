/*
 * Base activity that applies the saved locale when the context is attached and styles the window
 * before creation. Until ServicesModel is initialized, it sends every screen except auth and
 * onboarding to AuthActivity. Shared state lives in singletons: ServicesModel (current activity,
 * locale, appContext, last sync), ViewRouter, the Utilities caches and display size, and
 * AppPreferences. attachBaseContext runs before onCreate, and `context` is set only in onCreate.
 * showLanguageDialog, savePreference and onStart therefore need onCreate to have run first.
 */
package com.dravirel.module.core.base.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.SettingsHelper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixvarel.R
import com.dravirel.module.MainActivity
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.presentation.order.SharedDataViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TooltipsManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import app.dialog.ListPopupDialog
import app.dialog.NokAlertDialog
import logging.AppLogger
import preferences.AppPreferences
import app.ui.util.DialogState
import java.util.Calendar
import java.util.Locale
import localization.LocaleHelper

abstract class MyAppCompatActivity:AppCompatActivity() {
    var services: ServicesModel = ServicesModel.instance()
    var viewRouter: ViewRouter = ViewRouter.instance

    /**
     * Set in onCreate to baseContext, which is the locale-adjusted context built in
     * attachBaseContext.
     */
    lateinit var context: Context
    private val sharedViewModel : SharedDataViewModel by viewModels()

    /**
     * Read before super.onCreate, so a subclass that wants no window styling must set it to false
     * in a field initializer or init block.
     */
    var applyWindowStyle = true

    /**
     * Keeps only the uiMode of the requested override and copies everything else from the base
     * context's configuration, so the locale applied in attachBaseContext is not overwritten.
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun attachBaseContext(newBase: Context) {
        // The saved locale becomes both the JVM default and the locale of the attached context's
        // resources.
        val locale = LocaleHelper.getLocale(newBase)
        Locale.setDefault(locale)

        // Strictly above N: on API 24 itself the else path runs. That path mutates the existing
        // resources with updateConfiguration and attaches newBase unchanged.
        val context = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            newBase.createConfigurationContext(config)
        } else {
            val res = newBase.resources
            val config = res.configuration
            config.setLocale(locale)
            res.updateConfiguration(config, res.displayMetrics)
            newBase
        }

        super.attachBaseContext(context)
    }

    /**
     * Same mapping as the fragment version, but the parameters are non-null, the activity itself
     * is the context, and dialogs open through show2.
     */
    fun showUiComponentError(
        uiComponent: DialogState,
        type: ErrorType
    ) {
        if (uiComponent is DialogState.SessionExpiredState) {
            NokAlertDialog(
                this,
                2
            ).apply {
                setTitle(uiComponent.title)
                setMessage(uiComponent.description)
                setCancelVisible(false)
                setConfirmText(getString(R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show2()
        } else if (uiComponent is DialogState.TitledDialogState) {
            NokAlertDialog(
                this,
                2
            ).apply {
                setTitle(getString(uiComponent.title))
                setMessage(uiComponent.description)
                setCancelVisible(false)
                setConfirmText(getString(R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show2()
        } else if (uiComponent is DialogState.IntDialogState) {
            NokAlertDialog(
                this,
                2
            ).apply {
                setTitle(getString(uiComponent.title))
                setMessage(getString(uiComponent.description))
                setCancelVisible(false)
                setConfirmText(getString(R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show2()
        } else if (uiComponent is DialogState.MessageNoneState) {
            Toast.makeText(this ,uiComponent.message, Toast.LENGTH_LONG).show()
        }else if (uiComponent is DialogState.IntNoneState){
            Toast.makeText(this ,getString(uiComponent.message), Toast.LENGTH_LONG).show()
        }
    }

    fun showLanguageDialog(onConfirm: ((Locale) -> Unit)? = null): ListPopupDialog<LanguageOption>? {
        val supported = LocaleHelper.getLanguages(context)
        // With zero or one supported language, nothing is shown and the caller gets null.
        if (supported.size <= 1)
            return null

        val languageDialog =
            ListPopupDialog<LanguageOption>(this ,R.layout.list_popup_item_no_image)
        languageDialog.setCancelableAndVisible(false)

        val options = SettingsHelper.getLanguageItems(this)

        languageDialog.setItems(options.toMutableList())
        languageDialog.setSelectionEnabled()
        languageDialog.setTitle(getString(R.string.select_language))
        // Selecting an item only dismisses the dialog, records that a language was chosen, and
        // hands the locale to onConfirm. Applying it is left to the caller, for example through
        // applyLocale.
        languageDialog.setOnItemClick{ item ->
            languageDialog.dismissDialog()
            AppPreferences.instance.putBooleanPreference(PreferencesEnums.SELECTED_LANGUAGE.key, true)
            onConfirm?.invoke(item.locale)
        }

        languageDialog.show2()
        return languageDialog
    }

    fun applyLocale(context : Context, locale: Locale) {
        // Both caches are cleared so later lookups resolve again under the new locale.
        Utilities.localeCache.clear()
        Utilities.stringCache.clear()
        AppPreferences.instance.putPreference(PreferencesEnums.SAVED_LANGUAGE.key, locale.language)

        services.locale = locale

        AppPreferences.instance.putPreference(PreferencesEnums.SAVED_LANGUAGE.key, locale.language)

        val config = Configuration(context.resources.configuration)
        ServicesModel.instance().locale = locale
        config.setLocale(locale)
        context.createConfigurationContext(config)

        // getBooleanPreference reads through appContext, so after this call it reads through the
        // context passed here.
        services.appContext = context
    }

    fun getBooleanPreference(key: String): Boolean {
        // Reads the "dravirel_preferences" file through ServicesModel's appContext rather than
        // this activity. A missing key returns false.
        val context = ServicesModel.instance().appContext
        val sharedPreferences = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, false)
    }

    final override fun onBackPressed() {
        super.onBackPressed()
        // The direction depends only on whether the default locale's language is "ar".
        val pop = services.defaultLocale.language != "ar"
        overridePendingTransition(if(pop)R.anim.slide_in_pop else R.anim.slide_in, if(pop)R.anim.slide_out_pop else R.anim.slide_out)
    }

    /**
     * Sent to Segment on every onResume.
     */
    abstract fun getScreenName(): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags, colours and background are set before super.onCreate, so they are already
        // in place when the content view is created.
        if (applyWindowStyle) {
            window.apply {
                addFlags(0x80000000.toInt())
                statusBarColor = ContextCompat.getColor(this@MyAppCompatActivity, R.color.statusBarTransparent)
                setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        this@MyAppCompatActivity,
                        R.drawable.gradient_background
                    )
                )

                // When this resource flag is true, the gradient is replaced by the plain
                // background colour and dark status-bar icons are requested.
                if (resources.getBoolean(R.bool.homeStatusBarChange)) {
                    setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            this@MyAppCompatActivity,
                            R.color.background
                        )
                    )

                    decorView.systemUiVisibility = decorView.systemUiVisibility or
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
        super.onCreate(savedInstanceState)
        val context = baseContext
        this.context = context

        // The key is absent only on the first launch with empty preferences, so firstAppOpen is
        // reported once per install until the preferences are cleared.
        if (!AppPreferences.instance.hasPreference(PreferencesEnums.IS_FIRST_OPENED.key)){
            AppPreferences.instance.putPreference(PreferencesEnums.IS_FIRST_OPENED.key, true)
            Segment.firstAppOpen()
        }

        // Until the auth screen has started the app (ServicesModel.initialized, set before it
        // opens MainActivity) every screen except auth and onboarding restarts through
        // AuthActivity; the rest of onCreate still runs before finish takes effect.
        if (!ServicesModel.initialized && this !is AuthActivity && this !is OnBoardingActivity) {
            startActivity(
                Intent(
                    context,
                    AuthActivity::class.java
                ).putExtra("restart", true)
            )
            finish()
        }

        // Init displayMetrics screen height & width
        Utilities.run {
            // Utilities keeps these values process-wide, so only the first activity created
            // measures them. The size comes from defaultDisplay.getSize, in pixels.
            if (displayMetrics == null) {
                displayMetrics = context.resources.displayMetrics

                val size = Point()
                val display = windowManager.defaultDisplay
                display.getSize(size)
                screenHeight = size.y
                screenWidth = size.x
            }
        }

        // Every created and resumed activity registers itself, so ServicesModel points at the most
        // recently shown screen.
        ServicesModel.instance().setCurrentActivity(this)
        TooltipsManager.clear()
        AppLogger.setTag("Activity")
        AppLogger.log(javaClass.simpleName)
    }

    override fun onResume() {
        Segment.screen(getScreenName())
        services.setCurrentActivity(this)
        // Marks a sync as stale after 90 minutes. For example, with lastSyncDate at 10:00 and now
        // at 11:31, the cutoff is 10:01, so both flags are set; at 11:20 the cutoff is 09:50, so
        // nothing changes.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, -90)

        if (services.lastSyncDate != null && services.lastSyncDate!!.before(calendar.time)) {
            savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, true)
            savePreference(PreferencesEnums.RELOAD_SERVICES.key, true)
        }

        // The flag is cleared before acting on it. MainActivity then pops back to its main view,
        // and any other screen finishes.
        if (getBooleanPreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key)) {
            savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, false)
            if (this is MainActivity)
                ViewRouter.instance.popToMain(this)
            else
                finish()
        }

        // CONTINUE_FINISH is reset only when MainActivity resumes; other screens leave it set.
        if (getBooleanPreference(PreferencesEnums.CONTINUE_FINISH.key)&&this is MainActivity) {
            savePreference(PreferencesEnums.CONTINUE_FINISH.key, false)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Uses the context field, which onCreate must already have set.
        TooltipsManager.start(context)
    }
    /**
     * Final, so every subclass launch gets the slide animation when animateActivityTransitions is
     * true. Here an "ar" default locale selects the _pop animations.
     */
    final override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (resources.getBoolean(R.bool.animateActivityTransitions)) {
            val pop = services.defaultLocale.language == "ar"
            overridePendingTransition(if(pop)R.anim.slide_in_pop else R.anim.slide_in, if(pop)R.anim.slide_out_pop else R.anim.slide_out)
        }
    }

    /**
     * Backed by viewModels(), so the instance belongs to this activity and survives configuration
     * changes.
     */
    fun getSharedDataViewModel(): SharedDataViewModel = sharedViewModel

    fun savePreference(key: String, value: Any) {
        // Writes through AppPreferences with this activity's locale-adjusted context.
        AppPreferences.instance.putPreferenceWithContext(context, key, value)
    }
}
