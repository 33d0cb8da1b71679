/*
 * Contract for chat settings: fetching or getting them, checking chat availability, loading a
 * business schedule by id, and clearing. Every call but clear suspends and returns a KusResult.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule

interface KusChatSettingRepository {
    suspend fun fetchChatSettings(): KusResult<KusChatSetting>
    suspend fun getChatSettings(): KusResult<KusChatSetting>

    suspend fun isChatAvailable(): KusResult<KusChatAvailability>
    fun clear()
    suspend fun fetchBusinessSchedule(scheduleId: String): KusResult<KusSchedule>
}
