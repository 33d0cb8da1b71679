/*
 * Runs the support action the user picked from the profile's speed dial, reading its settings from
 * the fragment's services model. Chat opens each chat service that was initialized, which can be
 * both or neither. WhatsApp first selects the app, then opens it. E-mail is skipped when no
 * support address is set. Support dials the saved number, and feedback goes through the view
 * router.
 */
package speeddial

import com.dranebex.ui.Dranebex
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import com.freshchat.consumer.sdk.Freshchat
import com.ixvarel.R
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

/**
 * The profile's support speed dial: chat, WhatsApp, e-mail, a call to support or feedback, by the
 * action the user picked.
 */
class SpeedDialListener(private val fragment: ProfileFragment) : SpeedDialView.OnActionSelectedListener {

    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
        // requireActivity throws when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val services = fragment.servicesModel
        when (actionItem.id) {
            R.id.fab_chat -> {
                if (services.freshChatInitialized) Freshchat.showConversations(activity)
                if (services.isDranebexChatInitialized) Dranebex.getInstance().open()
            }
            R.id.fab_whatsapp -> {
                ShareIntentHelper.selectApp(App.Whatsapp)
                ShareIntentHelper.openApp(activity)
            }
            R.id.fab_email -> services.supportEmail?.let { ShareIntentHelper.sendEmail(activity, arrayOf(it)) }
            R.id.fab_support -> ShareIntentHelper.dial(activity, services.supportPhoneNumber)
            R.id.fab_feedback -> ViewRouter.instance.sendFeedback(activity)
        }
        // False lets the speed dial close after the action.
        return false
    }
}
