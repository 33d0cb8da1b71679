/*
 * Abstract binding for the additive_pop_item layout, which exposes four views as final fields: an
 * icon SimpleDraweeView, a RelativeLayout container, a divider-style View and a title TextView.
 * The inflate overloads all route to ViewDataBinding.inflateInternal with the additive_pop_item
 * layout id, and bind routes to ViewDataBinding.bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvarel.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AdditivePopItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical field order (icon, layout, line, title), not layout order; the
   * subclass fills each one from its own slot of the bindings array.
   */
  public AdditivePopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, RelativeLayout layout, View line, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.line = line;
    this.title = title;
  }

  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path: the layout id picks which binding class inflateInternal returns,
    // and the cast to AdditivePopItemBinding relies on that.
    return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdditivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root carries no parent layout params until a caller adds it
    // somewhere.
    return ViewDataBinding.<AdditivePopItemBinding>inflateInternal(inflater, R.layout.additive_pop_item, null, false, component);
  }

  public static AdditivePopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdditivePopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose root came from additive_pop_item; a view from another layout maps
    // to a different binding class.
    return (AdditivePopItemBinding)bind(component, view, R.layout.additive_pop_item);
  }
}
