package com.dranebex.ui

import com.dranebex.core.utils.log.KusLog
import ii.InstanceIdResult
import kotlinx.coroutines.launch
import pe.OnCompleteListener
import pe.Task

internal class RegisterDeviceListener<TResult>(private val dranebex: Dranebex) :
    OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        // A failed task is only logged, and no token is registered.
        if (!task.isSuccessful) {
            KusLog.kusLogError("getInstanceId failed ${task.exception}")
            return
        }
        Dranebex.scope.launch {
            // A null result gives a null token, which is still passed on.
            val token = task.result?.token
            dranebex.registerDeviceToken(token)
        }
    }
}
