/*
 * Wraps a category's description text so it can be its own row.
 */
package com.dranebex.ui.ui.kb.itemview

internal data class KusKbCategoryDescription(val description: String)
