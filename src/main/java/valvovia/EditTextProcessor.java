package valvovia;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Runs EmojiCompat over the text of an EditText once EmojiCompat has loaded, keeping the
 * selection where it was.
 */
public final class EditTextProcessor {
    private EditTextProcessor() {
    }

    /** loadState is EmojiCompat's load state; only LOAD_STATE_SUCCEEDED (1) processes the text. */
    public static void process(EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
