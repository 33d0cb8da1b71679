/*
 * Loads chat settings and a business schedule through the public chat API, keeps the last
 * successful result of each in memory, and combines them into a chat availability answer. The
 * getters return the cached value or trigger a fetch. Fetches run on the IO dispatcher and turn
 * exceptions into KusResult.Error. clear() drops both caches so the next getter call goes back to
 * the server.
 */
package com.dranebex.core.repository

import com.dranebex.core.DranebexCore
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both caches can be seeded through the constructor; a null cache means the next getter call
 * fetches from the server.
 */
internal class KusChatSettingRepositoryImpl(
    private val service: KusPublicChatApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private var chatSettings: KusResult<KusChatSetting>? = null,
    private var businessSchedule: KusResult<KusSchedule>? = null
) : KusChatSettingRepository {
    override fun clear() {
        chatSettings = null
        businessSchedule = null
    }

    /**
     * Return cached chat settings or fetch again
     */
    override suspend fun getChatSettings(): KusResult<KusChatSetting> {
        // The fetch methods only store successful results, so after an error this calls the server
        // again instead of returning the cached failure.
        return chatSettings ?: fetchChatSettings()
    }

    /**
     * Return cached business schedule or fetch again
     */
    suspend fun getOrFetchBusinessSchedule(): KusResult<KusSchedule> {
        return businessSchedule
                ?: let {
                    // The schedule id is read from the global options each time the cache is
                    // empty, falling back to the literal "default" when the options or the id are
                    // null.
                    val businessScheduleId: String =
                        DranebexCore.dranebexOptions?.businessScheduleId ?: "default"
                    fetchBusinessSchedule(businessScheduleId)
                }
    }

    /**
     * Fetch business schedule from server and cache the result
     */
    override suspend fun fetchBusinessSchedule(scheduleId: String): KusResult<KusSchedule> {
        return withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Business Schedule from server with id $scheduleId")
                val businessSchedule =
                    KusResult.Success(service.getScheduleWithHoliday(scheduleId))

                // The local val of the same name shadows the property, so the qualifier is needed
                // to reach the cache.
                this@KusChatSettingRepositoryImpl.businessSchedule = businessSchedule
                businessSchedule
            } catch (e: Exception) {
                KusLog.kusLogError(
                    "Error while fetching Business Schedule from server",
                    e
                )
                KusResult.Error(e)
            }
        }
    }

    override suspend fun fetchChatSettings(): KusResult<KusChatSetting> {
        return withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Chat settings from server")
                val brandId = DranebexCore.dranebexOptions?.brandId
                // A brandId in the options selects the brand-specific endpoint, otherwise the
                // generic one is used; the brandId is read on every fetch, so a cached result may
                // belong to an earlier brand until clear() is called.
                val kusChatSettings = if (brandId != null) {
                    KusResult.Success(service.getChatSettingsForBrandId(brandId))
                } else {
                    KusResult.Success(service.getChatSettings())
                }

                chatSettings = kusChatSettings
                kusChatSettings
            } catch (e: Exception) {
                KusLog.kusLogError(
                    "Error while fetching Chat Settings from server",
                    e
                )
                KusResult.Error(e)
            }
        }
    }

    /**
     * Get chat availability
     */
    override suspend fun isChatAvailable(): KusResult<KusChatAvailability> {
        return withContext(ioDispatcher) {
            val value = getChatSettings()

            // Fetch business schedule used for the availability check
            val schedule = getOrFetchBusinessSchedule()

            when (value) {
                is KusResult.Success -> {
                    KusResult.Success(
                        value.data.isChatAvailable(
                            schedule.dataOrNull
                        )
                    )
                }

                else -> {
                    // Any non-Success settings result is reported with a new
                    // KusApplicationException, so the original cause is not carried in this Error.
                    KusResult.Error(KusApplicationException("Error fetching chat settings for isChatAvailable"))
                }
            }
        }
    }
}
