/*
 * Handles Firebase Cloud Messaging callbacks: new tokens go to the Dranebex singleton on a
 * background coroutine, and incoming messages go to KusNotificationService. The scope uses the IO
 * dispatcher under a SupervisorJob, so one failed registration does not cancel the scope for later
 * ones.
 */
package com.dranebex.ui.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.utils.helpers.KusNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class KusFcmService(
        private val job: Job=  SupervisorJob(),
        private val scope: CoroutineScope=  CoroutineScope(Dispatchers.IO  +  job)
): FirebaseMessagingService()  {

    private fun registerDeviceToken(token:String)  {
        KusLog.kusLogDebug("Registering Device Token from FCM Service $token")
        // Runs off the callback thread; any Exception is caught and logged, so a failed
        // registration is dropped without retry.
        scope.launch {
            try  {
                Dranebex.getInstance().registerDeviceToken(token)
            }  catch (e :Exception) {
                KusLog.kusLogDebug("Error while registerDeviceToken from KusFcmService with token : $token")
            }
        }
    }

    override fun  onMessageReceived(remoteMessage:RemoteMessage)  {
        KusLog.kusLogDebug("Push notification received : $remoteMessage")
        // The helper's return value is only logged here.
        KusLog.kusLogDebug("isDranebexPush : "  +
                KusNotificationService.onMessageReceived(remoteMessage,applicationContext))
    }

    override fun onNewToken(token:String)  {
        KusLog.kusLogDebug("New FCM Token received in FCM Service $token ")
        registerDeviceToken(token)
    }
}
