/*
 * Checks a device token, stores it in shared preferences, then passes it to the PubNub service.
 * Deregistration goes straight to that service, and its result is returned unchanged.
 */
package com.dranebex.core.providers

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusResult
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog

internal class KusPushRegistrationProviderImpl(
    private val pubnubService: KusPubnubApi,
    private val sharedPreferences: KusSharedPreferences
) : KusPushRegistrationProvider {
    override suspend fun registerDeviceToken(deviceToken: String?): KusResult<Boolean> {
        // Null, empty and whitespace-only tokens are rejected before anything is saved or sent.
        if (deviceToken.isNullOrBlank()) {
            return KusResult.Error(KusApplicationException("Blank device token"))
        }
        KusLog.kusLogDebug("Saving New Device Token")
        // The token is saved locally first, so the stored value changes even if the later service
        // call throws.
        sharedPreferences.setNewDeviceToken(deviceToken)
        pubnubService.registerDeviceToken(deviceToken)
        return KusResult.Success(true)
    }

    override suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean> {
        return pubnubService.deregisterDeviceForPushNotifications()
    }
}
