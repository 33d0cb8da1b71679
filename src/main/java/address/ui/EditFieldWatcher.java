/*
 * Reacts to edits in one address text field. After every change it marks the fragment's view-model
 * state dirty, notifies the fragment, and then copies the new text into the address property
 * selected by fieldName.
 */
package address.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravirel.module.presentation.address.edit.EditDravirelFragment;

public final class  EditFieldWatcher implements TextWatcher {

    public final String fieldName;
    public final EditDravirelFragment fragment;

    public EditFieldWatcher(EditDravirelFragment fragment, final String fieldName) {
        this.fragment = fragment;
        this.fieldName = fieldName;
    }

    /**
     * Both earlier hooks do nothing; all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The address is updated only after onAddressChanged returns, so during that call it still
        // holds the previous text.
        EditDravirelFragment.getViewModelState(fragment).dirty = true;
        fragment.onAddressChanged();
        // Any fieldName other than "postalCodeField" or "moreInfoField", including an unknown one,
        // falls through to locality.
        if (fieldName.equals("postalCodeField")) {
            EditDravirelFragment.getViewModelState(fragment).address.postalCode = s.toString();
        } else if (fieldName.equals("moreInfoField")) {
            EditDravirelFragment.getViewModelState(fragment).address.notes = s.toString();
        } else {
            EditDravirelFragment.getViewModelState(fragment).address.locality = s.toString();
        }
    }
}
