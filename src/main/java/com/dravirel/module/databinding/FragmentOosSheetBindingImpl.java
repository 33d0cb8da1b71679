/*
 * Binds the out-of-stock sheet, where the item list drives the alternative ProductListView. The
 * constructor maps three slots: the root LinearLayout at 0, alternative at 1 and notifyButton at
 * 2. It also requires an AdapterBindingComponent and schedules a first pass. setItems stores the
 * list, marks flag 0x2 and requests a rebind. executeBindings then snapshots the flags and, when
 * the list or a full refresh is pending, either fills and shows the alternative list or hides it.
 * setItem only stores its value, and no binding pass reads it.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.ui.model.ServicesModel;

import adapters.AdapterBindingComponent;

public class FragmentOosSheetBindingImpl extends FragmentOosSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // alternative is not listed here because it occupies slot 1 without an id entry. Only
        // notifyButton is mapped by id, to slot 2.
        sViewsWithIds.put(com.ixvarel.R.id.notifyButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOosSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 counts the root, alternative and notifyButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOosSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dravirel.module.ui.components.ProductListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails while the binding is being built if no binding component was supplied, instead of
        // later inside executeBindings.
        ensureBindingComponentIsNotNull(
           AdapterBindingComponent.class);
        // alternative was found without an id entry, and its tag is cleared once it has been
        // mapped.
        this.alternative.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh flag, separate from 0x2L for items. Setting only 0x4L
                // still passes the 0x6L check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 4 and 5 route to setItem and setItems, and any other id returns false.
        if (4 == variableId) {
            setItem((com.dravirel.module.ui.model.IListItem) variable);
        }
        else if (5 == variableId) {
            setItems((java.util.List<com.dravirel.module.ui.model.IListItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dravirel.module.ui.model.IListItem Item) {
        // Stores the value only; it sets no dirty flag and requests no rebind.
        this.mItem = Item;
    }

    public void setItems(@Nullable java.util.List<com.dravirel.module.ui.model.IListItem> Items) {
        this.mItems = Items;
        synchronized(this) {
            // Bit 0x2 marks the list as changed, and it is OR-ed in so a pending full refresh is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 5, the same id setVariable routes to setItems.
        notifyPropertyChanged(5);
        // Schedules executeBindings, which reads the stored list.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): items
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setItems call during the pass sets
            // a new flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the list once so the whole pass works on one reference.
        java.util.List<com.dravirel.module.ui.model.IListItem> items = mItems;


        // 0x6L is 0x2L | 0x4L, so this block runs when items changed or on a full refresh. For
        // example, after construction the flags are 0x4L, 0x4L & 0x6L is non-zero, and a null list
        // hides the view.
        if ((dirtyFlags & 0x6L) != 0) {

                // The adapter component is obtained even though the lines below never use it, so a
                // missing component still causes an exception.
                AdapterBindingComponent componentRef = this.mBindingComponent.getAdapterBindingComponent();
                com.dravirel.module.ui.components.ProductListView viewViewGroup = this.alternative;
                if (componentRef == null) {
                    // A null adapter component stops the pass here, before any view is changed.
                    throw new java.lang.NullPointerException();
                }
                // the alternatives list is filled and shown when there are items, else hidden
                if (items != null && !items.isEmpty()) {
                    // The list's action button is hidden before items are bound.
                    viewViewGroup.setHideActionButton(true);
                    // The title comes from the application context held by the ServicesModel
                    // instance, not from the view's own context.
                    String title = ServicesModel.Companion.instance().getAppContext().getResources()
                            .getString(com.ixvarel.R.string.alternative_items);
                    // The CollectionData passed here carries the ALTERNATIVES type along with a
                    // fixed id and name.
                    viewViewGroup.bindItems(title, items,
                            new CollectionData("alternative_items", "Alternative Items", CollectionData.Type.ALTERNATIVES),
                            false);
                    viewViewGroup.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty list sets GONE, so the list takes no space in the sheet.
                    viewViewGroup.setVisibility(View.GONE);
                }
        }
    }
}
