/*
 * Binds the filters screen, where the divider line and cuisine list are shown only when the
 * selected-cuisines list is non-empty, and wires the skip and submit bars. Dirty bits are 0x2 for
 * the list, 0x4 for the callback and 0x8 for a full rebind. setModel only stores the model and
 * marks nothing dirty. A skip tap clears every cuisine selection, refreshes the adapter, resets
 * the model, calls EventManager's filterStores(false) and pops the back stack. A submit tap calls
 * filterStores() with no argument and pops the back stack.
 */
package com.dravirel.module.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ixvarel.R
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.presentation.filters_cuisines.FiltersFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel

import callback.ClickCallback

/**
 * Thirteen slots: slot 0 is the root RelativeLayout, slots 1 to 4 are the bound views, and slots 5
 * to 12 are the views registered in sViewsWithIds.
 */
class FragmentFiltersBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentFiltersBinding
(bindingComponent, root, 0, bindings[12] as LinearLayout, bindings[10] as LinearLayout, bindings[7] as LinearLayout, bindings[9] as LinearLayout, bindings[1] as View, bindings[2] as RecyclerView, bindings[3] as RelativeLayout, bindings[4] as RelativeLayout, bindings[11] as TextView, bindings[8] as TextView, bindings[5] as RelativeLayout, bindings[6] as TextView), ClickCallback.Listener {
    private val mboundView0: RelativeLayout

    // callbacks
    private val mCallback25: View.OnClickListener
    private val mCallback26: View.OnClickListener

    private var mDirtyFlags: Long = -1
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)) {}

    init {
        line.tag = null
        mboundView0 = bindings[0] as RelativeLayout
        mboundView0.tag = null
        recyclerViewCuisines.tag = null
        skipLayout.tag = null
        submitLayout.tag = null
        setRootTag(root)
        // listeners
        mCallback25 = ClickCallback(this, 1)
        mCallback26 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 8 is the full-rebind bit; it passes the 0xa test, so the list visibility is computed
            // on the first pass.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids 6, 7 and 1 are the ones the setters use with notifyPropertyChanged; setModel
        // notifies none.
        if (6 == variableId) {
            setModel(variable as ServicesModel?)
        } else if (7 == variableId) {
            setSelectedCuisinesList(variable as List<Cuisine>?)
        } else if (1 == variableId) {
            setCallback(variable as FiltersFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(Model: ServicesModel?) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads mModel.
        this.mModel = Model
    }

    override fun setSelectedCuisinesList(SelectedCuisinesList: List<Cuisine>?) {
        this.mSelectedCuisinesList = SelectedCuisinesList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setCallback(Callback: FiltersFragment?) {
        this.mCallback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var lineVisibility = 0
        val selectedCuisinesList = mSelectedCuisinesList
        // 0xa is the list bit 0x2 or the full-rebind bit 0x8. A null list counts as size 0, so a
        // list of 3 shows the views, while an empty or null list hides them.
        if (dirtyFlags and 0xaL != 0L) {
            // read SelectedCuisinesList.size()
            var selectedCuisinesListSizeInt = 0
            if (selectedCuisinesList != null) {
                selectedCuisinesListSizeInt = selectedCuisinesList.size
            }
            // read (SelectedCuisinesList.size() > 0)
            val selectedCuisinesListSizeGreaterThan0_Boolean = selectedCuisinesListSizeInt > 0
            if (dirtyFlags and 0xaL != 0L) {
                dirtyFlags = if (selectedCuisinesListSizeGreaterThan0_Boolean) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            lineVisibility = if (selectedCuisinesListSizeGreaterThan0_Boolean) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        if (dirtyFlags and 0xaL != 0L) {
            line.visibility = lineVisibility
            // The cuisine list always shares the divider's visibility.
            recyclerViewCuisines.visibility = lineVisibility
        }
        // The skip and submit listeners are attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            skipLayout.setOnClickListener(mCallback25)
            submitLayout.setOnClickListener(mCallback26)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Id 1 is skip and id 2 is submit, matching the ClickCallbacks built in init.
        when (sourceId) {
            1 -> {
                val callback = mCallback
                if (callback != null) {
                    // clear every cuisine selection
                    for (cuisine in callback.servicesModel().cuisines) {
                        cuisine.isSelected = false
                    }
                    // Clearing the list in place does not go through setSelectedCuisinesList, so
                    // this line sets no list dirty bit.
                    callback.binding.selectedCuisinesList?.clear()
                    callback.adapter?.notifyDataSetChanged()
                    callback.binding.setModel(callback.servicesModel())
                    // Skip passes false, while submit at the next case calls filterStores with no
                    // argument.
                    EventManager.getInstance().filterStores(false)
                    // Returns to the previous destination once the store filter has been
                    // triggered.
                    callback.navController.popBackStack()
                }
            }
            2 -> {
                val callback = mCallback
                if (callback != null) {
                    EventManager.getInstance().filterStores()
                    callback.navController.popBackStack()
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These eight layout views take slots 5 to 12; none of them has a binding expression
            // or listener here.
            sViewsWithIds.put(R.id.titleLayout, 5)
            sViewsWithIds.put(R.id.titleText, 6)
            sViewsWithIds.put(R.id.layoutCuisines, 7)
            sViewsWithIds.put(R.id.textViewCuisines, 8)
            sViewsWithIds.put(R.id.layoutRating, 9)
            sViewsWithIds.put(R.id.layoutCost, 10)
            sViewsWithIds.put(R.id.textViewCost, 11)
            sViewsWithIds.put(R.id.layoutBottomBar, 12)
        }
    }
}
