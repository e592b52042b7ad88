/*
 * Wraps a string with equality and hash by value; toString returns the bare string, so
 * TextValue("a") prints as a.
 */
package valvovia

class TextValue(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (other is TextValue) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
