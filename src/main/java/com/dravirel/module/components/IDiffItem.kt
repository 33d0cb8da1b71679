/*
 * Contract for items the adapter diffs, matched by identifier and compared by content.
 */
package com.dravirel.module.components

import java.io.Serializable

interface IDiffItem : Serializable {
    val identifier: String?

    fun isSameContent(item: IDiffItem): Boolean

    /**
     * Two null identifiers also count as the same item.
     */
    fun areItemsTheSame(item: IDiffItem): Boolean {
        return identifier == item.identifier
    }
}
