/*
 * Handles the languages response on the UI thread. A valid response saves the list to the Api
 * model and passes it to onResult; otherwise onResult gets an empty list.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.LanguagesResponse
import com.dravirel.module.utils.Utilities
import org.jetbrains.anko.runOnUiThread

class ApiGetAppLanguagesClosure(private val context: Context, private val api: Api, private val onResult: (List<String>) -> Unit) : (LanguagesResponse?, Throwable?) -> Unit {
    override fun invoke(response: LanguagesResponse?, error: Throwable?) {
        context.runOnUiThread {
            Utilities.x()

            if (response?.message.equals("valid", true)) {
                // The !! holds because a null response cannot pass the valid check above.
                api.model.languages = response!!.languages as ArrayList<String>
                onResult(response.languages)
            } else {
                onResult(listOf())
            }
        }
    }
}
