/*
 * Touch listener that hides the soft keyboard through the fragment's activity on every touch event
 * it receives, move events included.
 */
package app.address.events;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.utils.Utilities;

public final class CreateDravirelTouchListener implements View.OnTouchListener {
    public final CreateDravirelFragment fragment;

    public CreateDravirelTouchListener(CreateDravirelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Utilities.hideKeyboard(fragment.requireActivity());
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}
