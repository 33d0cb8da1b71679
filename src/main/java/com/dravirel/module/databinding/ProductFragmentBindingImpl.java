/*
 * Connects the product screen layout to a binding object: a static table gives each view id a slot
 * number, mapBindings fills a 52-slot array of views from the inflated tree, and the constructor
 * casts each slot to its view type and hands it to the superclass. One variable, a ServicesModel,
 * can be set, but executeBindings writes nothing to the views; it only clears the dirty flags.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this
 * instance.
 */
package com.dravirel.module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvarel.R;

public class ProductFragmentBindingImpl extends ProductFragmentBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is kept for the root, which
     * mapBindings finds on its own, so the slots here run from 1 to 51.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ixvarel.R.id.title, 1);
        sViewsWithIds.put(R.id.scroller, 2);
        sViewsWithIds.put(R.id.whiteBg, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.specialNote, 6);
        sViewsWithIds.put(R.id.priceText, 7);
        sViewsWithIds.put(R.id.strikedPrice, 8);
        sViewsWithIds.put(R.id.discount, 9);
        sViewsWithIds.put(R.id.unitType, 10);
        sViewsWithIds.put(R.id.promoTag, 11);
        sViewsWithIds.put(R.id.flow, 12);
        sViewsWithIds.put(R.id.tags, 13);
        sViewsWithIds.put(R.id.viewStoreButton, 14);
        sViewsWithIds.put(R.id.additional_info_label, 15);
        sViewsWithIds.put(R.id.favorite_layout, 16);
        sViewsWithIds.put(R.id.favorite, 17);
        sViewsWithIds.put(R.id.notify_layout, 18);
        sViewsWithIds.put(R.id.notify, 19);
        sViewsWithIds.put(R.id.images, 20);
        sViewsWithIds.put(R.id.imagePager, 21);
        sViewsWithIds.put(R.id.indicator, 22);
        sViewsWithIds.put(R.id.description, 23);
        sViewsWithIds.put(R.id.description_tv, 24);
        sViewsWithIds.put(R.id.additivesButton, 25);
        sViewsWithIds.put(R.id.customizationLayout, 26);
        sViewsWithIds.put(R.id.customizations, 27);
        sViewsWithIds.put(R.id.addButtonLayout, 28);
        sViewsWithIds.put(R.id.addItem, 29);
        sViewsWithIds.put(R.id.addRemove, 30);
        sViewsWithIds.put(R.id.remove, 31);
        sViewsWithIds.put(R.id.itemCount, 32);
        // The add view lands in slot 33, which the constructor casts to ImageView and passes as
        // the first view argument.
        sViewsWithIds.put(com.ixvarel.R.id.add, 33);
        sViewsWithIds.put(R.id.addButtonLayout1, 34);
        sViewsWithIds.put(R.id.addItem1, 35);
        sViewsWithIds.put(R.id.addRemove1, 36);
        sViewsWithIds.put(R.id.remove1, 37);
        sViewsWithIds.put(R.id.itemCount1, 38);
        sViewsWithIds.put(R.id.add1, 39);
        sViewsWithIds.put(R.id.layout_special_instruction, 40);
        sViewsWithIds.put(R.id.special_title, 41);
        sViewsWithIds.put(R.id.specialInstructions, 42);
        sViewsWithIds.put(R.id.relatedProducts, 43);
        sViewsWithIds.put(R.id.relatedSupplier, 44);
        sViewsWithIds.put(R.id.relatedSubcategories, 45);
        sViewsWithIds.put(R.id.recommendedProducts, 46);
        sViewsWithIds.put(R.id.layoutBottomBar, 47);
        sViewsWithIds.put(R.id.addToOrderLayout, 48);
        sViewsWithIds.put(R.id.viewOrderTextView, 49);
        sViewsWithIds.put(R.id.outOfStockTextView, 50);
        sViewsWithIds.put(R.id.totalPrice, 51);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ProductFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 52 must cover every slot from 0 to 51 in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ProductFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and each cast assumes the layout
        // puts that view type under that id; a mismatch fails with ClassCastException when the
        // binding is built. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.abdulhakeem.seemoretextview.SeeMoreTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.dravirel.module.ui.components.ProductListView) bindings[46]
            , (com.dravirel.module.ui.components.ProductListView) bindings[43]
            , (com.dravirel.module.ui.components.ProductListView) bindings[45]
            , (com.dravirel.module.ui.components.ProductListView) bindings[44]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.EditText) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 0 is the root RelativeLayout, kept in this class's own field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag the root carried, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 6 is the binding id of the model variable
        if (6 == variableId) {
            setModel((com.dravirel.module.ui.model.ServicesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dravirel.module.ui.model.ServicesModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
