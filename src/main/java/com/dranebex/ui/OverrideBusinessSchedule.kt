/*
 * Calls overrideBusinessSchedule with the given id and waits for it, then invokes onResponse with
 * the schedule KusResult on Dranebex.mainDispatcher.
 */
package com.dranebex.ui

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import kotlinx.coroutines.withContext

suspend fun Dranebex.overrideBusinessScheduleAndRespond(
    scheduleId: String,
    onResponse: (KusResult<KusSchedule?>) -> Unit
) {
    val response = overrideBusinessSchedule(scheduleId)
    withContext(Dranebex.mainDispatcher) {
        onResponse(response)
    }
}
