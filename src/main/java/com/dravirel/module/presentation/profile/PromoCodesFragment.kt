package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.PromoCodePopup
import app.profile.ui.PromoCodeApplyListener

/**
 * The profile's promo code row (promoCodesFragment): the promo code popup, as the profile keeps it;
 * a code entered goes to the profile's validation, which applies it.
 */
class PromoCodesFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val profile = parentFragmentManager.primaryNavigationFragment as ProfileFragment
        profile.resultHandler = PromoCodePopup(requireActivity()).setOnApplyListener(PromoCodeApplyListener(profile))
        return profile.resultHandler!!.dialog
    }
}
