package com.dranebex.core.utils.helpers

import android.content.Context

/** The module's stored tracking token and push device tokens. */
class KusSharedPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("kus_shared_preferences", Context.MODE_PRIVATE)

    fun getTrackingToken(): String? = prefs.getString(TRACKING_TOKEN, null)

    fun setTrackingToken(token: String) = prefs.edit().putString(TRACKING_TOKEN, token).apply()

    fun getTokenVerified(): Boolean? = if (prefs.contains(TOKEN_VERIFIED)) prefs.getBoolean(TOKEN_VERIFIED, false) else null

    fun setTokenVerified(verified: Boolean) = prefs.edit().putBoolean(TOKEN_VERIFIED, verified).apply()

    fun getCurrentDeviceToken(): String? = prefs.getString(CURRENT_DEVICE_TOKEN, null)

    fun setCurrentDeviceToken(token: String) = prefs.edit().putString(CURRENT_DEVICE_TOKEN, token).apply()

    fun setNewDeviceToken(token: String) = prefs.edit().putString(NEW_DEVICE_TOKEN, token).apply()

    /** The device's latest token, registered or not yet. */
    fun getNewDeviceToken(): String? = prefs.getString(NEW_DEVICE_TOKEN, null)

    /** Whether a signed-out customer's pushes may still reach the device: its next registration takes it off them first. */
    fun isDeregistrationPending(): Boolean = prefs.getBoolean(DEREGISTRATION_PENDING, false)

    fun setDeregistrationPending(pending: Boolean) = prefs.edit().putBoolean(DEREGISTRATION_PENDING, pending).apply()

    /** Drops the tracking token; the device tokens stay so that push can be deregistered later. */
    fun reset() = prefs.edit().remove(TRACKING_TOKEN).remove(TOKEN_VERIFIED).apply()

    private companion object {
        const val TRACKING_TOKEN = "tracking_token"
        const val TOKEN_VERIFIED = "token_verified"
        const val CURRENT_DEVICE_TOKEN = "current_device_token"
        const val NEW_DEVICE_TOKEN = "new_device_token"
        const val DEREGISTRATION_PENDING = "deregistration_pending"
    }
}
