/*
 * Scanning works on one cursor, position, taken from the base reader, where -1 marks exhausted
 * input. Each scanning method first skips spaces, newlines, carriage returns and tabs, then moves
 * the cursor past what it consumed. readString cuts a plain substring when the quoted text holds
 * no backslash. tryConsumeKey only peeks, and it puts the cursor back afterward.
 */
package valvovia

/**
 * Reads JSON tokens straight from an in-memory string.
 */
open class JsonStringReader(
    val input: String,
    config: ReaderConfig
) : JsonReaderBase(config) {
    final override val source: CharSequence get() = input

    final override fun indexOfNonSpace(fromIndex: Int): Int {
        // The whole input is already in memory, so any in-range index is returned as is; an index
        // at or past the end gives -1.
        return if (fromIndex < input.length) fromIndex else -1
    }

    override fun isValueStart(): Boolean {
        var cur = position
        if (cur == -1) {
            return false
        }
        while (cur < input.length) {
            val ch = input[cur]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                position = cur
                return ch.isValidValueStart()
            }
            cur++
        }
        position = cur
        return false
    }

    override fun skipWhitespace(): Int {
        var cur = position
        if (cur == -1) return cur
        while (cur < input.length) {
            val ch = input[cur]
            if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
                cur += 1
            } else {
                break
            }
        }
        position = cur
        return cur
    }

    override fun expectChar(char: Char) {
        var cur = position
        if (cur == -1) unexpectedCharacter(char)
        while (cur < input.length) {
            val ch = input[cur]
            cur += 1
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                position = cur
                if (ch != char) {
                    unexpectedCharacter(char)
                }
                return
            }
        }
        // Running out of input without finding a non-space char sets the cursor to -1 before the
        // missing char is reported.
        position = -1
        unexpectedCharacter(char)
    }

    override fun nextTokenType(): Byte {
        var cur = position
        while (cur != -1 && cur < input.length) {
            val ch = input[cur++]
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                position = cur
                return ch.tokenClass
            }
        }
        // With only whitespace left, the cursor parks at input.length and the code 10 is returned.
        position = input.length
        return 10
    }

    final override fun readString(): String {
        expectChar('"')
        val lastPosition = position
        val indexOfQuote = input.indexOf('"', lastPosition)
        if (indexOfQuote == -1) {
            updateInput()
            val foundChar = if (position == input.length || position < 0) "EOF" else input[position].toString()
            fail("Expected quotation mark '\"', but had '$foundChar' instead", position)
        }

        for (i in lastPosition until indexOfQuote) {
            // A backslash means escapes must be decoded, so the plain substring path is abandoned.
            if (input[i] == '\\') {
                return consumeVeryLongString(input, position, i)
            }
        }

        // Example: for input "ab" with the quotes included, the cursor is 1 after the opening
        // quote and indexOf finds 3, so "ab" is returned and the cursor becomes 4.
        position = indexOfQuote + 1
        return input.substring(lastPosition, indexOfQuote)
    }

    /**
     * Returns the value of [key] when it is the first key of the next object; the position is left unchanged.
     */
    final override fun tryConsumeKey(key: String): String? {
        val prevPosition = position
        try {
            // The next token must be of class 6 and its text must equal key, and the token after
            // it must be of class 5; otherwise the result is null.
            if (nextTokenType() != 6.toByte() || peekString() != key) {
                return null
            }
            peeked = null
            if (nextTokenType() != 5.toByte()) {
                return null
            }
            return peekString()
        } finally {
            // The finally block runs on every exit, including exceptions, so the call never
            // consumes input.
            position = prevPosition
            peeked = null
        }
    }
}
