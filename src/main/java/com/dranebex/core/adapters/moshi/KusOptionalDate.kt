package com.dranebex.core.adapters.moshi

import com.squareup.moshi.JsonQualifier

/**
 * A Moshi qualifier for [Date].
 *
 * This adapter will handle converting from ISO date strings into a milliseconds-since-epoch long.
 *
 * @see [KusDateJsonAdapter]
 * @see [KusOptionalDateJsonAdapter]
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class KusOptionalDate
