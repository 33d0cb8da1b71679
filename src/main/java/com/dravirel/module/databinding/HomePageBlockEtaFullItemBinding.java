/*
 * Declares nine typed view handles for the home_page_block_eta_full_item layout, and static
 * factories that inflate that layout or bind a view already inflated from it. Overloads without a
 * component fetch the default DataBindingComponent and forward to the deprecated overloads. Those
 * call the library with this layout's resource id and cast the result. Every field is final and
 * set only by the constructor; the concrete subclass calls that constructor with views already
 * cast from its mapped array.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;

public abstract class HomePageBlockEtaFullItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout etaLayout;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView etalabel;

  @NonNull
  public final ImageView image;

  /**
   * The concrete subclass fills this with the layout's root, which it reads from slot 0.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * A separate view from imageLayout: this one is a CardView child, not the root.
   */
  @NonNull
  public final CardView imageLayouta;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView label;

  /**
   * Parameters follow the field names sorted by character code, which is why etaText comes before
   * etalabel. Four parameters are TextViews, so passing two of them in swapped positions still
   * compiles but binds the wrong views.
   */
  public HomePageBlockEtaFullItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, LinearLayout etaLayout, TextView etaText,
      TextView etalabel, ImageView image, RelativeLayout imageLayout, CardView imageLayouta,
      LinearLayout informationLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.etaLayout = etaLayout;
    this.etaText = etaText;
    this.etalabel = etalabel;
    this.image = image;
    this.imageLayout = imageLayout;
    this.imageLayouta = imageLayouta;
    this.informationLayout = informationLayout;
    this.label = label;
  }

  @NonNull
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component, or null where none was set
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, R.layout.home_page_block_eta_full_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomePageBlockEtaFullItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, and no parent exists to
    // apply its XML layout params.
    return ViewDataBinding.<HomePageBlockEtaFullItemBinding>inflateInternal(inflater, R.layout.home_page_block_eta_full_item, null, false, component);
  }

  public static HomePageBlockEtaFullItemBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static HomePageBlockEtaFullItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this item layout, since bind picks the binding
    // by that layout id.
    return (HomePageBlockEtaFullItemBinding)bind(component, view, R.layout.home_page_block_eta_full_item);
  }
}
