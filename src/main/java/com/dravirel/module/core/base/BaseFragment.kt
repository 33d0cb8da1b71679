/*
 * Base for fragments hosted by AuthActivity. After the view is created it builds a
 * PermissionHelper bound to this fragment and reports a screen view named after fragmentType.
 * showUiComponentError turns a DialogState into either a one-button alert or a long toast.
 * Progress-bar changes go to the host activity. Toasts and progress updates cast the host to
 * AuthActivity, so they throw ClassCastException under any other host.
 */
package com.dravirel.module.core.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import callbacks.StateListener
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.utils.permission.PermissionHelper
import app.dialog.NokAlertDialog
import ui.base.BaseHiltFragment
import com.dravirel.module.core.domain.ProgressBarState
import app.ui.util.DialogState

abstract class BaseFragment(val fragmentType: FragmentTypes) : BaseHiltFragment() , StateListener, PermissionHelper.Listener {
    /**
     * Assigned only in onViewCreated, so reading it earlier, for example in onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionHelper

    /**
     * Final and empty, so subclasses cannot react to this StateListener callback.
     */
    final override fun onCancel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh helper is built each time the view is created, so after a view is recreated the
        // field holds the newest one.
        permissionHelper = PermissionHelper(this, this)

        // trackScreenView is a plain val set to true and is not open, so every fragment of this
        // type reports its screen view.
        if (trackScreenView) {
            Segment.screen(fragmentType.name)
        }
    }

    /**
     * Only five DialogState subtypes produce output; null or any other subtype does nothing. The
     * three dialog branches differ only in which texts are resource ids resolved through
     * getString.
     */
    fun showUiComponentError(
        uiComponent: DialogState?,
        @Suppress("UNUSED_PARAMETER") type: ErrorType?,
    ) {
        if (uiComponent is DialogState.SessionExpiredState) {
            NokAlertDialog(
                requireActivity(),
                2,
            ).apply {
                setTitle(uiComponent.title)
                setMessage(uiComponent.description)
                setCancelVisible(false)
                setConfirmText(requireActivity().getString(com.ixvarel.R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show()
        } else if (uiComponent is DialogState.TitledDialogState) {
            NokAlertDialog(
                requireActivity(),
                2,
            ).apply {
                // Here the title is a string resource id, while the description is already text.
                setTitle(getString(uiComponent.title))
                setMessage(uiComponent.description)
                setCancelVisible(false)
                setConfirmText(requireActivity().getString(com.ixvarel.R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show()
        } else if (uiComponent is DialogState.IntDialogState) {
            NokAlertDialog(
                requireActivity(),
                2,
            ).apply {
                setTitle(getString(uiComponent.title))
                setMessage(getString(uiComponent.description))
                setCancelVisible(false)
                setConfirmText(requireActivity().getString(com.ixvarel.R.string.dismiss))
                setConfirmAction { it.dismissDialog() }
            }.show()
        } else if (uiComponent is DialogState.MessageNoneState) {
            Toast.makeText(getAuthActivity() ,uiComponent.message, Toast.LENGTH_LONG).show()
        }else if (uiComponent is DialogState.IntNoneState){
            Toast.makeText(getAuthActivity() ,getString(uiComponent.message), Toast.LENGTH_LONG).show()
        }
    }


    val trackScreenView: Boolean = true

    /** Drops the views a screen keeps; screens that keep some override it. */
    open fun clearViewCache() {}

    fun getAuthActivity(): AuthActivity {
        return requireActivity() as AuthActivity
    }


    override fun onStateChanged(progressBar: Boolean, massageType: Int) {

    }

     /**
      * The host AuthActivity owns the progress bar; this fragment only forwards the state to it.
      */
     fun showProgressBar(progressBarState:ProgressBarState){
         getAuthActivity().updateProgressBar(progressBarState)
     }
}
