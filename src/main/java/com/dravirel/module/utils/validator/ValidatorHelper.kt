package com.dravirel.module.utils.validator

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.utils.Utilities

/** Checks made before an order goes on. */
object ValidatorHelper {

    /** True unless the user is known to be unverified; then the reason is shown. */
    @JvmStatic
    fun validate(activity: FragmentActivity, verifiedUser: VerifiedUser?): Boolean {
        if (verifiedUser == null || verifiedUser.verified) return true
        Utilities.showMessage(verifiedUser.label ?: "")
        return false
    }
}
