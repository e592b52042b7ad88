/*
 * Wraps a TextView's input connection so that deletions around the cursor go to EmojiCompat first,
 * which can remove a whole emoji sequence as one unit. If EmojiCompat is configured, the editor
 * info is also updated when the wrapper is built.
 */
package valvovia;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

public final class EditableInputConnection extends InputConnectionWrapper {
    public final TextView textView;

    public EditableInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        super(inputConnection, false);
        this.textView = textView;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        // When EmojiCompat handles the deletion, the wrapped connection is never called; otherwise
        // the normal deletion runs.
        return EmojiCompat.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // Same as above, but the final true makes the lengths count code points.
        return EmojiCompat.handleDeleteSurroundingText(this, this.textView.getEditableText(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
