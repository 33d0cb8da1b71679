/*
 * Shows a list of `IListItem` entries as collection tiles with an optional label and an image
 * loaded with Glide. Each view holder sizes its image, or the image's container, from the screen
 * width when `screenWidthDp` is 600. It also sets a click handler on the image if
 * `itemClickListener` is set when the holder is created. Every view type inflates the same
 * binding, and header and footer inflation do nothing.
 */
package app.homeblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import clicks.ThrottledViewClickListener
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.dravirel.module.databinding.SearchPageCollectionItemBinding
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import java.util.ArrayList
import java.util.Locale

class SearchCollectionAdapter(
    context: FragmentActivity,
    list: ArrayList<IListItem>,
    private val screenWidthDp: Int,
    private val layout: SearchPageCategoryBean.Layout
) : BaseListAdapter<IListItem>(context, list, false, false) {
    /**
     * Read once in each holder's `init`, so holders created before this is set get no image click.
     */
    var itemClickListener: ItemClickListener<*>? = null

    /**
     * Stores into the inherited `clickListener`, which is separate from `itemClickListener`, the
     * one the image clicks use.
     */
    fun setOnItemClickListener(listener: ThrottledPositionClick<*>) {
        clickListener = listener
    }
    /**
     * Shared by all holders: once any holder computes a width it stays set, and null leaves the
     * widths from the layout unchanged.
     */
    private var itemWidth: Int? = null

    override fun getItemViewType(position: Int): Int {
        val itemViewType = getItem(position)!!.itemViewType
        // Zero or negative view types are reported as 1.
        return if (itemViewType <= 0) 1 else itemViewType
    }

    override fun inflateHeader(inflater: LayoutInflater, parent: ViewGroup) {

    }

    override fun inflateFooter(inflater: LayoutInflater, parent: ViewGroup) {

    }

    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CollectionItemViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.search_page_collection_item,
                parent,
                false,
                null
            ) as SearchPageCollectionItemBinding
        )
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {


        // Only `CollectionItemViewHolder` rows are bound, and any other holder is left as it is.
        if (viewHolder is CollectionItemViewHolder) {

            val itemBean = getItem(position)
            val binding = (viewHolder as CollectionItemViewHolder).binding
            if (binding is SearchPageCollectionItemBinding) {
                val itemBinding: SearchPageCollectionItemBinding = binding
                val item_label: TextView = itemBinding.label
                val image: ImageView = itemBinding.image

                // `itemBean!!` throws if `getItem` returns null. An empty label hides the text
                // view and clears it, so a recycled row does not show the previous label.
                if (!Utilities.isEmpty(itemBean!!.itemLabel)) {
                    item_label.visibility = View.VISIBLE
                    // `Locale.ROOT` keeps the uppercasing the same whatever the device language.
                    item_label.text = if (servicesModel.homePageAlignCenter) {
                        itemBean.itemLabel!!.uppercase(Locale.ROOT)
                    } else {
                        itemBean.itemLabel
                    }
                } else {
                    item_label.visibility = View.GONE
                    item_label.text = ""
                }
                if (!Utilities.isEmpty(itemBean.itemDescription)) {

                }

                // The placeholder drawable comes from the `ServicesModel` app context and shows
                // until the image loads.
                Glide.with(context).load(itemBean.itemImageUrl)
                    .placeholder(
                        ContextCompat.getDrawable(
                            ServicesModel.instance().appContext,
                            R.drawable.placeholder
                        )
                    )
                    .into(image)

            }


        }
    }

    inner class CollectionItemViewHolder(b: SearchPageCollectionItemBinding) :
        BaseListAdapter<IListItem>.ItemViewHolder(b.root) {

        val binding: ViewDataBinding

        init {
            this.binding = b
            // Example: with `screenWidth` 1080, where `dpToPx(4)` gives 12 and `dpToPx(8)` gives
            // 24, the width is 360 − 36 − 48 = 276.
            if (screenWidthDp == 600) {
                itemWidth =
                    (Utilities.screenWidth / 3 - Utilities.dpToPx(4) * 3 - Utilities.dpToPx(8) * 2)
            }
            if (itemWidth != null) {
                // HORIZONTAL sizes the image's container; VERTICAL and every other layout size the
                // image itself.
                when (layout) {
                    SearchPageCategoryBean.Layout.HORIZONTAL -> b.imageLayout.layoutParams.width =
                        itemWidth as Int
                    SearchPageCategoryBean.Layout.VERTICAL -> b.image.layoutParams.width =
                        itemWidth as Int
                    else -> b.image.layoutParams.width = itemWidth as Int
                }
            }
            val listener = itemClickListener
            if (listener != null) {
                // The click is attached to the image only, not to the whole row.
                b.image.setOnClickListener(ThrottledViewClickListener(listener, this, 3))
            }
        }
    }


    companion object {
        private const val viewType = 0
    }
}
