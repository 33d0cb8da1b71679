package com.dranebex.core.models

import nm.g_2
import nm.h_2

/**
 * The JSON "and"/"or" lists stay raw maps; the typed lists start empty and are not filled from
 * JSON.
 */
@h_2(generateAdapter = true)
data class KusCriteria(
    @g_2(name = "and")
    val andCriteriaRawMap: List<Map<String, Any>>?,
    @g_2(name = "or")
    var orCriteriaRawMap: List<Map<String, Any>>?,
    var andCriteria: List<KusCriterion>? = ArrayList(),
    var orCriteria: List<KusCriterion>? = ArrayList(),
)
