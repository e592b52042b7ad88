/*
 * Click event whose equality, hash code and text form depend on text alone, so two events with the
 * same text are equal.
 */
package valvovia

class OnOpenCurrentManagerClick(val text: String) : BaseEmptyType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnOpenCurrentManagerClick) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "OnOpenCurrentManagerClick(text=$text)"
    }
}
