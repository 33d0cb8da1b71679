/*
 * Two GET calls read chat settings, either globally or for one brand, and one reads a schedule.
 * The schedule call's fixed include=holidays query returns the holidays along with it.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusSchedule

import retrofit2.http.GET
import retrofit2.http.Path

internal interface KusPublicChatApi {
    @GET("/p/v2/chat/settings")
    suspend fun getChatSettings(): KusChatSetting

    @GET("/p/v1/schedules/{scheduleId}?include=holidays")
    suspend fun getScheduleWithHoliday(
        @Path("scheduleId") scheduleId: String
    ): KusSchedule

    @GET("/p/v2/chat/brands/{brandId}/settings")
    suspend fun getChatSettingsForBrandId(
        @Path("brandId") brandId: String
    ): KusChatSetting
}
