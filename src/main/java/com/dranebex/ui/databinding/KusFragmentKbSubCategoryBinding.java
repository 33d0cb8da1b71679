/*
 * Gives typed, final references to the views of layout kus_fragment_kb_sub_category, with a
 * toolbar, a list, a TextView and three included layouts. Both inflate methods create the root
 * without letting the inflater attach it, optionally add it to the parent, and pass it to bind.
 * bind looks up six children in a fixed order, builds nested bindings for the offline banner,
 * empty search view and no network view, and constructs the object only when all six exist.
 * Otherwise it throws with the name of the first id that was not found.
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

/** View binding of layout/kus_fragment_kb_sub_category.xml, kept by hand in the style of AndroidX view binding. */
public final class KusFragmentKbSubCategoryBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final KusViewOfflineBannerBinding offlineBanner;

  /**
   * The list of sub categories; this class only holds the reference, while its adapter and layout
   * manager are set up elsewhere.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSubCategories;

  @NonNull
  public final KusViewEmptySearchBinding emptySearchView;

  @NonNull
  public final KusViewNoNetworkBinding noNetworkView;

  @NonNull
  public final android.widget.TextView dranebexWatermark;

  /**
   * Private, and only called once every lookup in bind has succeeded, so every field is set and
   * non-null.
   */
  private KusFragmentKbSubCategoryBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull KusViewOfflineBannerBinding offlineBanner, @NonNull androidx.recyclerview.widget.RecyclerView rvSubCategories, @NonNull KusViewEmptySearchBinding emptySearchView, @NonNull KusViewNoNetworkBinding noNetworkView, @NonNull android.widget.TextView dranebexWatermark) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.offlineBanner = offlineBanner;
    this.rvSubCategories = rvSubCategories;
    this.emptySearchView = emptySearchView;
    this.noNetworkView = noNetworkView;
    this.dranebexWatermark = dranebexWatermark;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent at inflate time
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs; the
    // parent, if given, is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.kus_fragment_kb_sub_category, parent, false);
    if (attachToParent) {
      // Manual attach step; a true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KusFragmentKbSubCategoryBinding bind(@NonNull View rootView) {
    // Records the id under lookup; because it is set before each check, the message after the
    // block names the absent view.
    int id = 0;
    // A break from this labeled block skips construction and goes straight to building the error.
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.offline_banner;
      View offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }
      // Nested binding for the included offline banner; the found view is passed to that class's
      // bind.
      KusViewOfflineBannerBinding offlineBanner = KusViewOfflineBannerBinding.bind(offlineBannerView);
      id = R.id.rv_sub_categories;
      androidx.recyclerview.widget.RecyclerView rvSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategories == null) {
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
      id = R.id.dranebex_watermark;
      android.widget.TextView dranebexWatermark = ViewBindings.findChildViewById(rootView, id);
      if (dranebexWatermark == null) {
        break missingId;
      }
      // The cast demands a LinearLayout root; any other type throws ClassCastException.
      return new KusFragmentKbSubCategoryBinding((android.widget.LinearLayout) rootView, toolbar, offlineBanner, rvSubCategories, emptySearchView, noNetworkView, dranebexWatermark);
    }
    // Example: a root lacking only dranebex_watermark passes the first five checks, breaks at the
    // sixth, and the message names dranebex_watermark in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
