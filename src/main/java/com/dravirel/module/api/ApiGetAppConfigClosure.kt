/*
 * Processes the market app settings response on the UI thread. A valid response updates the Api
 * model's languages and config, stores the operation and tenant IDs and a multi-operation flag in
 * AppPreferences, then forwards the response data. Anything else yields an empty MarketAppData, so
 * onResult is called exactly once either way.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import com.dravirel.module.utils.preference.PreferencesEnums
import org.jetbrains.anko.runOnUiThread
import preferences.AppPreferences

class ApiGetAppConfigClosure(private val context: Context, private val onResult: (data: MarketAppData?) -> Unit, private val api: Api) : (MarketAppSettingResponse?, Throwable?) -> Unit {
    override fun invoke(response: MarketAppSettingResponse?, error: Throwable?) {
        context.runOnUiThread {

            // The match is case-insensitive; a null response or a null message fails it and takes
            // the else branch.
            if (response?.message.equals("valid", true)) {

                val marketAppSettings = response?.data?.marketAppSettings
                if (marketAppSettings != null) {
                    //Save the languages
                    api.model.languages = marketAppSettings.resLanguages as ArrayList<String>
                    val locale = AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key)

                    // save the only available language when it differs from the stored language
                    if (api.model.languages.size == 1 && locale.isNotEmpty() && locale != api.model.languages[0])
                        // For example, a stored "fr" with languages ["en"] saves "en"; an empty
                        // stored value is left untouched.
                        AppPreferences.saveString(PreferencesEnums.SAVED_LANGUAGE.key, api.model.languages[0])

                    //Save the configuration keys
                    api.model.config = marketAppSettings.config
                    AppPreferences.putString(PreferencesEnums.OPERATION_UID.key, marketAppSettings.operationUid)
                    AppPreferences.putString(PreferencesEnums.TENANT_UID.key, marketAppSettings.tenantUid)
                }

                //get the operations
                val operations = response?.data?.operations
                //save if the tenant has multiple operations
                if (operations != null)
                    // One operation stores false and two or more store true; a null list leaves
                    // the stored flag as it was.
                    AppPreferences.putBoolean(PreferencesEnums.IS_OPERATIONS.key, operations.size > 1)

                // This passes null when a valid response carries no data.
                onResult(response?.data)

            } else {
                onResult(MarketAppData())
            }
        }
    }
}
