/*
 * Casts attributes to a map and throws KusMissingPropertyException for the first required key that
 * is absent or null.
 */
package com.dranebex.core.models

import com.dranebex.core.exception.KusMissingPropertyException

@Throws(KusMissingPropertyException::class)
internal fun KusModel.checkRequiredValuePresence(requiredValues: List<String>) {
    val map = attributes as Map<String, Any?>
    requiredValues.forEach {
        if (map[it] == null) {
            throw KusMissingPropertyException(it)
        }
    }
}
