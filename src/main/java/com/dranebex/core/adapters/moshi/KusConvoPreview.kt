package com.dranebex.core.adapters.moshi

import com.squareup.moshi.JsonQualifier

/**
 * A Moshi qualifier for conversation previews.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class KusConvoPreview
