/*
 * Builds its message from the operator and both compared values; none of them are kept as fields.
 */
package com.dranebex.core.exception

import com.dranebex.core.models.KusOperator

class KusUnsupportedOperatorException(operator: KusOperator, propertyValue: String, criterionValue: String) : Exception(
    "[Chat Assistant Rules] Error evaluating criteria. " +
            "Unsupported operator $operator used to compare $propertyValue and $criterionValue"
)
