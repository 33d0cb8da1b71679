/*
 * Called with a dialog, it finishes the main activity and then starts the authentication activity.
 * This means going back does not return to the finished screen.
 */
package com.dravirel.module

import android.content.Intent
import app.dialog.NokAlertDialog
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity

internal class MainActivityLoginEventClosure(private val activity: MainActivity) : (NokAlertDialog) -> Unit {
    override fun invoke(dialog: NokAlertDialog) {
        // Login
        activity.finish()
        val intent = Intent(activity.context, AuthActivity::class.java)
        activity.startActivity(intent)
    }
}
