/*
 * Focus listener that passes only focus gains on to the fragment's onInputFocused and ignores
 * focus loss.
 */
package app.address.events;

import android.view.View;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;

public final class CreateDravirelFocusListener implements View.OnFocusChangeListener {
    public final CreateDravirelFragment fragment;

    public CreateDravirelFocusListener(CreateDravirelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // onInputFocused therefore runs once for each time the view gains focus.
        if (hasFocus) {
            fragment.onInputFocused();
        }
    }
}
