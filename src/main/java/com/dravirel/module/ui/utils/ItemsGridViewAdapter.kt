/*
 * Binds a list of IListItem rows to RecyclerView cells for product grids, carousels, basket lists,
 * section headers and store cards. createItemViewHolder picks a layout and one of the inner
 * holders from the adapter's ViewTypeOption and the row's view type. The holder constructors wire
 * click listeners that are handed this adapter and the holder itself; onBindViewHolder then fills
 * each holder from the row's MenuItemObject or ServiceObject. The base adapter's header and footer
 * slots get the fixed view types 999 and 888. viewMode and itemClickListener must be set before
 * holders are built, because the item holder's constructor reads both.
 */
package com.dravirel.module.ui.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixvarel.R
import com.bumptech.glide.Glide
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.willy.ratingbar.ScaleRatingBar
import app.homeblock.BaseListAdapter
import app.homeblock.StoreSectionClickListener
import app.homeblock.ThrottledItemClick
import app.homeblock.ThrottledPositionClick
import app.product.sheets.AdapterClickListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import imaging.ImageSize
import tapactions.MinusClickListener
import productlist.ViewTypeOption
import java.util.ArrayList

/**
 * Rows that are MarketStoreProduct are unwrapped to their productItem by getItemAt. Item cells
 * cast every row to MenuItemObject, so rows bound to item holders must be, or wrap, a
 * MenuItemObject, or the bind throws ClassCastException.
 */
class ItemsGridViewAdapter<T : IListItem> : BaseListAdapter<T> {
    /**
     * Looks up every sub-view once per inflated cell. findViewById returns null for ids missing
     * from the inflated layout, so the nullable fields let one holder serve the small cell, large
     * cell and list layouts. It is open so BasketViewHolder can extend it and go through the same
     * item binding.
     */
    open inner class ItemViewHolder<Y : Any?> : BaseListAdapter<T>.ItemViewHolder {
        var titleLabel: TextView?
        var brandLabel: TextView?
        var descriptionLabel: TextView?
        var specialNoteLabel: TextView?
        var priceLabel: TextView?
        var itemImage: ImageView
        /**
         * Shown only when the row has a non-empty watermark URL; hidden otherwise on each bind.
         */
        var watermarkImage: ImageView?
        var counterText: TextView?
        var counterView: TextView?
        var unitLabel: TextView?
        var discountLabel: TextView?
        var quickAddTextContainer: View?
        var quickAddLabel: TextView?
        var quickAddButtonLabel: TextView?
        var quickAddButtonImage: View?
        var quickAddButton: View?
        var notifyButtonLayout: View?
        var outOfStockLayer: View?
        var notifyMeButton: TextView?
        var outOfStockLabel: TextView?
        var addRemoveLayout: View?
        var plusHitArea: View?
        var minusHitArea: View?
        var productTagLabel: TextView?
        var flowHelper: Flow?
        var additionalInfoLabel: TextView?
        var deleteButton: ImageButton? = null

        /**
         * Views are resolved first and listeners attached after. Each listener object is given
         * both this adapter and this holder.
         */
        constructor(view: View) : super(view) {
            titleLabel = view.findViewById(R.id.label)
            brandLabel = view.findViewById(R.id.brand_label)
            descriptionLabel = view.findViewById(R.id.description)
            specialNoteLabel = view.findViewById(R.id.specialNote)
            priceLabel = view.findViewById(R.id.priceText)
            itemImage = view.findViewById(com.ixvarel.R.id.image)
            watermarkImage = view.findViewById(R.id.watermark)
            counterText = view.findViewById(R.id.itemCounterText)
            counterView = view.findViewById(R.id.itemCounter)
            unitLabel = view.findViewById(R.id.unitType)
            discountLabel = view.findViewById(R.id.discountText)
            val textBox: LinearLayout? =
                view.findViewById(R.id.textBox)
            quickAddTextContainer = view.findViewById(R.id.quickAddText)
            quickAddLabel = view.findViewById(R.id.quickAddLabel)
            quickAddButtonLabel = view.findViewById(R.id.quickAddButtonText)
            quickAddButtonImage = view.findViewById(R.id.quickAddButtonImage)
            quickAddButton = view.findViewById(R.id.quickAddButton)
            notifyButtonLayout = view.findViewById(R.id.notify_btn_layout)
            outOfStockLayer = view.findViewById(R.id.oosLayer)
            notifyMeButton = view.findViewById(R.id.notify_me_button)
            outOfStockLabel = view.findViewById(R.id.oosText)
            view.findViewById<View>(R.id.minusImage)
            addRemoveLayout = view.findViewById(R.id.addRemove)
            plusHitArea = view.findViewById(R.id.plusHitArea)
            minusHitArea = view.findViewById(R.id.minusHitArea)
            productTagLabel = view.findViewById(R.id.productTag)
            flowHelper = view.findViewById(R.id.flow)
            additionalInfoLabel = view.findViewById(R.id.additional_info_label)
            // deleteButton is looked up only when the showDeleteItem resource flag is true.
            // Otherwise it stays null and no delete listener is attached below.
            if (view.resources.getBoolean(R.bool.showDeleteItem)) {
                deleteButton = view.findViewById(R.id.deleteItem)
            }

            // The item-click wiring depends on itemClickListener being non-null at the moment the
            // holder is built. Holders created before setItemClickListener is called get no item
            // or delete handler, and a recycled holder keeps whatever it got at construction.
            if (itemClickListener != null) {
                // viewMode!! throws if the adapter was built with a null option. In vertical modes
                // the whole cell takes the click; in other modes only the image does.
                if (viewMode!!.isVertical) {
                    view.setOnClickListener(ItemClickListener(this@ItemsGridViewAdapter, this))
                } else {
                    itemImage.setOnClickListener(ItemSelectListener(this@ItemsGridViewAdapter, this))
                }
                // The resource flag is checked again together with the null check, so the delete
                // button is shown and wired only when both hold.
                if (deleteButton != null && view.resources
                        .getBoolean(R.bool.showDeleteItem)
                ) {
                    deleteButton!!.visibility = View.VISIBLE
                    deleteButton!!.setOnClickListener(
                        ItemsGridViewAdapterItemViewHolderClosure3(
                            this@ItemsGridViewAdapter,
                            this
                        )
                    )
                }
            }
            // The plus and minus hit areas are wired whenever the layout has them. Whether they
            // can be tapped is decided at bind time, when their visibility is copied from
            // addRemoveLayout.
            plusHitArea?.setOnClickListener(
                AdapterClickListener(
                    this@ItemsGridViewAdapter,
                    this,
                    3
                )
            )
            minusHitArea?.setOnClickListener(MinusClickListener(this@ItemsGridViewAdapter, this, 4))
            // Horizontal view types get a fixed cell width that overwrites the inflated layout
            // params. The carousel option gets Utilities.dpToPx(200) and every other horizontal
            // option gets Utilities.dpToPx(120).
            if (viewMode!!.viewType === ProductListView.ViewType.HORIZONTAL) {
                view.layoutParams.width = Utilities.dpToPx(
                    if (viewMode ==
                        ViewTypeOption.HorizontalCarousel.INSTANCE
                    ) 200 else 120
                )
            }

            // When the layout has the quick-add text container, the listener goes on that
            // container and quickAddButton gets none. Only layouts without the container wire the
            // button.
            if (quickAddTextContainer != null) {
                quickAddTextContainer!!.setOnClickListener(
                    AdapterClickListener(
                        this@ItemsGridViewAdapter,
                        this,
                        5
                    )
                )
            } else {
                quickAddButton?.setOnClickListener(
                    AdapterClickListener(
                        this@ItemsGridViewAdapter,
                        this,
                        4
                    )
                )
            }
            // The notify layout and the notify-me button are wired independently, each only when
            // present in the inflated layout.
            notifyButtonLayout?.setOnClickListener(
                AdapterClickListener(
                    this@ItemsGridViewAdapter,
                    this,
                    4
                )
            )
            notifyMeButton?.setOnClickListener(
                AdapterClickListener(
                    this@ItemsGridViewAdapter,
                    this,
                    1
                )
            )
        }
    }

    /** The rows shown: the base adapter's list. */
    private val itemList: ArrayList<T> get() = data

    var cellListener: ThrottledPositionClick<*>? = null
    @JvmField
    var addItemListener: ThrottledItemClick<MenuItemObject>? = null
    /**
     * Exposed to Java as a plain field, like addItemListener; setRemoveItemListener assigns the
     * same property.
     */
    @JvmField
    var removeItemListener: ThrottledItemClick<MenuItemObject>? = null
    /**
     * Read only in ItemViewHolder's constructor, so assigning it after holders exist has no effect
     * on those holders.
     */
    @JvmField
    var itemClickListener: ThrottledItemClick<MenuItemObject>? = null
    /**
     * When set, each item image load is resized to this width and height through Glide's override.
     * When null, Glide sizes the image to the target view.
     */
    var imageSize: ImageSize? = null
    /**
     * Applied at the very end of each item bind, so true hides the image view regardless of the
     * row's URLs.
     */
    var imageHidden = false
    /**
     * When true, the title, description, price and discount labels are hidden after the earlier
     * steps have set them, so this setting wins over per-row state.
     */
    var compactMode = false
    /**
     * Used only by the fallback branches of createItemViewHolder: types 1 and 11 in non-vertical
     * modes, and unknown types. The four fixed ViewTypeOption values ignore it.
     */
    var itemLayout = R.layout.items_gridview_cell

    /**
     * Steers layout choice and binding rules. It must be non-null before any ItemViewHolder is
     * built or bound, since both paths dereference it with !!.
     */
    var viewMode: ViewTypeOption? = null

    /**
     * Starts with neither header nor footer.
     */
    constructor(
        context: FragmentActivity,
        list: ArrayList<T>?,
        m: ViewTypeOption?
    ) : super(context, list, false, false) {
        viewMode = m
    }

    /**
     * The only constructor that can enable the base adapter's header or footer slots.
     */
    constructor(
        context: FragmentActivity,
        newData: ArrayList<T>,
        m: ViewTypeOption?,
        withHeader: Boolean,
        withFooter: Boolean
    ) : super(context, newData, withHeader, withFooter) {
        viewMode = m
    }

    /**
     * Delegates to the first constructor, so header and footer stay off, then replaces the default
     * item layout.
     */
    constructor(
        context: FragmentActivity,
        newData: ArrayList<T>?,
        m: ViewTypeOption?,
        itemLayout: Int
    ) : this(context, newData, m) {
        this.itemLayout = itemLayout
    }

    /**
     * The four fixed ViewTypeOption values are checked before viewType is looked at. For example,
     * GridCompact with view type 13 still gets items_gridview_cell and an ItemViewHolder, not a
     * store card. Only other options reach the when on viewType.
     */
    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View
        // In VerticalStack, only type 12 gets the category header. Every other type, including
        // unknown ones, gets a basket cell.
        return if (viewMode == ViewTypeOption.VerticalStack.INSTANCE) {
            if (viewType == 12) {
                view = inflater.inflate(R.layout.items_checkout_category_header, parent, false)
                HeaderViewHolder<Any>(view)
            } else {
                view = inflater.inflate(R.layout.items_gridview_basket, parent, false)
                BasketViewHolder<Any>(view)
            }
        } else if (viewMode == ViewTypeOption.HorizontalScroll.INSTANCE) {
            view = inflater.inflate(R.layout.items_gridview_cell, parent, false)
            ItemViewHolder<Any>(view)
        } else if (viewMode == ViewTypeOption.HorizontalCarousel.INSTANCE) {
            view = inflater.inflate(R.layout.items_gridview_cell_large, parent, false)
            ItemViewHolder<Any>(view)
        } else if (viewMode == ViewTypeOption.GridCompact.INSTANCE) {
            view = inflater.inflate(R.layout.items_gridview_cell, parent, false)
            ItemViewHolder<Any>(view)
        } else when (viewType) {
            // Types 1 and 11 share one branch. Vertical modes get the list cell with a
            // BasketViewHolder, so rounded-corner grouping applies; other modes use itemLayout.
            1, 11 -> {
                if (viewMode?.isVertical == true) {
                    view = inflater.inflate(R.layout.items_gridview_list_cell, parent, false)
                    BasketViewHolder<Any>(view)
                } else {
                    view = inflater.inflate(itemLayout, parent, false)
                    ItemViewHolder<Any>(view)
                }
            }

            // Store rows get a ServiceViewHolder, which onBindViewHolder fills from a
            // ServiceObject.
            13 -> {
                view = inflater.inflate(R.layout.provider_cell_view, parent, false)
                ServiceViewHolder<Any>(view)
            }

            // The "show more" footer row; its label gets a section click listener at bind time.
            15 -> {
                view =
                    inflater.inflate(R.layout.items_gridview_list_footer_show_more, parent, false)
                LabelViewHolder<Any>(view)
            }

            // SuggestViewHolder is not inner, so it is given the adapter's context explicitly.
            898 -> {
                view = inflater.inflate(R.layout.grid_row_suggest, parent, false)
                SuggestViewHolder(context, view)
            }

            // Subheaders pick a list or a grid subheader layout by orientation, but both use
            // HeaderViewHolder.
            12 -> if (viewMode?.isVertical == true) {
                view = inflater.inflate(R.layout.items_gridview_list_subheader, parent, false)
                HeaderViewHolder<Any>(view)
            } else {
                view = inflater.inflate(R.layout.items_gridview_subheader, parent, false)
                HeaderViewHolder<Any>(view)
            }

            else -> {
                view = inflater.inflate(itemLayout, parent, false)
                ItemViewHolder<Any>(view)
            }
        }
    }

    /**
     * The GridCompact cap applies to data rows only; header and footer are added after it. For
     * example, 7 rows with a header and no footer give 3 + 1 = 4.
     */
    override fun getItemCount(): Int {
        var itemCount = itemList.size
        // The compact grid shows at most three items
        if (viewMode == ViewTypeOption.GridCompact.INSTANCE && itemCount > 3) {
            itemCount = 3
        }
        if (hasHeader) {
            itemCount++
        }
        if (hasFooter) {
            itemCount++
        }
        return itemCount
    }

    /**
     * The id is the hashCode of the row's identifier, so rows with equal identifiers share an id,
     * and rows without a row or an identifier get 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position) as IListItem?
        val id = if (item != null && item.identifier != null) (item.identifier?.hashCode() ?: 0)
            .toLong() else 0L
        return id
    }

    /**
     * The header and footer checks come first, so those positions never reach a row lookup.
     */
    override fun getItemViewType(position: Int): Int {
        // Header and footer rows use fixed view types
        if (hasHeader && position == 0) {
            return 999
        }
        if (hasFooter && isLastPosition(position)) {
            return 888
        }
        // getItemAt unwraps MarketStoreProduct, so the type comes from the wrapped product. Types
        // 12 and 15 are returned unchanged, as is any other positive value, while zero or a
        // negative value becomes 1. For example, a row reporting 0 draws as an item cell and one
        // reporting 13 as a store card.
        val viewType = getItemAt(position).itemViewType
        return when (viewType) {
            12 -> {
                12
            }

            15 -> 15
            else -> if (viewType > 0) viewType else 1
        }
    }

    /**
     * Refills the base adapter's list in place, keeping the same list object, then redraws every
     * row. Later changes to value itself do not reach the adapter.
     */
    override fun setItems(value: ArrayList<T>) {
        itemList.clear()
        itemList.addAll(value)
        notifyDataSetChanged()
    }

    /**
     * A null row throws through the !!. A MarketStoreProduct is replaced by its productItem before
     * the unchecked cast to T, so callers get the inner product, not the wrapper.
     */
    fun getItemAt(position: Int): T {
        var item: IListItem? = getItem(position) as IListItem?
        if (item is MarketStoreProduct) {
            item = item.productItem
        } else {
            item!!
        }
        return item as T
    }

    /**
     * Scans positions 0 until itemCount and notifies every row whose identifier equals the event
     * id, so duplicate rows are all redrawn. In GridCompact, itemCount is capped, so only the
     * first positions are scanned.
     */
    fun refreshItem(updateItemEvent: EventManager.UpdateItemEvent) {
        for (i in 0 until itemCount) {
            val item = getItem(i) as IListItem?
            if (item != null && item.identifier != null && item.identifier == updateItemEvent.id) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Dispatches on the holder's class. Because holders are recycled, the branches that set both
     * the visible and the gone state keep a cell from showing an earlier row's state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) {
            return
        }
        if (itemCount == 0) {
            return
        }
        // BasketViewHolder extends ItemViewHolder, so basket cells take this branch and then the
        // basket-only rounding step near its end.
        if (viewHolder is ItemViewHolder<*>) {
            val itemObject = getItemAt(position)
            // Throws ClassCastException if the unwrapped row is not a MenuItemObject.
            val menuItem = itemObject as MenuItemObject
            viewHolder.titleLabel?.text = menuItem.itemLabel

            // The brand shows the first entry of productCollections, only when the
            // showProductBrandLabel flag is on and the list is non-empty; otherwise it is hidden.
            if (menuItem.productCollections != null) {
                if (context.resources.getBoolean(R.bool.showProductBrandLabel) && !menuItem.productCollections!!.isEmpty()) {
                    if (viewHolder.brandLabel != null) {
                        viewHolder.brandLabel!!.visibility = View.VISIBLE
                        viewHolder.brandLabel!!.text = menuItem.productCollections!![0]
                    }
                } else {
                    if (viewHolder.brandLabel != null) {
                        viewHolder.brandLabel!!.visibility = View.GONE
                    }
                }
            } else {
                viewHolder.brandLabel?.visibility = View.GONE
            }

            // Price text is set only for rows with a service. VerticalStack uses getItemPrice and
            // every other mode uses getPriceLabel.
            if (menuItem.service != null) {
                if ((viewHolder.priceLabel != null)) {
                    if (viewMode == ViewTypeOption.VerticalStack.INSTANCE) viewHolder.priceLabel!!.text = menuItem.getItemPrice(
                        context
                    ) else viewHolder.priceLabel!!.text = menuItem.getPriceLabel(context)
                }
            }
            // The price is hidden only when a verified-user object exists and its verified value
            // is false. A null verifiedUser leaves the price as set above.
            val verifiedUser = servicesModel.verifiedUser
            if ((verifiedUser != null && verifiedUser.verified == false)) {
                if (viewHolder.priceLabel != null) {
                    viewHolder.priceLabel!!.visibility = View.GONE
                }
            }


            // For an Arabic default locale ("ar"), the Flow helper is biased fully to the end with
            // horizontal bias 1.
            if (viewHolder.flowHelper != null) {
                if ((ServicesModel.instance().defaultLocale.language == "ar")) {
                    viewHolder.flowHelper!!.setHorizontalBias(1f)
                }

            }

            // The thumbnail is preferred and the full image URL is used only when the thumbnail is
            // null. An empty but non-null thumbnail is still used.
            var photoUrl = menuItem.itemThumbUrl
            if (photoUrl == null) {
                photoUrl = menuItem.itemImageUrl
            }
            // Loads go through the application context rather than the activity, with the same
            // placeholder in both branches; the only difference is the optional size override.
            if (imageSize != null) {
                Glide.with(context.applicationContext).load(photoUrl)
                    .placeholder(R.drawable.placeholder).override(imageSize!!.width, imageSize!!.height)
                    .into(viewHolder.itemImage)
            } else {
                Glide.with(context.applicationContext).load(photoUrl)
                    .placeholder(R.drawable.placeholder).into(viewHolder.itemImage)
            }


            // A null or empty watermark URL hides the watermark. Any other value is loaded and the
            // view is shown.
            if (viewHolder.watermarkImage != null) {
                val watermarkUrl = menuItem.watermarkUrl
                if (watermarkUrl == null || watermarkUrl.isEmpty()) {
                    viewHolder.watermarkImage!!.visibility = View.GONE
                } else {
                    Glide.with(viewHolder.watermarkImage!!.context.applicationContext)
                        .load(menuItem.watermarkUrl)
                        .into(viewHolder.watermarkImage!!)
                    viewHolder.watermarkImage!!.visibility = View.VISIBLE
                }
            }
            // The quick-add label is hidden only for out-of-stock rows. The quick-add button below
            // also hides when the row is already selected.
            if (viewHolder.quickAddLabel != null) {
                viewHolder.quickAddLabel!!.visibility =
                    if (menuItem.isOutOfStock) View.GONE else View.VISIBLE
            }
            if (viewHolder.quickAddButton != null) {
                viewHolder.quickAddButton!!.visibility =
                    if (!menuItem.isItemSelected && !menuItem.isOutOfStock) View.VISIBLE else View.GONE
            }

            // The notify layout shows only when the row is out of stock and notify-me is enabled
            // in the services model.
            if ((viewHolder.notifyButtonLayout != null)) {
                viewHolder.notifyButtonLayout!!.visibility =
                    if (menuItem.isOutOfStock && servicesModel.enableNotifyMe) View.VISIBLE else View.GONE
            }

            // The selected state mirrors whether the user already asked to be notified, so the
            // layout's state drawables can reflect it.
            if ((servicesModel.enableNotifyMe)) {
                if ((viewHolder.notifyButtonLayout != null)) {
                    viewHolder.notifyButtonLayout!!.isSelected = menuItem.isNotifyMeProduct
                }
            }

            // The out-of-stock overlay tracks isOutOfStock. The notify-me button inside it is
            // styled only when notify-me is enabled.
            if (viewHolder.outOfStockLayer != null) {
                viewHolder.outOfStockLayer!!.visibility =
                    if (menuItem.isOutOfStock) View.VISIBLE else View.GONE
                if (menuItem.isOutOfStock && servicesModel.enableNotifyMe) {
                    // Rows already marked for notification get the selected color and background;
                    // other rows get the unselected pair. Both branches set both properties, so a
                    // recycled button never keeps the other state.
                    if (menuItem.isNotifyMeProduct) {
                        if ((viewHolder.notifyMeButton != null)) {
                            viewHolder.notifyMeButton!!.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.notifyMeButtonColor
                                )
                            )
                        }
                        if ((viewHolder.notifyMeButton != null)) {
                            viewHolder.notifyMeButton!!.background =
                                ContextCompat.getDrawable(
                                    context, R.drawable.add_item_product_background_selected
                                )
                        }
                    } else {
                        if ((viewHolder.notifyMeButton != null)) {
                            viewHolder.notifyMeButton!!.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.notifyMeUnSelectedTextColor
                                )
                            )
                        }
                        if ((viewHolder.notifyMeButton != null)) {
                            viewHolder.notifyMeButton!!.background =
                                ContextCompat.getDrawable(
                                    context, R.drawable.add_item_background
                                )
                        }
                    }
                    if ((viewHolder.notifyMeButton != null)) {
                        viewHolder.notifyMeButton!!.text = context.resources.getString(
                            R.string.notify_me
                        )
                    }

                }
                // With the showAlternatives flag on, the out-of-stock text offers similar items
                // when alternativeItems is non-empty and falls back to the notify-me text when it
                // is null or empty.
                if ((viewHolder.outOfStockLabel != null) && context.resources.getBoolean(R.bool.showAlternatives)) {
                    val itemAlternatives = menuItem.alternativeItems
                    val label: Int = if (itemAlternatives != null && !itemAlternatives.isEmpty()) {
                        R.string.see_similar
                    } else {
                        R.string.notify_me
                    }
                    viewHolder.outOfStockLabel!!.setText(label)
                }
            }
            // Selected rows hide the quick-add text, since the counter and add/remove controls
            // take its place.
            if (viewHolder.quickAddTextContainer != null) {
                viewHolder.quickAddTextContainer!!.visibility =
                    if (menuItem.isItemSelected) View.GONE else View.VISIBLE
            }
            // The add/remove layout follows selection only when the cell has counterText. In that
            // case a selected row shows the count text from itemsCountSimple().
            if (viewHolder.counterText != null) {
                if (menuItem.isItemSelected) {
                    viewHolder.counterText!!.visibility = View.VISIBLE
                    viewHolder.counterText!!.text = menuItem.itemsCountSimple()
                    if (viewHolder.addRemoveLayout != null) {
                        viewHolder.addRemoveLayout!!.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.counterText!!.visibility = View.GONE
                    if (viewHolder.addRemoveLayout != null) {
                        viewHolder.addRemoveLayout!!.visibility = View.GONE
                    }
                }
            }
            // For selected rows the button shows its label instead of its image, and for
            // unselected rows the reverse.
            if (menuItem.isItemSelected) {
                if (viewHolder.quickAddButtonLabel != null) {
                    viewHolder.quickAddButtonLabel!!.visibility = View.VISIBLE
                }
                if (viewHolder.quickAddButtonImage != null) {
                    viewHolder.quickAddButtonImage!!.visibility = View.GONE
                }
            } else {
                if (viewHolder.quickAddButtonLabel != null) {
                    viewHolder.quickAddButtonLabel!!.visibility = View.GONE
                }
                if (viewHolder.quickAddButtonImage != null) {
                    viewHolder.quickAddButtonImage!!.visibility = View.VISIBLE
                }
            }
            // In VerticalStack, chosen customizations replace the description. Without them, the
            // showDescriptionOnBasket flag decides whether the formatted description is set.
            if (viewHolder.descriptionLabel != null) {
                if (viewMode == ViewTypeOption.VerticalStack.INSTANCE) {
                    if (menuItem.isCustomizationSelected) {
                        viewHolder.descriptionLabel!!.visibility = View.VISIBLE
                        viewHolder.descriptionLabel!!.text = menuItem.selectedCustomizations
                    } else if (!context.resources.getBoolean(R.bool.showDescriptionOnBasket)) {
                        viewHolder.descriptionLabel!!.visibility = View.GONE
                    } else {
                        viewHolder.descriptionLabel!!.text =
                            Utilities.formatText(menuItem.description)
                    }
                } else {
                    val description = menuItem.description
                    if (description == null || description.isEmpty()) {
                        viewHolder.descriptionLabel!!.visibility = View.GONE
                    } else {
                        viewHolder.descriptionLabel!!.visibility = View.VISIBLE
                        viewHolder.descriptionLabel!!.text =
                            Utilities.formatText(menuItem.description)
                    }
                }
            }
            // The special note is hidden first and made visible only when the item has one.
            viewHolder.specialNoteLabel?.visibility = View.GONE
            if (viewHolder.specialNoteLabel != null && menuItem.hasSpecialInstructions) {
                val specialInstructions = menuItem.specialInstructions
                if (!(specialInstructions == null || specialInstructions.isEmpty())) {
                    viewHolder.specialNoteLabel!!.visibility = View.VISIBLE
                    viewHolder.specialNoteLabel!!
                        .text = menuItem.specialInstructions
                }
            }
            // The discount label takes priority over the promo tag, each tested with
            // Utilities.isNullOrSpace. For example, a blank discount label with a promo tag shows
            // the promo tag, and both blank hides the view.
            if (viewHolder.discountLabel != null) {
                if (!Utilities.isNullOrSpace(menuItem.discountLabel)) {
                    viewHolder.discountLabel!!.visibility = View.VISIBLE
                    viewHolder.discountLabel!!.text = menuItem.discountLabel
                } else if (!Utilities.isNullOrSpace(menuItem.promoTag)) {
                    viewHolder.discountLabel!!.visibility = View.VISIBLE
                    viewHolder.discountLabel!!.text = menuItem.promoTag
                } else {
                    viewHolder.discountLabel!!.visibility = View.GONE
                }
            }
            // The unit label shows only when the row has one and the showUnitType flag is on.
            if (viewHolder.unitLabel != null) {
                if (!(menuItem.unitLabel != null && context.resources.getBoolean(R.bool.showUnitType))) {
                    viewHolder.unitLabel!!.visibility = View.GONE
                } else {
                    viewHolder.unitLabel!!.visibility = View.VISIBLE
                    viewHolder.unitLabel!!.text = menuItem.unitLabel
                }
            }
            // This runs after all label binding, so compact mode overrides any visibility those
            // steps chose.
            if (compactMode) {
                if (viewHolder.titleLabel != null) {
                    viewHolder.titleLabel!!.visibility = View.GONE
                }
                if (viewHolder.descriptionLabel != null) {
                    viewHolder.descriptionLabel!!.visibility = View.GONE
                }
                if (viewHolder.priceLabel != null) {
                    viewHolder.priceLabel!!.visibility = View.GONE
                }
                if (viewHolder.discountLabel != null) {
                    viewHolder.discountLabel!!.visibility = View.GONE
                }
            }
            // In vertical lists across more than one store, out-of-stock rows show the product tag
            // and are drawn at 72% opacity. Other rows are fully opaque and have no tag.
            if (viewMode!!.isVertical && !servicesModel.singleStore) {
                if (viewHolder.productTagLabel != null) {
                    viewHolder.productTagLabel!!.visibility =
                        if (menuItem.isOutOfStock) View.VISIBLE else View.GONE
                }
                viewHolder.itemView.alpha = if (menuItem.isOutOfStock) 0.72f else 1.0f
            }
            // counterView exists only in some layouts and is bound only in vertical modes, reusing
            // the same count text as counterText.
            if (viewMode!!.isVertical) {
                if (viewHolder.counterView != null) {
                    viewHolder.counterView!!.visibility =
                        if (menuItem.isItemSelected) View.VISIBLE else View.GONE
                    viewHolder.counterView!!.text = menuItem.itemsCountSimple()
                }
            }

            // For customizable rows outside VerticalStack, with showProductRepeatSheet on, the
            // basket count from ServicesModel overrides the selection-based state set earlier. For
            // example, a count of 2 shows add/remove and the text "2" even when isItemSelected is
            // false. A count of 0 leaves the earlier state alone.
            if (menuItem.hasCustomizations()) {
                if (context.resources.getBoolean(R.bool.showProductRepeatSheet) && viewMode !=
                    ViewTypeOption.VerticalStack.INSTANCE
                ) {
                    val count = ServicesModel.instance().getBasketItemCountById(menuItem.id)
                    if (count > 0) {
                        if (viewHolder.addRemoveLayout != null) {
                            viewHolder.addRemoveLayout!!.visibility = View.VISIBLE
                        }
                        if (viewHolder.quickAddTextContainer != null) {
                            viewHolder.quickAddTextContainer!!.visibility = View.GONE
                        }
                        if (viewHolder.quickAddButton != null) {
                            viewHolder.quickAddButton!!.visibility = View.GONE
                        }
                        if (viewHolder.counterText != null) {
                            viewHolder.counterText!!.visibility = View.VISIBLE
                        }
                        if (viewHolder.counterText != null) {
                            viewHolder.counterText!!.text = count.toString()
                        }
                    }
                }
            }
            // The hit areas copy addRemoveLayout's final visibility, so taps are possible exactly
            // when the controls are shown. This step must stay after every step that changes
            // addRemoveLayout.
            if (viewHolder.addRemoveLayout != null) {
                if (viewHolder.plusHitArea != null) {
                    viewHolder.plusHitArea!!.visibility = viewHolder.addRemoveLayout!!.visibility
                    if (viewHolder.minusHitArea != null) {
                        viewHolder.minusHitArea!!.visibility = viewHolder.addRemoveLayout!!.visibility
                    }
                }
            }
            // With roundItems on, basket cells are grouped into rounded cards, and a group ends at
            // a type-12 header or at the list end. For example, with a header, two items, another
            // header and one item: the first item gets the top shape, the second the bottom shape,
            // and the last item, being both first and last, gets the fully rounded shape.
            if (viewHolder is BasketViewHolder<*>) {
                val basketViewHolder = viewHolder
                if (context.resources.getBoolean(R.bool.roundItems)) {
                    // Position 0 counts as first without a lookup, so position - 1 is never
                    // queried there.
                    val firstItem = position == 0 ||
                            getItemViewType(position - 1) == 12
                    val lastItem: Boolean
                    // The bounds check keeps position + 1 within itemCount before its view type is
                    // read.
                    lastItem = if (position == itemCount - 1) {
                        true
                    } else position + 1 < itemCount && getItemViewType(
                        position + 1
                    ) == 12
                    // The four cases differ in background shape, 1 dp margins on the open sides,
                    // and whether the divider line shows. Only the last item of a group adds 2 dp
                    // below.
                    if (firstItem && lastItem) {
                        basketViewHolder.contentLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10
                            )
                        val marginParams = basketViewHolder.contentLayout.layoutParams
                        (marginParams as RelativeLayout.LayoutParams).setMargins(
                            Utilities.dpToPx(1), Utilities.dpToPx(1),
                            Utilities.dpToPx(1), Utilities.dpToPx(1)
                        )
                        basketViewHolder.lineView.visibility = View.GONE
                    } else if (firstItem) {
                        basketViewHolder.contentLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_top
                            )
                        val marginParams = basketViewHolder.contentLayout.layoutParams
                        (marginParams as RelativeLayout.LayoutParams).setMargins(
                            Utilities.dpToPx(1), Utilities.dpToPx(1),
                            Utilities.dpToPx(1), 0
                        )
                        basketViewHolder.lineView.visibility = View.GONE
                    } else if (lastItem) {
                        basketViewHolder.contentLayout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_bottom
                            )
                        val marginParams = basketViewHolder.contentLayout.layoutParams
                        (marginParams as RelativeLayout.LayoutParams).setMargins(
                            Utilities.dpToPx(1), 0,
                            Utilities.dpToPx(1), Utilities.dpToPx(2)
                        )
                        basketViewHolder.lineView.visibility = View.VISIBLE
                    } else {
                        basketViewHolder.contentLayout.background =
                            ContextCompat.getDrawable(
                                context, R.color.white
                            )
                        val marginParams = basketViewHolder.contentLayout.layoutParams
                        (marginParams as RelativeLayout.LayoutParams).setMargins(
                            Utilities.dpToPx(1), 0,
                            Utilities.dpToPx(1), 0
                        )
                        basketViewHolder.lineView.visibility = View.VISIBLE
                    }
                }
            }
            // This runs last for item cells, so imageHidden decides the image's visibility on
            // every bind.
            viewHolder.itemImage.visibility = if (imageHidden) View.GONE else View.VISIBLE

            // Set on every bind, so a row with null additional information clears the text left by
            // an earlier row.
            viewHolder.additionalInfoLabel?.text = menuItem.additionalInformation

        } else if (viewHolder is HeaderViewHolder<*>) {
            // A null row or label gives an empty header text.
            val holder = viewHolder as HeaderViewHolder<Any>
            holder.label.text = (getItem(position) as IListItem?)?.itemLabel ?: ""
        } else if (viewHolder is LabelViewHolder<*>) {
            // The listener is recreated on each bind with the current position, so a recycled
            // label reports its new row.
            viewHolder.label.setOnClickListener(StoreSectionClickListener(this, position))
        } else if (viewHolder is SuggestViewHolder) {

        } else if (viewHolder is ServiceViewHolder<*>) {
            // Throws ClassCastException if a type-13 row is not a ServiceObject.
            val serviceObject = getItem(position) as ServiceObject
            val holder = viewHolder as ServiceViewHolder<Any>
            // Closed stores show the closed text instead of the ETA.
            if ((holder.etaLabel != null)) {
                holder.etaLabel!!.visibility = View.VISIBLE
                if (!serviceObject.isClosed1) {
                    holder.etaLabel!!.text = serviceObject.getEtaText()
                } else {
                    holder.etaLabel!!.text = context.getString(R.string.closed)
                }
            }
            if ((holder.etaImage != null)) {
                holder.etaImage!!.visibility = View.VISIBLE
            }
            holder.providerNameLabel.text = serviceObject.itemLabel
            // Tags are joined with a comma and no space; for example, ["Pizza", "Fast"] shows
            // "Pizza,Fast". Null or empty tags leave the label unchanged.
            if (serviceObject.storeTags != null && !serviceObject.storeTags!!.isEmpty()) {
                holder.storeTagsLabel.text = TextUtils.join(",", serviceObject.storeTags!!)
            }
            // The corner radius dimension is truncated to whole pixels for Glide's RoundedCorners
            // transform.
            Glide.with(context.applicationContext)
                .load(serviceObject.backgroundImageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(
                                    R.dimen.cornerRadius
                                ).toInt())))
                .placeholder(R.drawable.provider_placeholder)
                .into(holder.serviceImage)

            if ((holder.favoriteIcon != null)) {
                holder.favoriteIcon!!.visibility =
                    if (serviceObject.isFavoriteStore) View.VISIBLE else View.GONE
            }
            if ((holder.ratingBar != null)) {
                holder.ratingBar!!.rating = ("" + serviceObject.rating).toFloat()
            }
            // The rating block shows only for a positive rating, and only in cells that have the
            // reviews label. For example, rating 4.5 with 12 reviews shows "4.5 (12 reviews)".
            if ((holder.reviewsLabel != null)) {
                if (serviceObject.rating > 0) {
                    holder.ratingLayout.visibility = View.VISIBLE
                    val amountPattern = "%s (%s reviews)"
                    holder.reviewsLabel!!.text = String.format(
                        amountPattern,
                        serviceObject.rating, serviceObject.reviews
                    )
                } else {
                    holder.ratingLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it alter the adapter's
     * rows without any notify call.
     */
    override fun getDisplayedItems(): ArrayList<T> {
        return itemList
    }

    /**
     * Only holders created after this call get the item click handler.
     */
    fun setItemClickListener(itemClickListener: ThrottledItemClick<MenuItemObject>) {
        this.itemClickListener = itemClickListener
    }

    fun setAddItemListener(itemClickListener: ThrottledItemClick<MenuItemObject>) {
        addItemListener = itemClickListener
    }

    fun setRemoveItemListener(itemClickListener: ThrottledItemClick<MenuItemObject>) {
        removeItemListener = itemClickListener
    }

    /**
     * The fields are resolved in property initializers, which run before the constructor body. A
     * missing required id fails when the holder is built, not when it is bound.
     */
    inner class ServiceViewHolder<Y : Any?> : RecyclerView.ViewHolder {
        var serviceImage: ImageView = itemView.findViewById(R.id.serviceImage)
        var etaLabel: TextView? = itemView.findViewById(R.id.etaLabel)
        var providerNameLabel: TextView = itemView.findViewById(R.id.providerNameTextView)
        var storeTagsLabel: TextView = itemView.findViewById(R.id.storeTagsTextView)
        var etaImage: ImageView? = itemView.findViewById(R.id.etaImage)
        var favoriteIcon: ImageView? = itemView.findViewById(R.id.favoriteStoreIcon)
        val ratingBar: ScaleRatingBar? = itemView.findViewById(R.id.ratingBar)
        val reviewsLabel: TextView? = itemView.findViewById(R.id.textViewReviews)
        val ratingLayout: RelativeLayout = itemView.findViewById(R.id.layoutRating)

        constructor(view: View) : super(view) {
            val imageBox: RelativeLayout = view.findViewById(R.id.imageBox)
            // The whole store card takes the click.
            itemView.setOnClickListener(ItemActionClickListener(this@ItemsGridViewAdapter, this))
        }
    }

    /**
     * The ItemViewHolder constructor runs first, so the basket cell gets all the item listeners.
     * contentLayout and lineView are required here because the rounded-corner bind restyles them.
     */
    inner class BasketViewHolder<Y : Any?> : ItemViewHolder<Any> {
        var contentLayout: RelativeLayout
        var lineView: View

        constructor(view: View) : super(view) {
            contentLayout = view.findViewById(com.dranebex.ui.R.id.layout)
            lineView = view.findViewById(R.id.line)
            if (view.resources.getBoolean(R.bool.showDeleteItem)) {
                deleteButton = view.findViewById(R.id.deleteItem)
            }
        }
    }

    /**
     * With the showItemBox flag on, the background is cleared. Otherwise it is white with 12 dp
     * horizontal padding. The background view is optional in the inflated layout.
     */
    inner class HeaderViewHolder<Y> : RecyclerView.ViewHolder {
        var label: TextView

        constructor(view: View) : super(view) {
            label = view.findViewById(R.id.label)
            val backgroundView = itemView.findViewById<RelativeLayout>(R.id.background)
            if (backgroundView != null) {
                if (context.resources.getBoolean(R.bool.showItemBox)) {
                    backgroundView.background = null
                } else {
                    backgroundView.background = ContextCompat.getDrawable(context, R.color.white)
                    backgroundView.setPadding(Utilities.dpToPx(12), 0, Utilities.dpToPx(12), 0)
                }
            }
        }
    }

    /**
     * Styled the same way as HeaderViewHolder; the click listener is attached later, in
     * onBindViewHolder, because it needs the row position.
     */
    inner class LabelViewHolder<Y> : RecyclerView.ViewHolder {
        var label: TextView

        constructor(view: View) : super(view) {
            label = view.findViewById(R.id.label)
            val backgroundView = itemView.findViewById<RelativeLayout>(R.id.background)
            if (backgroundView != null) {
                if (context.resources.getBoolean(R.bool.showItemBox)) {
                    backgroundView.background = null
                } else {
                    backgroundView.background = ContextCompat.getDrawable(context, R.color.white)
                    backgroundView.setPadding(Utilities.dpToPx(12), 0, Utilities.dpToPx(12), 0)
                }
            }
        }
    }

    /**
     * Being a nested class, it has no access to the adapter, so the click listener is built only
     * from the given context.
     */
    class SuggestViewHolder : RecyclerView.ViewHolder {
        constructor(context: Context, view: View) : super(view) {
            val suggestButton: TextView = view.findViewById(R.id.suggestButton)
            suggestButton.setOnClickListener(SuggestItemsClickListener(context))
        }
    }
}
