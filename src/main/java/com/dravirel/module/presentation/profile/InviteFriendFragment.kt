package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.NokReferralPopup
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ShareIntentHelper
import com.ixvarel.R

/**
 * The profile's invite row and the order's refer button (inviteFriendFragment): the referral popup
 * with the market's referral texts and the app's link, which a tap on it copies; confirming shares it.
 */
class InviteFriendFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = ServicesModel.instance()
        val popup = NokReferralPopup(requireActivity())
        popup.setTitle(model.referralSubtitle)
        popup.setMessage(model.referralDescription)
        popup.linkView.text = ShareIntentHelper.storeLink(requireActivity())
        popup.setConfirmText(getString(R.string.share))
        popup.setConfirmAction { ShareIntentHelper.shareApp(requireActivity()) }
        return popup.dialog
    }
}
