/*
 * Turns each splash ViewState into changes on the fragment's screen. A content state runs the
 * first-launch language check and asks for notification permission. It re-applies the locale after
 * a reset, shows the country button in operations mode and restores the saved promo. It then sets
 * up the language button or forces a locale restart, and finally either hands rooted devices to
 * the credibility check or shows content and identifies the user. A hidden state opens the country
 * picker at once, loading and error states go to the fragment's own handlers, and a done state
 * does nothing.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import android.content.Context
import android.view.View
import localization.LocaleHelper as LocaleUtils
import com.ixvarel.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import app.dialog.ListPopupDialog
import com.google.gson.Gson
import preferences.AppPreferences
import splash.ViewState
import java.util.ArrayList
import java.util.Locale

internal class SplashFragmentObserveViewModelAction(
    private val fragment: SplashFragment
) {
    /**
     * Everything runs inside with(fragment), so unqualified calls such as binding, viewModel and
     * getString resolve against the fragment.
     */
    fun invoke(state: ViewState) = with(fragment) {
        // Splash screen actions
        when (state) {
            is ViewState.ContentViewState -> with(fragment) {
                // First-launch handling runs only while the IS_FIRST_OPERATIONS key is absent and
                // the device is not rooted. Languages sent by the server take priority over the
                // bundled languages array.
                if (!AppPreferences.contains(PreferencesEnums.IS_FIRST_OPERATIONS.key) && !Utilities.isRooted()) {
                    val context = requireActivity()
                    val languages = if (ServicesModel.instance().languages.isEmpty()) {
                        context.resources.getStringArray(R.array.languages)
                    } else {
                        ServicesModel.instance().languages.toTypedArray()
                    }
                    // With two or more languages the user must choose. With one or none the
                    // first-launch key is stored right away and the activity restarts, so this
                    // branch is not entered again.
                    if (languages.size > 1) {
                        showLanguageSelection()
                    } else {
                        AppPreferences.put(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
                        getAuthActivity().restartActivity()
                    }
                }

                // Rooted devices skip the notification permission request, which uses request code
                // 1001.
                if (!Utilities.isRooted()) {
                    permissionHelper.requestPermission(
                        "android.permission.POST_NOTIFICATIONS",
                        1001
                    )
                }
                // When an isReset entry exists it is overwritten with false and the stored locale
                // is re-applied to the application context.
                if (AppPreferences.contains("isReset")) {
                    AppPreferences.put("isReset", false)
                    LocaleUtils.updateLocale(requireContext().applicationContext)
                }
                // The operations flag is read straight from the named SharedPreferences file
                // rather than through AppPreferences.
                val sharedPreferences = ServicesModel.instance().appContext
                    .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                if (sharedPreferences.getBoolean(PreferencesEnums.IS_OPERATIONS.key, false)) {
                    binding!!.countryButton.run {
                        visibility = View.VISIBLE
                        // A non-blank stored operation flag replaces the button's label. A blank
                        // one keeps the label from the layout.
                        val operationsCurrency =
                            AppPreferences.getString(PreferencesEnums.OPERATION_FLAG.key)
                        if (!operationsCurrency.isBlank()) {
                            binding!!.countryButton.text = operationsCurrency
                        }
                        setOnClickListener {
                            // The country list is read from the view model's current state on each
                            // click, not when the listener is attached.
                            val countries = viewModel.uiState.value.countries!!
                            ListPopupDialog<IListItem>(requireActivity(),
                                R.layout.list_popup_item_no_image).apply {
                                setItems(ArrayList(countries))
                                setSelectionEnabled()
                                setCancelableAndVisible(false)
                                setTitle(getString(R.string.select_country))
                                setOnItemClick(DialogCountryCallback(this, fragment))
                                showPopup()
                            }
                        }
                    }
                }

                // Restore the saved promo code
                val promo = Gson().fromJson(
                    AppPreferences.getString(PreferencesEnums.PROMO_CODE.key),
                    PromoResultBean::class.java)
                servicesModel.setPromo(promo)

                // When more than one language is available, resource booleans decide whether the
                // picker opens on start and whether the language button is shown.
                if (LocaleUtils.getLanguages(requireActivity()).size > 1) {
                    if (resources.getBoolean(R.bool.chooseLanguageOnStart)) {
                        if (servicesModel.canSelectLanguage(requireActivity())) {
                            showLanguageSelection()
                        }
                    }
                    if (resources.getBoolean(R.bool.showLanguageButton)) {
                        binding!!.languageButton.visibility = View.VISIBLE
                        // showFlagsOnStart picks between a symbol string and an upper-case code
                        // for the default locale's language. For example "de" gives "DE" in code
                        // mode. Any unlisted language gets the same string as "en" in flag mode,
                        // and in both modes.
                        binding!!.languageButton.text = when (requireContext().resources.getBoolean(R.bool.showFlagsOnStart)) {
                            true -> when (ServicesModel.instance().defaultLocale.language) {
                                "en" -> "\uD83C\uDDEC\uD83C\uDDE7"
                                "ar" -> "\uD83C\uDDF8\uD83C\uDDE6"
                                "es" -> "\uD83C\uDDEA\uD83C\uDDF8"
                                "de" -> "\uD83C\uDDE9\uD83C\uDDEA"
                                "fr" -> "\uD83C\uDDEB\uD83C\uDDF7"
                                "ja" -> "\uD83C\uDDEF\uD83C\uDDF5"
                                "pt" -> "\uD83C\uDDF5\uD83C\uDDF9"
                                "tr" -> "\uD83C\uDDF9\uD83C\uDDF7"
                                else -> "\uD83C\uDDEC\uD83C\uDDE7"
                            }
                            false -> when (ServicesModel.instance().defaultLocale.language) {
                                "en" -> "EN"
                                "ar" -> "AR"
                                "es" -> "ES"
                                "de" -> "DE"
                                "fr" -> "FR"
                                "ja" -> "JA"
                                "pt" -> "PT"
                                "tr" -> "TR"
                                else -> "\uD83C\uDDEC\uD83C\uDDE7"
                            }
                        }
                        binding!!.languageButton.setOnClickListener { showLanguageSelection() }
                    }
                } else {
                    // With only one language, a mismatch between the device default tag and the
                    // stored tag makes LocaleUtils update the locale and restart the activity. The
                    // language button is hidden either way.
                    val locale = Locale.getDefault().toLanguageTag()
                    if (locale != LocaleUtils.getLanguageTag(requireActivity())){
                        LocaleUtils.updateLocale(requireActivity())
                        getAuthActivity().restartActivity()
                    }
                    binding!!.languageButton.visibility = View.GONE
                }
                // On a rooted device the content stays invisible and control passes to
                // checkCredibility. Otherwise content is shown unless a GIF is configured for the
                // splash.
                if (Utilities.isRooted()) {
                    binding!!.content.visibility = View.INVISIBLE
                    getAuthActivity().checkCredibility(null)
                } else {
                    if (!resources.getBoolean(R.bool.showGifOnSplash)) {
                        binding!!.content.visibility = View.VISIBLE
                    }
                    // Identify the user in analytics
                    Segment.identify(requireActivity())
                }
            }
            is ViewState.HiddenViewState -> {
                // This builds the same country picker as the country button, but opens it as soon
                // as this state arrives. this@with passes the fragment to the callback.
                val countries = viewModel.uiState.value.countries!!

                ListPopupDialog<IListItem>(
                    requireActivity(),
                    R.layout.list_popup_item_no_image
                ).apply {
                    setItems(ArrayList(countries))
                    setSelectionEnabled()
                    setCancelableAndVisible(false)
                    setTitle(getString(R.string.select_country))
                    setOnItemClick(DialogCountryCallback(this, this@with))
                    showPopup()
                }
            }
            is ViewState.LoadingViewState -> {
                showProgressBar(state.progressBarState)
            }
            is ViewState.ErrorViewState -> {
                showUiComponentError(state.uiComponent, state.errorType)
            }
            is ViewState.DoneViewState -> {
            }
        }
    }
}
