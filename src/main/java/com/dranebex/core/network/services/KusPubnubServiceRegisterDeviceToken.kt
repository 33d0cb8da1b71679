package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.enums.PNPushType
import kotlinx.coroutines.CoroutineScope

/**
 * Registers [deviceToken] for push notifications on every push notification PubNub instance,
 * deregistering a previously stored, different token first.
 */
internal class KusPubnubServiceRegisterDeviceTokenClosure3(
    private val service: KusPubnubService,
    private val deviceToken: String
) : suspend (CoroutineScope) -> KusResult<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): KusResult<Boolean> {
        return try {
            val currentDeviceToken = service.sharedPreferences.getCurrentDeviceToken()
            // A null stored token means none was registered yet. An unchanged token skips
            // deregistration, so its channels are not removed and then re-added, unless a sign-out
            // could not take the device off the leaving customer's channel.
            val pending = service.sharedPreferences.isDeregistrationPending()
            if (currentDeviceToken != null && (currentDeviceToken != deviceToken || pending)) {
                if (service.deregisterDeviceForPushNotifications() is KusResult.Success) service.sharedPreferences.setDeregistrationPending(false)
            }
            KusLog.kusLogDebug("Adding Push Notification on " + service.pushChannelName() + " in Pubnub")
            // Each instance must accept the token. One failure aborts the loop and leaves earlier
            // instances registered.
            for (pubnub in service._pushNotificationPubnub) {
                with(service) {
                    pubnub.addPushNotificationsOnChannels(
                        PNPushType.FCM,
                        listOf(service.pushChannelName()),
                        deviceToken
                    ).await()
                }
            }
            // The token is stored only after every instance accepted it. On failure the previously
            // stored token stays.
            service.sharedPreferences.setCurrentDeviceToken(deviceToken)
            KusResult.Success(true)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while registering device token on pubnub", e)
            KusResult.Error(e)
        }
    }
}
