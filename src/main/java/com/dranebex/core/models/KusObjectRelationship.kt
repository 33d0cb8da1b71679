/*
 * Describes one relationship: a required type-and-id reference plus optional links.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusObjectRelationship(
        val links: KusLinks?,
        val data: KusRelationshipData
)
