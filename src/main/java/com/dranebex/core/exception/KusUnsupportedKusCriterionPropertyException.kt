/*
 * Exception whose message is the same rules-evaluation prefix followed by the given criterion
 * property.
 */
package com.dranebex.core.exception

class KusUnsupportedKusCriterionPropertyException(property: String) : Exception(
    "[Chat Assistant Rules] Error evaluating criteria. " +
            "Encountered unexpected type of KusCriterion property: $property"
)
