package com.dravirel.module.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands contact actions to other apps: the dialer, e-mail, or an app such as WhatsApp. */
object ShareIntentHelper {
    private var selectedApp: App? = null

    /** Opens the dialer with the number. */
    @JvmStatic
    fun dial(context: Context, number: String?) {
        if (number.isNullOrBlank()) return
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Writes an e-mail to the addresses. */
    @JvmStatic
    fun sendEmail(context: Context?, addresses: Array<String>) {
        start(context ?: return, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, addresses))
    }

    /** The app that openApp opens. */
    @JvmStatic
    fun selectApp(app: App) {
        selectedApp = app
    }

    /** Opens the selected app, or its store page when it isn't installed. */
    @JvmStatic
    fun openApp(context: Context?) {
        val app = selectedApp ?: return
        context ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(app.packageName)
        start(context, launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Utilities.showMessage(e.message)
        }
    }
}
