package com.dravirel.module.pojos

import app.homeblock.DebouncedClickListener
import com.dravirel.module.ui.model.IListItem

/**
 * The header row of a list section: its title, and the action a tap on the header's action text
 * runs, if any.
 */
class SectionHeaderItem @JvmOverloads constructor(
    val id: String,
    val label: String,
    val clickListener: DebouncedClickListener? = null,
    val actionText: String? = null,
) : IListItem {
    override val identifier: String get() = id
    override val itemLabel: String get() = label
    override val itemDescription: String? get() = null
    override val itemImageUrl: String? get() = null
    override val itemThumbUrl: String? get() = null
    override val action: String? get() = actionText
    override val itemViewType: Int get() = 12
    override val itemSorting: Int? get() = null
    override val itemTag: String? get() = actionText
    override fun isSameContent(item: com.dravirel.module.components.IDiffItem): Boolean =
        item is SectionHeaderItem && item.label == label
}
