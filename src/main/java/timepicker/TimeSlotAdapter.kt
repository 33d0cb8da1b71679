package timepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ixvarel.R

/**
 * The picker's list: the days, or the times of the chosen day. A closed day or time is shown faded;
 * a tap hands the row's slot to the listener.
 */
class TimeSlotAdapter(
    private val context: Context,
    @JvmField val items: ArrayList<TimeSlot>,
    private val listener: OnSlotSelectedListener,
) : BaseAdapter() {

    /** Told which slot the user tapped. */
    interface OnSlotSelectedListener {
        fun onSlotSelected(callback: TimeSlot)
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): TimeSlot = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.list_item_time_picker, parent, false)
        val slot = items[position]
        val label = view.findViewById<TextView>(R.id.label)
        label.text = slot.label
        label.alpha = if (slot.open) 1f else 0.4f
        view.setOnClickListener { listener.onSlotSelected(slot) }
        return view
    }
}
