package com.dravirel.module.utils.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions on behalf of a fragment and hands the answer, with the request code
 * it was asked under, to the callback. Create it before the fragment is started.
 */
class PermissionHelper(val fragment: Fragment, val callback: Listener) {

    /** Hears whether the permissions asked under requestCode were granted. */
    interface Listener {
        fun onPermissionResult(granted: Boolean, requestCode: Int) {}
    }

    /** Request code of the last request. */
    @JvmField
    var permission: Int = 0

    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(this, result)
        }

    fun requestPermission(permission: String, requestCode: Int) = requestPermissions(requestCode, arrayOf(permission))

    fun requestPermissions(type: Int, permissions: Array<String>) {
        this.permission = type
        launcher.launch(permissions)
    }

    companion object {
        @JvmStatic
        fun onPermissionsResult(helper: PermissionHelper, result: Map<String, Boolean>) {
            helper.callback.onPermissionResult(result.isNotEmpty() && result.values.all { it }, helper.permission)
        }
    }
}
