package tapactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.utils.ItemsGridViewAdapter

/**
 * The minus button of a product cell: hands the cell's product to the list's remove-item listener.
 */
class MinusClickListener(
    private val adapter: ItemsGridViewAdapter<*>,
    private val holder: ItemsGridViewAdapter<*>.ItemViewHolder<*>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.removeItemListener?.let {
            it.minIntervalMillis = 0L
            it.dispatchThrottled(adapter.getItemAt(position) as MenuItemObject, position)
        }
    }
}
