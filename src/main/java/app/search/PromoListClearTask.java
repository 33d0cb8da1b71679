/*
 * Empties the search fragment's promo list view by replacing its items with an empty list, then
 * sets the fragment's promo collection data to null.
 */
package app.search;

import com.dravirel.module.databinding.SearchFragmentBinding;
import com.dravirel.module.presentation.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PromoListClearTask implements Runnable {
    public final SearchFragment fragment;

    public PromoListClearTask(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final void run() {
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        SearchFragmentBinding searchFragmentBinding = searchFragment.binding;
        if (searchFragmentBinding != null) {
            searchFragmentBinding.promoListView.replaceItems(new ArrayList());
        } else {
            // An uninitialized binding throws before anything changes, so the promo data is
            // cleared only after the list view was emptied.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        searchFragment.setPromoCollectionData(null);
    }
}
