/*
 * Single-method callback for a tapped child item, usable as a lambda.
 */
package com.dranebex.ui.ui.chat.itemview

import com.dranebex.core.models.chat.KusMLLChild

internal fun interface MLLClickListener {
    fun mllClicked(child: KusMLLChild)
}
