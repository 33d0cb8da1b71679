/*
 * Describes one criterion; every property is @Transient, so JSON reading and writing pass over all
 * four of them.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusCriterion(
    @Transient
    var customerProperty: KusCustomerProperty? = null,
    @Transient
    var sessionProperty: KusSessionProperty? = null,
    @Transient
    var operator: KusOperator? = null,
    @Transient
    var value: Any? = null,
)
