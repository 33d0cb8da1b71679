package com.dravirel.module.utils.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dialog.ListPopupDialog
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import localization.LocaleHelper

/**
 * The language picker of the profile and the settings: a new language is applied and saved; with
 * TriggerRebirth the app then restarts so every screen is built in it. Gives the picker shown, or null
 * when there is no other language to pick.
 */
object LanguageDialog {
    @JvmStatic
    fun show(activity: FragmentActivity, type: Int, fragment: Fragment): ListPopupDialog<*>? {
        val host = activity as MyAppCompatActivity
        return host.showLanguageDialog { locale ->
            if (locale.language != ServicesModel.instance().defaultLocale.language) {
                Segment.languageSelected(locale.language)
                host.applyLocale(activity, locale)
                LocaleHelper.setLocale(activity, locale.language)
                if (type == LanguageDialogType.TriggerRebirth.key && fragment.isAdded) {
                    Utilities.restartApp(activity)
                }
            }
        }
    }
}
