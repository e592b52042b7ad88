/*
 * Rebinds an end-icon controller to the edit text its TextInputLayout now holds, moving the text
 * watcher and focus listener over and then updating the delegate.
 */
package valvovia;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final EndIconController owner;

    public EditTextBinder(EndIconController owner) {
        this.owner = owner;
    }

    public final void updateEditText(TextInputLayout textInputLayout) {
        EndIconController owner = this.owner;
        EditTextWatcher watcher = owner.textWatcher;
        // A matching field, including both being null, leaves everything as it is.
        if (owner.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView textView = owner.editText;
        if (textView != null) {
            textView.removeTextChangedListener(watcher);
            // The focus listener is cleared only while it is still the delegate's own, so a
            // listener installed by other code stays.
            if (owner.editText.getOnFocusChangeListener() == owner.getDelegate().getFocusChangeListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText = textInputLayout.getEditText();
        owner.editText = editText;
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
        // The delegate is told about the new field even when it is null, and is then refreshed.
        owner.getDelegate().onEditTextAttached(owner.editText);
        owner.refreshDelegate(owner.getDelegate());
    }
}
