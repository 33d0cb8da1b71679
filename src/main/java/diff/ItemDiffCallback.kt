/*
 * Lets DiffUtil work out the changes between an old and a new list, passing each identity and
 * content check to the items' own IDiffItem methods.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.dravirel.module.components.IDiffItem

/** Compares two lists of items by their identifiers and contents. */
class ItemDiffCallback<T : IDiffItem>(private val oldItems: List<T>, private val newItems: List<T>) : DiffUtil.Callback() {
    /**
     * DiffUtil asks for positions only within zero and these sizes.
     */
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * DiffUtil asks for contents only for pairs that this check matches.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].areItemsTheSame(newItems[newItemPosition])

    /**
     * Always calls the old item's method with the new item.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].isSameContent(newItems[newItemPosition])
}
