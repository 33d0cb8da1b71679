/*
 * Custom RelativeLayout that shows a titled product list in a RecyclerView, with an optional
 * subtitle action and an empty-state message. At construction it reads XML flags, maps the type
 * attribute to a ViewTypeOption and inflates the data-bound layout. The adapter and layout manager
 * are built later by setupRecyclerView: bindItems calls it only on the first bind, while bindList
 * rebuilds them on every call. The listeners are created once per view and re-attached to each new
 * adapter. setItemLayout and setNested take effect only if called before the next
 * setupRecyclerView.
 */
package com.dravirel.module.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.homeblock.DebouncedClickListener
import app.homeblock.ThrottledItemClick

import com.ixvarel.R
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ProductListLayoutBinding
import com.dravirel.module.libs.SnappingGridLayoutManager
import com.dravirel.module.libs.SnappingLinearLayoutManager
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.Utilities

import productlist.ProductListAdapter
import productlist.ProductCollectionClickListener
import productlist.ProductItemClickListener
import productlist.ViewTypeOption

class ProductListView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read only in the horizontal branch of setupRecyclerView; when null, the adapter is built
     * without a custom item layout.
     */
    private var itemLayout: Int? = null

    /**
     * Always assigned in init; bindItems and bindList overwrite it with HorizontalScroll when
     * hideText is set.
     */
    lateinit var layoutType: ViewTypeOption

    /**
     * Stays null until setupRecyclerView runs, and bindItems treats null as the first bind; most
     * members dereference it with !!, so they throw NullPointerException if called before a bind.
     */
    var adapter: ItemsGridViewAdapter<IListItem>? = null

    var activity: FragmentActivity? = null

    /**
     * Exposed as a plain field for Java callers; bindItems and bindList overwrite it on every
     * bind.
     */
    @JvmField var collectionData: CollectionData? = null

    var showTitles = true

    var hideText = false

    private var nested = false

    var hideActionButton = false

    lateinit var binding: ProductListLayoutBinding

    /**
     * Each of the next listeners receives this view, so they can reach its adapter and
     * collectionData.
     */
    private val quickAddListener: QuickAddListener = QuickAddListener(this)

    private val updateListener: ProductListAdapter = ProductListAdapter(this)

    val itemClickListener: ThrottledItemClick<MenuItemObject> = ProductItemClickListener(this)

    private val viewAllClickListener = ProductCollectionClickListener(this)

    /**
     * Turns a lambda into a debounced click listener that invokes the lambda with Unit on each
     * accepted click.
     */
    class ActionClickListener(private val listener: (Unit) -> Unit) : DebouncedClickListener() {
        override fun onSafeClick(view: View) {
            listener(Unit)
        }
    }

    /**
     * setupRecyclerView compares layoutType.viewType with these values: HORIZONTAL gets a
     * horizontal LinearLayoutManager, VERTICAL a snapping vertical list, and any other value a
     * 3-span snapping grid.
     */
    enum class ViewType {
        HORIZONTAL, VERTICAL, GRID, HORIZONTAL_GRID_MAX_3
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProductListView)
        // Attribute indices within R.styleable.ProductListView
        // Extract type value
        val type = typedArray.getString(3) ?: ""

        // Extract flag values
        hideText = typedArray.getBoolean(1, false)
        nested = typedArray.getBoolean(2, false)
        showTitles = typedArray.getBoolean(4, true)
        hideActionButton = typedArray.getBoolean(0, false)

        // Recycle TypedArray
        typedArray.recycle()

        // Assign values based on type
        layoutType = when (type) {
            "1" -> ViewTypeOption.GridWide.INSTANCE
            "2" -> ViewTypeOption.VerticalList.INSTANCE
            "3" -> ViewTypeOption.HorizontalFlow.INSTANCE
            "4" -> ViewTypeOption.HorizontalScroll.INSTANCE
            "5" -> ViewTypeOption.VerticalStack.INSTANCE
            "6" -> ViewTypeOption.HorizontalScroll.INSTANCE
            "7" -> ViewTypeOption.GridDefault.INSTANCE
            "8" -> ViewTypeOption.GridCompact.INSTANCE

            else -> ViewTypeOption.GridWide.INSTANCE
        }


        // Initialize binding
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.product_list_layout, rootView as ViewGroup?, true, null
        )
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an Activity is found; an Activity or
     * plain context that is not a MyAppCompatActivity makes the cast throw ClassCastException.
     */
    fun findActivity(context: Context): MyAppCompatActivity {
        if (context is ContextWrapper) {
            return if (context is Activity) {
                context as MyAppCompatActivity
            } else {
                val baseContext = context.baseContext
                findActivity(baseContext)
            }
        }
        return context as MyAppCompatActivity
    }


    fun setupRecyclerView() {
        val layoutManager: LinearLayoutManager

        if (layoutType.viewType == ViewType.HORIZONTAL) {
            // With a custom item layout, the context is cast directly to FragmentActivity without
            // unwrapping; otherwise findActivity resolves the activity.
            adapter = if (itemLayout != null) {
                ItemsGridViewAdapter(context as FragmentActivity,
                                     ArrayList(), layoutType,
                                     itemLayout!!)
            } else {
                ItemsGridViewAdapter(findActivity(context),
                                     ArrayList(),
                                     layoutType)
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            if (layoutType.viewType == ViewType.VERTICAL) {
                layoutManager = SnappingLinearLayoutManager(context,
                                                            LinearLayoutManager.VERTICAL)
            } else {
                val gridLayoutManager = SnappingGridLayoutManager(context,
                                                                  3)
                gridLayoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Items of view type 1 take one of the 3 columns, so three fit per row;
                        // any other view type spans all 3 columns and takes a whole row. The
                        // adapter is assigned below before the manager is attached, so the !!
                        // holds during layout.
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter!!.getItemViewType(position) ==
                                1
                            ) 1 else 3
                        }
                    }
                layoutManager = gridLayoutManager
            }
            adapter = ItemsGridViewAdapter(findActivity(context),
                                           ArrayList(),
                                           layoutType,
                                           false,
                                           false)
        }
        // The layout manager is set before the adapter.
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        // A false flag leaves nested scrolling at its current setting; it never re-enables it.
        if (nested) {
            binding.recyclerView.setNestedScrollingEnabled(false)
        }
    }

    fun bindItems(title: String,
                  newList: List<IListItem>,
                  collectionData: CollectionData?,
                  imageHidden: Boolean) {
        // Setup runs only on the first bind; later calls only replace the items and flags.
        if (adapter == null) {
            setupRecyclerView()
            attachAdapterListeners()
            binding.subTitle.setText(resources.getText(R.string.view_all))
            // GridDefault hides the title and keeps the subtitle visible, but only the else branch
            // attaches the view-all click listener.
            if (layoutType == ViewTypeOption.GridDefault.INSTANCE) {
                binding.title.setVisibility(GONE)
                binding.subTitle.setVisibility(VISIBLE)
                binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(),
                                                Utilities.i(16),
                                                binding.recyclerView.getPaddingRight(),
                                                Utilities.i(80))
            } else {
                binding.subTitle.setVisibility(VISIBLE)
                binding.subTitle.setOnClickListener(viewAllClickListener)
            }

            if (!showTitles) {
                binding.subTitle.setVisibility(GONE)
            }
        }

        // The items are copied into a new ArrayList, so the adapter never holds the caller's list.
        adapter!!.setItems(ArrayList(newList))
        this.collectionData = collectionData
        // The switch happens after setupRecyclerView, so the layout manager still follows the
        // original type. For example, type "1" with hideText keeps the 3-span grid while the
        // adapter's viewMode becomes HorizontalScroll.
        if (hideText) {
            layoutType = ViewTypeOption.HorizontalScroll.INSTANCE
        }
        adapter!!.viewMode = layoutType
        adapter!!.compactMode = hideText
        adapter!!.imageHidden = imageHidden || false
        // Applied last so it overrides the subtitle visibility set during setup.
        if (hideActionButton) {
            binding.subTitle.setVisibility(GONE)
        }
        setTitle(title)
        // setTitle shows any non-blank title, so GridDefault must hide it again afterwards.
        if (layoutType == ViewTypeOption.GridDefault.INSTANCE) {
            binding.title.setVisibility(GONE)
        }
    }

    fun bindList(title: String,
                 newList: List<IListItem>,
                 collectionData: CollectionData?) {
        this.collectionData = collectionData
        setTitle(title)
        // Each call builds a new adapter and layout manager and replaces the previous ones, so the
        // listeners are attached again below.
        setupRecyclerView()
        adapter?.setItems(ArrayList(newList))

        attachAdapterListeners()
        binding.subTitle.setText(resources.getText(R.string.view_all))
        if (layoutType == ViewTypeOption.GridDefault.INSTANCE) {
            binding.title.setVisibility(GONE)
            binding.subTitle.setVisibility(VISIBLE)
            binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(),
                                            Utilities.i(16),
                                            binding.recyclerView.getPaddingRight(),
                                            Utilities.i(80))
        } else {
            // data reads the adapter's displayed items, which setItems has just filled. An empty
            // list shows a message for NOTIFY_ME and FAVORITES collections and hides the subtitle;
            // other types leave the views as they were.
            if (data.isEmpty()) {
                when (this.collectionData?.getType()) {
                    CollectionData.Type.NOTIFY_ME -> {
                        binding.emptyTv.setText(getContext().getString(R.string.msg_empty_notify_me))
                        binding.emptyTv.setVisibility(VISIBLE)
                        binding.subTitle.setVisibility(GONE)
                    }
                    CollectionData.Type.FAVORITES -> {
                        binding.emptyTv.setText(getContext().getString(R.string.msg_empty_favorites))
                        binding.emptyTv.setVisibility(VISIBLE)
                        binding.subTitle.setVisibility(GONE)
                    }
                    else -> {
                        // no-op
                    }
                }
            } else {
                binding.subTitle.setVisibility(VISIBLE)
                binding.emptyTv.setVisibility(GONE)
            }
            // The view-all listener is attached even when the list is empty.
            binding.subTitle.setOnClickListener(viewAllClickListener)
        }
        if (!showTitles) {
            binding.subTitle.setVisibility(GONE)
        }
        if (hideText) {
            layoutType = ViewTypeOption.HorizontalScroll.INSTANCE
        }
        adapter!!.viewMode = layoutType
        adapter!!.compactMode = hideText
        adapter!!.imageHidden = (false)
        if (hideActionButton) {
            binding.subTitle.setVisibility(GONE)
        }
        // Sets the scrollbar size to 0 on each bindList call.
        binding.recyclerView.setScrollBarSize(0)
    }

    /**
     * Replaces the subtitle text and click handler. A later bindList resets the text and listener,
     * and bindItems or bindList may hide the subtitle again.
     */
    fun setSubTitleAction(subTitle: String?,
                          action: (Unit) -> Unit) {
        binding.subTitle.setVisibility(VISIBLE)
        binding.subTitle.setText(subTitle)
        binding.subTitle.setOnClickListener(ActionClickListener(action))
    }

    fun attachAdapterListeners() {
        adapter!!.setAddItemListener(quickAddListener)
        adapter!!.setRemoveItemListener(updateListener)
        adapter!!.setItemClickListener(itemClickListener)
    }

    /**
     * Both accessors throw before setup. The setter casts its value, so a list that is not an
     * ArrayList throws ClassCastException.
     */
    var data: List<IListItem>
        get() = adapter!!.getDisplayedItems()
        set(value) {
            adapter!!.setItems(value as ArrayList<IListItem>)
        }


    /**
     * Scans linearly and refreshes only the first item whose non-null identifier equals the event
     * id; with no match, nothing is refreshed.
     */
    fun onUpdateItemEvent(e: EventManager.UpdateItemEvent) {
        val list: List<IListItem> = data
        for (i in list.indices) {
            val item: IListItem = list[i]
            if (item.identifier != null && item.identifier == e.id) {
                adapter!!.notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * The text is set even when blank. For example, "  " is stored but hides the title.
     */
    fun setTitle(value: String) {
        binding.title.setText(value)
        if (value.isBlank()) {
            binding.title.setVisibility(GONE)
        } else {
            binding.title.setVisibility(VISIBLE)
        }
    }

    /**
     * The same ArrayList requirement applies here, and unlike the bind methods, the list is passed
     * without copying.
     */
    fun replaceItems(newItems: List<IListItem>) {
        val items = newItems as ArrayList<IListItem>
        adapter!!.setItems(items)
    }

    fun setItemLayout(itemLayout: Int) {
        this.itemLayout = itemLayout
    }

    fun setNested(nested: Boolean) {
        this.nested = nested
    }

}
