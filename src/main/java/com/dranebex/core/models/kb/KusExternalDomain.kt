/*
 * Holds one optional domain name, read and written by KusExternalDomainJsonAdapter.
 */
package com.dranebex.core.models.kb

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusExternalDomain(
    val domainName: String?
)
