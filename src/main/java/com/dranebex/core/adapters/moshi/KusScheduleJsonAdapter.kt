package com.dranebex.core.adapters.moshi

import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.checkRequiredValuePresence
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Custom adapter since [KusSchedule] doesn't contain a JSON object that matches that schema.
 *
 * We must assemble the schedule from the data [KusModel] and the included [KusModel].
 */
internal class KusScheduleJsonAdapter {
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        scheduleAdapter: JsonAdapter<KusSchedule>,
        holidayAdapter: JsonAdapter<KusSchedule.KusHoliday>,
        objectBaseModelAdapter: JsonAdapter<KusObjectBaseModel>
    ): KusSchedule? {
        var schedule: KusSchedule? = null
        val rawJson = jsonReader.readJsonValue()
        val objectModel = objectBaseModelAdapter.fromJsonValue(rawJson)
        val model = objectModel?.data
        // Verify match between returned document type and expected document type. If not, log error.
        if (model?.type == KusModelType.SCHEDULE) {
            // Verify required properties are present.
            model.checkRequiredValuePresence(KusSchedule.requiredProperties)
            schedule = scheduleAdapter.fromJsonValue(model.attributes)
            schedule?.id = model.id
            schedule?.rawJson = rawJson
            // Holidays come only from included models of type HOLIDAY. Other included types are
            // skipped, as are holidays whose attributes decode to null.
            objectModel?.included?.let { includedModel ->
                val holidays = mutableListOf<KusSchedule.KusHoliday>()
                for (model in includedModel) {
                    if (model.type == KusModelType.HOLIDAY) {
                        val holiday = holidayAdapter.fromJsonValue(model.attributes)
                        holiday?.let { holidays.add(it) }
                    }
                    // Assigned inside the loop, so an empty included list leaves holidays unset,
                    // and a non-empty one ends with every holiday found.
                    schedule?.holidays = holidays
                }
            }
        } else {
            KusLog.kusLogError(
                "Error in conversion of Model object. Expected Document type is: " +
                    "schedules. Returned Document type is: ${model?.type}"
            )
        }
        // Null when the document is not schedules or the attributes decode to null.
        return schedule
    }
}
