/*
 * Editor-action listener for a CreateDravirelFragment input field. When one of four action codes
 * arrives, it hides the soft keyboard through the fragment's activity.
 */
package app.address.events;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.utils.Utilities;

public final class CreateDravirelEditorActionListener implements TextView.OnEditorActionListener {
    public final CreateDravirelFragment fragment;

    public CreateDravirelEditorActionListener(CreateDravirelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Unspecified, search, next and done actions hide the keyboard.
        if (actionId != 0 && actionId != 3 && actionId != 5 && actionId != 6) {
            // Returning false leaves every other action to the field's default handling.
            return false;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        Utilities.hideKeyboard(fragment.requireActivity());
        // True marks the action as consumed.
        return true;
    }
}
