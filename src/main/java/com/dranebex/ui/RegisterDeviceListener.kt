/*
 * Handles completion of a Firebase instance-ID task. A failed task is logged and goes no further;
 * a successful one launches a coroutine on Dranebex.scope that forwards the token to
 * registerDeviceToken.
 */
package com.dranebex.ui

import com.dranebex.core.utils.log.KusLog
import com.google.firebase.iid.InstanceIdResult
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class RegisterDeviceListener<TResult>(private val dranebex: Dranebex) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            KusLog.kusLogError("getInstanceId failed ${task.exception}")
            return
        }
        Dranebex.scope.launch {
            // The token is null when the task result is null, and it is passed on unchanged.
            val token = task.result?.token
            dranebex.registerDeviceToken(token)
        }
    }
}
