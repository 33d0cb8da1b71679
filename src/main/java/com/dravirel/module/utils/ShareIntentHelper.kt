package com.dravirel.module.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.dravirel.module.ui.model.ServicesModel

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

    /** The intent a web page asked to open in another app (a WhatsApp link, say), or null. */
    @JvmStatic
    var shareIntent: Intent? = null

    /** The app that handles shareIntent, after starting it; null when no installed app does. */
    @JvmStatic
    fun findShareTarget(fragment: Fragment): ComponentName? {
        val intent = shareIntent ?: return null
        val context = fragment.context ?: return null
        val target = intent.resolveActivity(context.packageManager) ?: return null
        start(context, intent)
        return target
    }

    /** Shares the app's store link, after the text given, through the apps the user picks. */
    @JvmStatic
    @JvmOverloads
    fun share(context: Context?, text: String? = null) {
        context ?: return
        val link = storeLink(context)
        val message = if (text.isNullOrBlank()) link else "$text $link"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
        start(context, Intent.createChooser(send, null))
    }

    /** The app's page in the store. */
    @JvmStatic
    fun storeLink(context: Context) = "https://play.google.com/store/apps/details?id=" + context.packageName

    /** Invites a friend: shares the app with the referral text the market gives. */
    @JvmStatic
    fun shareApp(context: Context?) = share(context, ServicesModel.instance().referralDescription)

    /** The refer-a-friend link: the referral text with the app's link. */
    @JvmStatic
    fun shareReferral(context: Context?) = shareApp(context)

    private fun start(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Utilities.showMessage(e.message)
        }
    }
}
