@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

/**
 * Edit command that commits text to the editing buffer, replacing the composition if there is one
 * and the selection otherwise, and then moves the cursor.
 *
 * @param text The text to commit.
 * @param newCursorPosition The new cursor position.
 */
class CommitTextCommand(val text: AnnotatedText, val newCursorPosition: Int) : EditCommand {

    /**
     * Wraps plain text in AnnotatedText so both constructors build the same command.
     */
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(text), newCursorPosition)

    override fun applyTo(buffer: EditingBuffer) {
        val newText = this.text

        // -1 means there is no composition
        if (buffer.compositionStart != -1) {
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                newText.text
            )
        } else {
            buffer.replace(
                buffer.selectionStart,
                buffer.selectionEnd,
                newText.text
            )
        }

        val tmp = buffer.selectionStart
        val cursor = buffer.selectionEnd
        val newTextAnchor =
            if (tmp == cursor) {
                cursor
            } else -1

        // The position is relative to the inserted text. With anchor 10 and text "abc", 1 gives
        // 10, 2 gives 11, 0 gives 7 (start of the text) and -1 gives 6.
        val newCursorPosition =
            if (this.newCursorPosition > 0) {
                newTextAnchor + this.newCursorPosition - 1
            } else {
                newTextAnchor + this.newCursorPosition - newText.text.length
            }

        // Clamping keeps large or negative offsets inside 0..length of the buffer.
        val finalCursorPosition =
            newCursorPosition.coerceIn(0, buffer.length)

        buffer.setSelection(finalCursorPosition, finalCursorPosition)
    }

    /**
     * Compares only the plain string of text, so annotations never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false

        if (this.text.text != other.text.text) return false
        if (this.newCursorPosition != other.newCursorPosition) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal commands hash alike.
     */
    override fun hashCode(): Int {
        val textHashCode = text.text.hashCode()
        return textHashCode * 31 + newCursorPosition
    }

    override fun toString(): String {
        return "CommitTextCommand(text='${text.text}', newCursorPosition=$newCursorPosition)"
    }
}
