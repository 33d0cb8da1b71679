/*
 * Holds typed, final references to the views of layout kus_fragment_kb_search, including its
 * toolbar, SearchView and results list. inflate creates the layout without attaching it through
 * the inflater, adds it to the parent if the caller asks, and then calls bind. bind can also be
 * given a root that was inflated elsewhere. It finds the six required children in a fixed order
 * and wraps three of them (offline banner, empty search view, no network view) in nested bindings.
 * The first missing child stops the lookups with an exception naming its id.
 */
package com.dranebex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranebex.ui.R;

/** View binding of layout/kus_fragment_kb_search.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentKbSearchBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Typed as the AppCompat SearchView, so the view with id search_bar must be that class or a
   * subclass of it for the assignment in bind to hold.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchBar;

  /**
   * Nested binding for the included offline banner layout; its inner views are reached through it.
   */
  @NonNull
  public final KusViewOfflineBannerBinding offlineBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchArticles;

  @NonNull
  public final KusViewEmptySearchBinding emptySearchView;

  @NonNull
  public final KusViewNoNetworkBinding noNetworkView;

  /**
   * Called only from bind after all six lookups returned views, so every public field is non-null.
   */
  private KusFragmentKbSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull androidx.appcompat.widget.SearchView searchBar, @NonNull KusViewOfflineBannerBinding offlineBanner, @NonNull androidx.recyclerview.widget.RecyclerView rvSearchArticles, @NonNull KusViewEmptySearchBinding emptySearchView, @NonNull KusViewNoNetworkBinding noNetworkView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.offlineBanner = offlineBanner;
    this.rvSearchArticles = rvSearchArticles;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentKbSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // relies on, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.kus_fragment_kb_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentKbSearchBinding bind(@NonNull View rootView) {
    // Tracks which id was last looked up so the exception can name it; each lookup sets it before
    // its null check.
    int id = 0;
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.search_bar;
      androidx.appcompat.widget.SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which binds the included layout's
      // own children.
      KusViewOfflineBannerBinding offlineBanner = KusViewOfflineBannerBinding.bind(offlineBannerView);
      id = R.id.rv_search_articles;
      androidx.recyclerview.widget.RecyclerView rvSearchArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchArticles == null) {
        break missingId;
      }
      id = R.id.empty_search_view;
      View emptySearchViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchViewView == null) {
        break missingId;
      }
      KusViewEmptySearchBinding emptySearchView = KusViewEmptySearchBinding.bind(emptySearchViewView);
      id = R.id.no_network_view;
      View noNetworkViewView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkViewView == null) {
        break missingId;
      }
      KusViewNoNetworkBinding noNetworkView = KusViewNoNetworkBinding.bind(noNetworkViewView);
      // Reached only when no lookup broke out; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new KusFragmentKbSearchBinding((android.widget.LinearLayout) rootView, toolbar, searchBar, offlineBanner, rvSearchArticles, emptySearchView, noNetworkView);
    }
    // Lookup order decides what is reported: with both search_bar and rv_search_articles absent,
    // only search_bar is named, because the check stops at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
