/*
 * Groups the time-picker settings as nullable Config properties with non-null defaults, alongside
 * companion string constants.
 */
package com.dravirel.module.domain.model.response

/**
 * Unlike SplashScreen, these properties are nullable, so readers must handle null once a caller
 * assigns it.
 */
data class TimePickerScreen(
    var section: Config? = Config("Order Deatil Screen", "In this screen you can see the complete detail of orders."),
    var showTodayDataForSchedule: Config? = Config("Show Pickup From Store Option",value = true),
    var enableSameDaySchedulingLastSlot: Config? = Config("Enable Same Day Delivery ",value = true)
){
    /**
     * Each constant's value is the same text as its name, for example START_TIME is "START_TIME",
     * so code can share one string instead of repeating the literal.
     */
    companion object {
        const val CUTOFF_SCHEDULES = "CUTOFF_SCHEDULES"
        const val START_TIME="START_TIME"
        const val END_TIME="END_TIME"
        const val DAYS="DAYS"
        const val DELIVERY_TIME_SLOTS="DELIVERY_TIME_SLOTS"
        const val IS_ACTIVE="IS_ACTIVE"
        const val DELIVERY_TIME_INTERVAL="DELIVERY_TIME_INTERVAL"
        const val LAST_INDEX="LAST_INDEX"
    }
}
