/*
 * Wraps a year's text as a MarkerInterface2 value whose equality, hash and string form depend only
 * on text.
 */
package valvovia

class Year(
    val text: String
) : MarkerInterface2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Year) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int = text.hashCode()

    override fun toString(): String = "Year(text=$text)"
}
