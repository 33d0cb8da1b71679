/*
 * Holds typed references to the thirteen views of the search_fragment layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, each keyed on the same layout id. The concrete binding created for that
 * layout then fills the fields through the constructor below.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvarel.R;
import com.dravirel.module.ui.components.ProductListView;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once in the constructor and marked non-null, so callers use it
   * without null checks.
   */
  @NonNull
  public final RelativeLayout clearSearch;

  @NonNull
  public final TextView noSearchTv;

  @NonNull
  public final LinearLayout noSearchWrapper;

  @NonNull
  public final RecyclerView popularCollectionList;

  @NonNull
  public final RelativeLayout popularSearchesLayout;

  @NonNull
  public final RecyclerView popularSearchesView;

  @NonNull
  public final ProductListView promoListView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout searchEditLayout;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchProducts;

  @NonNull
  public final TextView suggestButton;

  @NonNull
  public final TextView title;

  /**
   * Passes the binding component, the root and the count of observed fields to ViewDataBinding
   * before storing the views. The parameters follow field order, so a subclass must supply the
   * views in exactly this sequence.
   */
  public SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clearSearch, TextView noSearchTv, LinearLayout noSearchWrapper,
      RecyclerView popularCollectionList, RelativeLayout popularSearchesLayout,
      RecyclerView popularSearchesView, ProductListView promoListView, NestedScrollView scrollView,
      RelativeLayout searchEditLayout, RecyclerView searchList, EditText searchProducts,
      TextView suggestButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearch = clearSearch;
    this.noSearchTv = noSearchTv;
    this.noSearchWrapper = noSearchWrapper;
    this.popularCollectionList = popularCollectionList;
    this.popularSearchesLayout = popularSearchesLayout;
    this.popularSearchesView = popularSearchesView;
    this.promoListView = promoListView;
    this.scrollView = scrollView;
    this.searchEditLayout = searchEditLayout;
    this.searchList = searchList;
    this.searchProducts = searchProducts;
    this.suggestButton = suggestButton;
    this.title = title;
  }

  /**
   * Resolves to the two-argument overload with a null component, which inflates with no parent and
   * does not attach.
   */
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * The parent supplies layout parameters, and it receives the inflated view only when
   * attachToRoot is true.
   */
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The component is forwarded unchanged; the other inflate paths end here or in the overload
   * below.
   */
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  /**
   * The cast in the overload below assumes that the view was inflated from search_fragment.
   */
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
