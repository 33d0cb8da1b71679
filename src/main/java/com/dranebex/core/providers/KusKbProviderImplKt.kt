/*
 * Sets the minimum trimmed length a knowledge base search term needs.
 */
package com.dranebex.core.providers

internal const val MINIMUM_KB_SEARCH_QUERY_SIZE = 3
