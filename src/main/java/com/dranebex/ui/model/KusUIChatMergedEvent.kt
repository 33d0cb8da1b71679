/*
 * Holds the id of a merged conversation as one immutable value.
 */
package com.dranebex.ui.model

data class KusUIChatMergedEvent(val conversationMergeId: String)
