package app.ui.listeners

import androidx.recyclerview.widget.DiffUtil
import com.dravirel.module.components.IDiffItem

/**
 * Compares an adapter's old and new rows: items that are IDiffItem match by identifier and content,
 * other rows by equality.
 */
class ListDiffCallback(private val oldItems: List<*>, private val newItems: List<*>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is IDiffItem && new is IDiffItem) old.areItemsTheSame(new) else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is IDiffItem && new is IDiffItem) old.isSameContent(new) else old == new
    }
}
