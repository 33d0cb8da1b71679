/*
 * Exposes the popularCollectionList RecyclerView and the title TextView of the
 * search_page_collection_fragment layout. Its static factories either inflate that layout or
 * attach to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both keyed on this one layout id.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;

public abstract class SearchPageCollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popularCollectionList;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass the list before the title to match this parameter order.
   */
  public SearchPageCollectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView popularCollectionList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularCollectionList = popularCollectionList;
    this.title = title;
  }

  /**
   * Goes through the component overload with a null component, so the view has no parent and is
   * not attached.
   */
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Forwards a null component; root provides layout parameters and gets the view only when
   * attachToRoot is true.
   */
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchPageCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchPageCollectionFragmentBinding>inflateInternal(inflater, R.layout.search_page_collection_fragment, null, false, component);
  }

  /**
   * The later cast to this type holds only for a view inflated from
   * search_page_collection_fragment.
   */
  public static SearchPageCollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SearchPageCollectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchPageCollectionFragmentBinding)bind(component, view, R.layout.search_page_collection_fragment);
  }
}
