/*
 * Keeps two nullable, mutable integers that are compared and hashed by value, and copy returns a
 * new pair with the same two values.
 */
package valvovia

class IntegerPair(
    override var first: Int?, override var second: Int?) : Copyable, PairAccessors<Int?, Int?> {

    override fun copy(): Any = IntegerPair(first, second)

    override fun equals(other: Any?): Boolean =
        other is IntegerPair && first == other.first && second == other.second

    /**
     * Null counts as 0 here, so (null, 5) and (0, 5) both hash to 5 but are not equal.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    // Missing parts are shown as "??", e.g. "3-??"
    override fun toString(): String = "${first ?: "??"}-${second ?: "??"}"
}
