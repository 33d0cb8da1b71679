/*
 * Wraps one message template under a required "template" JSON key, read and written by
 * KusMessageTemplateMetaJsonAdapter.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusMessageTemplateMeta(val template: KusMessageTemplate)
