/*
 * A phone number carried as the single required "phone" JSON field.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusPhone(val phone: String)
