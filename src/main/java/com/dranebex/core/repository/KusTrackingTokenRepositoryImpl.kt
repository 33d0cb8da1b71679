/*
 * Keeps one tracking token in memory, backed by shared preferences, and refreshes it from the
 * server API. getToken rebuilds the in-memory token from the stored token string and verified flag
 * when nothing is cached yet. fetchTT sends the current token to refreshTrackingToken and stores
 * the reply through saveTT. getCustomerId falls back to that refresh when the cached token has no
 * customer id. clear wipes both the preferences and the in-memory token.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.network.api.KusPublicTTApi
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KusTrackingTokenRepositoryImpl(
    private val ttChatApi: KusPublicTTApi,
    private val sharedPreferences: KusSharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KusTrackingTokenRepository {

    /**
     * In-memory copy of the token; null until it is restored from preferences or set by saveTT.
     */
    private var trackingToken: KusTrackingToken? = null

    override fun getToken(): KusTrackingToken? {
        // if the token is not present in memory check shared preferences
        if (trackingToken == null) {
            sharedPreferences.getTrackingToken()?.let { safeToken ->
                KusLog.kusLogDebug("Returning from Shared pref Tracking token")

                // A missing verified flag counts as false, and the rebuilt token is marked with
                // isSharedPref set to true.
                trackingToken = KusTrackingToken(
                    token = safeToken,
                    verified = sharedPreferences.getTokenVerified() ?: false,
                    isSharedPref = true,
                )
            }
        }

        return trackingToken
    }

    override suspend fun getCustomerId(): String? {
        val token = getToken() ?: return null

        return if (token.customerId != null) {
            token.customerId
        } else {
            // A token without a customer id triggers a server refresh; if the refresh fails, this
            // returns null.
            val newTrackingToken = fetchTT()
            val customerId = newTrackingToken?.customerId

            customerId
        }
    }

    override fun updateTokenWithCustomer(customer: KusIdentifiedCustomer) {
        if (customer.token != null) {
            // Keeps the cached token's id, passes null as the second argument and takes every
            // other field from the customer.
            saveTT(
                KusTrackingToken(
                    trackingToken?.id,
                    null,
                    customer.customerId,
                    customer.trackingId,
                    customer.token,
                    customer.verified,
                    email = customer.email,
                    externalId = customer.externalId,
                )
            )
        } else {
            KusLog.kusLogDebug("Ignoring call to updateTokenWithCustomer because no new token provided.")
        }
    }

    override suspend fun fetchTT(): KusTrackingToken? {
        return withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Tracking Token from server")
                // When no token is cached, an empty string is sent to the refresh call.
                val existingToken = getToken()?.token.orEmpty()
                val newTT = ttChatApi.refreshTrackingToken(existingToken)
                KusLog.kusLogDebug("Is new TT token equal to old? = ${existingToken == newTT.token}")

                saveTT(newTT)
                return@withContext newTT
            } catch (e: Exception) {
                KusLog.kusLogError("Exception while fetching Tracking Token", e)
                return@withContext null
            }
        }
    }

    override fun setCustomerId(customerId: String) {
        // Changes only the in-memory token, not preferences, and does nothing when no token is
        // cached.
        trackingToken?.customerId = customerId
    }

    override fun clear() {
        sharedPreferences.reset()
        trackingToken = null
    }

    // Save to SP and update the local cached token.
    override fun saveTT(tt: KusTrackingToken) {
        // Only the token string and verified flag are persisted, so the other fields are not
        // restored after getToken rebuilds the token from preferences.
        sharedPreferences.setTrackingToken(tt.token)
        // save update verified status.
        sharedPreferences.setTokenVerified(tt.verified)

        trackingToken = tt
    }
}
