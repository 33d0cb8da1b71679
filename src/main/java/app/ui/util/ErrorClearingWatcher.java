/*
 * Clears the error shown on a TextInputLayout as soon as its paired TextInputEditText holds any
 * text after an edit.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher {

    public final TextInputEditText editText;

    public final TextInputLayout layout;

    public ErrorClearingWatcher(TextInputEditText editText, TextInputLayout layout) {
        this.editText = editText;
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean z;
        // Reads the field's current text rather than the Editable passed in. String.valueOf turns
        // a null text into the four-character string "null", which counts as non-empty.
        if (String.valueOf(editText.getText()).length() > 0) {
            z = true;
        } else {
            z = false;
        }
        // This watcher only clears the error; emptying the field leaves the layout's error as it
        // is.
        if (z) {
            layout.setError((CharSequence) null);
        }
    }

    /**
     * Only afterTextChanged does anything. TextWatcher requires this method and onTextChanged, and
     * both are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
