/*
 * Exposes nine views of R.layout.item_product_feedback as public final fields: an EditText, a
 * TextView, image views, a rating bar and their containers. Static factories inflate the layout or
 * bind a view that is already inflated. The non-deprecated factories pass the default
 * DataBindingComponent to deprecated Object overloads. Those overloads call ViewDataBinding with
 * the layout id and cast the result.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ItemProductFeedbackBinding extends ViewDataBinding {
    public final ImageView imageViewDislike;
    public final ImageView imageViewLike;
    public final LinearLayout likesLayout;
    public final EditText productComments;
    public final SimpleDraweeView productImage;
    public final TextView productLabel;
    public final RelativeLayout ratingLayout;
    public final ScaleRatingBar ratingView;
    public final ConstraintLayout textLayout;

    /**
     * The first two parameters are both ImageView, so swapping them still compiles but exchanges
     * imageViewDislike and imageViewLike. ItemProductFeedbackBindingImpl passes slots 7 and 8 in
     * that order.
     */
    public ItemProductFeedbackBinding(Object obj, View view, int localFieldCount, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, EditText editText, SimpleDraweeView simpleDraweeView, TextView textView, RelativeLayout relativeLayout, ScaleRatingBar scaleRatingBar, ConstraintLayout constraintLayout) {
        super(obj, view, localFieldCount);
        this.imageViewDislike = imageView;
        this.imageViewLike = imageView2;
        this.likesLayout = linearLayout;
        this.productComments = editText;
        this.productImage = simpleDraweeView;
        this.productLabel = textView;
        this.ratingLayout = relativeLayout;
        this.ratingView = scaleRatingBar;
        this.textLayout = constraintLayout;
    }

    public static ItemProductFeedbackBinding bind(View view) {
        // the default component, or null where none was set
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, component);
    }

    /**
     * z is forwarded as the attach-to-root flag. When it is true, the inflated root is added to
     * viewGroup.
     */
    public static ItemProductFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, component);
    }

    public static ItemProductFeedbackBinding inflate(LayoutInflater layoutInflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, component);
    }

    @Deprecated
    public static ItemProductFeedbackBinding bind(View view, Object obj) {
        // Resolves through the layout id, so the view must come from item_product_feedback for the
        // cast to this class to hold.
        return (ItemProductFeedbackBinding) ViewDataBinding.bind(obj, view, R.layout.item_product_feedback);
    }

    @Deprecated
    public static ItemProductFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemProductFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_product_feedback, viewGroup, z, obj);
    }

    @Deprecated
    public static ItemProductFeedbackBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent with attach false, so the root's own XML layout params are not
        // applied and the caller must attach the view.
        return (ItemProductFeedbackBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_product_feedback, null, false, obj);
    }
}
