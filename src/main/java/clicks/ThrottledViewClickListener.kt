package clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import app.homeblock.DebouncedClickListener
import app.homeblock.ItemClickListener

/**
 * A tap on a view of a list row: hands the row's item to the listener, at most once per click
 * window.
 */
class ThrottledViewClickListener(
    private val listener: ItemClickListener<*>,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int,
) : DebouncedClickListener() {

    @Suppress("UNCHECKED_CAST")
    override fun onSafeClick(v: View) {
        val item = (holder.bindingAdapter as? BaseListAdapter<*>)?.getItem(holder.bindingAdapterPosition) ?: return
        (listener as ItemClickListener<Any>).click(item)
    }
}
