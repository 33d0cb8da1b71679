/*
 * Contract for saving a device push token and removing this device's push registration.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.KusResult

interface KusPushRegistrationProvider {
    suspend fun registerDeviceToken(deviceToken: String?): KusResult<Boolean>
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean>
}
