/*
 * Wraps a single text string, and that string alone decides equality and the hash code.
 */
package valvovia

class RatingText(val text: String) : MarkerInterface2 {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RatingText) return false
		return text == other.text
	}

	override fun hashCode(): Int = text.hashCode()

	override fun toString(): String = "RatingObverix(text=$text)"
}
