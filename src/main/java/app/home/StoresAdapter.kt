/*
 * Binds one store cell per item: the label as the name; the tags of a ServiceObject joined by ","
 * (no space), else the item's description, else blank; and an image loaded through Glide with a
 * placeholder.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.homeblock.BaseListAdapter
import com.bumptech.glide.Glide
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.IListItem
import com.ixvarel.R

/**
 * Store cells of the home page and of a store group: the store's name, its tags and its picture;
 * a click goes to the click listener with the row's item.
 */
class StoresAdapter @JvmOverloads constructor(
    context: FragmentActivity,
    items: ArrayList<IListItem>,
    val viewType: Int = 0
) : BaseListAdapter<IListItem>(context, items, false, false) {

    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StoreViewHolder(inflater.inflate(R.layout.provider_cell_view, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no item at that position, bind returns without touching the views.
        val item = getItem(position) ?: return
        val cell = holder as StoreViewHolder
        cell.name.text = item.itemLabel
        // A ServiceObject with tags Pizza and Grill shows "Pizza,Grill"; one whose tags are null
        // falls back to the description.
        cell.tags.text = (item as? ServiceObject)?.storeTags?.joinToString(",") ?: item.itemDescription ?: ""
        // ServiceObjects show their background image; other items show their item image.
        val image = (item as? ServiceObject)?.backgroundImageUrl ?: item.itemImageUrl
        // Loads with the application context, so the request follows the app's lifecycle rather
        // than the activity's.
        Glide.with(context.applicationContext).load(image).placeholder(R.drawable.provider_placeholder).into(cell.image)
    }

    /**
     * Looks up the three views once when the holder is created, so each bind reuses them.
     */
    inner class StoreViewHolder(view: View) : ItemViewHolder(view) {
        val name: TextView = view.findViewById(R.id.providerNameTextView)
        val tags: TextView = view.findViewById(R.id.storeTagsTextView)
        val image: ImageView = view.findViewById(R.id.serviceImage)
    }
}
