package com.dravirel.module.core.base.fragment

import android.os.Bundle
import android.widget.Toast
import app.ui.util.DialogState
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.permission.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvarel.R

/** Base of the app's bottom sheets (shown with rounded top corners): app state, errors, permissions. */
abstract class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment(), PermissionHelper.Listener {

    val model: ServicesModel get() = ServicesModel.instance()
    fun model(): ServicesModel = ServicesModel.instance()
    fun servicesModel(): ServicesModel = ServicesModel.instance()
    fun appConfig(): ServicesModel = ServicesModel.instance()
    val appConfig: ServicesModel get() = ServicesModel.instance()

    lateinit var permissionHelper: PermissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHelper = PermissionHelper(this, this)
    }

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialog

    /**
     * Closes a sheet that the fragment manager made again (a turned screen, a restored process)
     * without what its maker handed in, which it has nothing to show without.
     */
    fun closeIfMadeAgainWithout(handedIn: Any?) {
        if (handedIn == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /** Drops the views a sheet keeps found (the sheets name it three ways). */
    open fun clearFindViewByIdCache() {}
    open fun clearViewCache() {}
    open fun clearFindViewCache() {}

    /** Shows the error's message as a toast. */
    fun showError(uiComponent: DialogState?, @Suppress("UNUSED_PARAMETER") type: ErrorType?) {
        val context = context ?: return
        val message = when (uiComponent) {
            is DialogState.MessageNoneState -> uiComponent.message
            is DialogState.IntNoneState -> getString(uiComponent.message)
            is DialogState.TitledDialogState -> uiComponent.description
            is DialogState.IntDialogState -> getString(uiComponent.description)
            is DialogState.SessionExpiredState -> uiComponent.description
            else -> null
        } ?: return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
