/*
 * Hides the soft keyboard of the search fragment's activity whenever the attached view is touched.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.presentation.search.SearchFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public SearchFragmentTouchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchFragment searchFragment = this.fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        Utilities.hideKeyboard(searchFragment.getActivity());
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // scrolling or clicks, still runs.
        return false;
    }
}
