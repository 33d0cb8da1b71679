package com.dravirel.module.presentation.profile

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.UserInfo
import app.dialog.NokAlertDialog

internal class ProfileFragmentOnViewCreatedClosure9x1(
    private val fragment: ProfileFragment,
) : Function1<NokAlertDialog, Unit> {
    override fun invoke(
        dialog: NokAlertDialog,
    ) {
        // Only records the deletion event; the dialog argument is not used.
        Segment.deleteAccount(UserInfo.uid)
    }
}
