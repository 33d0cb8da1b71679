/*
 * Exposes the twelve views of R.layout.item_favorite_store_product as public final fields. It also
 * offers static factories that either inflate that layout or attach to a view that is already
 * inflated. The three plain factories read the default DataBindingComponent and pass it to the
 * matching deprecated Object overload. That overload calls ViewDataBinding with the layout id and
 * casts the result. ItemFavoriteStoreProductBindingImpl fills the fields through the constructor.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFavoriteStoreProductBinding extends ViewDataBinding {
    public final LinearLayout addRemove;
    public final SimpleDraweeView image;
    public final TextView itemCounterText;
    public final TextView label;
    public final Button minusHitArea;
    public final ImageView minusImage;
    public final RelativeLayout oosLayer;
    public final Button plusHitArea;
    public final ImageView plusImage;
    public final TextView quickAddLabel;
    public final TextView quickAddText;
    public final SimpleDraweeView watermark;

    /**
     * Views arrive in parameter order, and ItemFavoriteStoreProductBindingImpl fills them from
     * fixed slots of its bindings array. Reordering either side assigns the wrong view to a field
     * or fails a cast there. localFieldCount is the number of observable fields the base class
     * tracks; the subclass passes 0.
     */
    public ItemFavoriteStoreProductBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2, Button button, ImageView imageView, RelativeLayout relativeLayout, Button button2, ImageView imageView2, TextView textView3, TextView textView4, SimpleDraweeView simpleDraweeView2) {
        super(obj, view, localFieldCount);
        this.addRemove = linearLayout;
        this.image = simpleDraweeView;
        this.itemCounterText = textView;
        this.label = textView2;
        this.minusHitArea = button;
        this.minusImage = imageView;
        this.oosLayer = relativeLayout;
        this.plusHitArea = button2;
        this.plusImage = imageView2;
        this.quickAddLabel = textView3;
        this.quickAddText = textView4;
        this.watermark = simpleDraweeView2;
    }

    public static ItemFavoriteStoreProductBinding bind(View view) {
        // the default component, or null where none was set
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * z is passed through as the attach-to-parent flag, as with LayoutInflater.inflate. When it is
     * true, the inflated root is added to viewGroup.
     */
    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, component);
    }

    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, component);
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding bind(View view, Object obj) {
        // Delegates with this layout id, so the view must be the root of a layout inflated from
        // it. The cast narrows the library's generic return type to this class.
        return (ItemFavoriteStoreProductBinding) ViewDataBinding.bind(obj, view, R.layout.item_favorite_store_product);
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemFavoriteStoreProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_favorite_store_product, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and attach false, the root comes back detached and LayoutInflater
        // ignores the layout params declared on the root element. The caller must add the view to
        // a group itself.
        return (ItemFavoriteStoreProductBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_favorite_store_product, null, false, obj);
    }
}
