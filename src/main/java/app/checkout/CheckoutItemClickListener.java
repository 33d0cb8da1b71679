/*
 * Adapter-view item click listener that passes only the clicked position, together with its
 * fragment, to the static CheckoutFragment.enforceNotesLimit.
 */
package app.checkout;

import android.view.View;
import android.widget.AdapterView;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckoutItemClickListener implements AdapterView.OnItemClickListener {
    public final CheckoutFragment fragment;

    public CheckoutItemClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
        // The clicked view and the row id are not used; only the position p reaches the fragment.
        CheckoutFragment.enforceNotesLimit(this.fragment, p);
    }
}
