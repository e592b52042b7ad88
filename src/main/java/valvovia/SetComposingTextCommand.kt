/*
 * An edit command for composing text from an input method. It replaces the active composition, or
 * the selection when there is none, with the text. It then marks the inserted range as the new
 * composition and places a collapsed cursor relative to that text.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer


class SetComposingTextCommand(
    text: String,
    val newCursorPosition: Int
) : EditCommand {

    val composingText = AnnotatedString(text)

    /**
     * Equality and hashCode use only the text string and the cursor position, not any other
     * AnnotatedString data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        return composingText.text == other.composingText.text &&
                newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = composingText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${composingText.text}', newCursorPosition=$newCursorPosition)"
    }

    override fun applyTo(buffer: EditingBuffer) {
        val text = composingText.text

        val start: Int
        val end: Int

        // A compositionStart of -1 means no composition is active, so the selection is the range
        // that gets replaced.
        if (buffer.compositionStart != -1) {
            val compositionStart = buffer.compositionStart
            val compositionEnd = buffer.compositionEnd
            buffer.replace(compositionStart, compositionEnd, text)
            start = compositionStart
            end = if (text.isNotEmpty()) compositionStart + text.length else compositionStart
        } else {
            val selStart = buffer.selectionStart
            val selEnd = buffer.selectionEnd
            buffer.replace(selStart, selEnd, text)
            start = selStart
            end = if (text.isNotEmpty()) selStart + text.length else selStart
        }

        // Empty text sets no new composition range.
        if (text.isNotEmpty()) {
            buffer.setComposition(start, end)
        }

        // -1 unless the selection is collapsed
        val cursor = if (buffer.selectionStart == buffer.selectionEnd) buffer.selectionEnd else -1
        // A positive position counts from the end of the inserted text, and zero or less counts
        // from its start. If the cursor ends at 8 after inserting 'abc' at 5, position 1 gives 8
        // and position 0 gives 5.
        val newCursorOffset = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - text.length
        }

        val maxCursorIndex = buffer.length
        // Clamping keeps the cursor inside the buffer, including when cursor is -1 or the offset
        // runs past the end.
        val clampedCursorIndex = newCursorOffset.coerceIn(0, maxCursorIndex)

        buffer.setSelection(clampedCursorIndex, clampedCursorIndex)
    }
}
