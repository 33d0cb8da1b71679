package com.dravirel.module.presentation.profile

import androidx.fragment.app.Fragment
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.Utilities
import app.dialog.NokAlertDialog

internal class ProfileFragmentOnViewCreatedClosure9x1(
    private val fragment: Fragment,
) : Function1<NokAlertDialog, Unit> {
    override fun invoke(
        dialog: NokAlertDialog,
    ) {
        // Records the deletion event and deletes the account on the server; on its answer the user
        // is logged out. The dialog argument is not used.
        Segment.deleteAccount(UserInfo.uid)
        val activity = fragment.requireActivity()
        Api.instance.deleteAccount { Utilities.logout(activity) }
    }
}
