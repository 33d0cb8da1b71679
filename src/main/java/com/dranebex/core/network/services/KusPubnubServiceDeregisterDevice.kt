/*
 * Removes every push registration of one device token from each org keyset client of the service,
 * and wraps success or the first failure in a KusResult.
 */
package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.enums.PNPushType
import kotlinx.coroutines.CoroutineScope

/**
 * Removes all push notifications for [deviceToken] from every push notification PubNub instance.
 */
internal class KusPubnubServiceDeregisterDeviceForPushNotificationsClosure3(
    private val service: KusPubnubService,
    private val deviceToken: String
) : suspend (CoroutineScope) -> KusResult<Boolean> {

    override suspend fun invoke(scope: CoroutineScope): KusResult<Boolean> {
        return try {
            // Calls run in order and stop at the first exception, so keysets already handled stay
            // deregistered while later ones are not tried.
            for (pubnub in service._pushNotificationPubnub) {
                // with(service) supplies the receiver that the member extension await needs.
                with(service) {
                    pubnub.removeAllPushNotificationsFromDeviceWithPushToken(PNPushType.FCM, deviceToken).await()
                }
            }
            KusResult.Success(true)
        } catch (e: Exception) {
            KusLog.kusLogError("Error while de registering device token on pubnub", e)
            KusResult.Error(e)
        }
    }
}
