/*
 * Moshi model for criteria groups in which the and and or lists hold raw JSON maps, while
 * andCriteria and orCriteria start empty.
 */
package com.dranebex.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusCriteria(
    @Json(name = "and")
    val andCriteriaRawMap: List<Map<String, Any>>?,
    @Json(name = "or")
    var orCriteriaRawMap: List<Map<String, Any>>?,
    var andCriteria: MutableList<KusCriterion>? = ArrayList(),
    var orCriteria: MutableList<KusCriterion>? = ArrayList(),
)
