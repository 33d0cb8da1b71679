/*
 * Holds a document's primary model plus any included related models.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusObjectBaseModel(
        val data: KusModel?,
        val included: List<KusModel>? = null
)
