/*
 * Carries a single session property type and holds no value of its own.
 */
package com.dranebex.core.models

data class KusSessionProperty(
    val propertyType: KusSessionPropertyType
)
