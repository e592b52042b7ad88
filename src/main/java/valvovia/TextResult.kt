/*
 * Wraps a list of lines as a TextState; equality and hash delegate to the list, so element order
 * matters.
 */
package valvovia

class TextResult(val lines: List<*>) : TextState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextResult) return false
        if (this.lines != other.lines) return false
        return true
    }

    override fun hashCode(): Int = this.lines.hashCode()

    override fun toString(): String =
        "Result(lines=$lines)"
}
