/*
 * Data class tagging an item with a start and end, rejecting reversed bounds at construction; tag
 * is optional.
 */
package valvovia

data class Range(
        val item: Any?,
        val start: Int,
        val end: Int,
        val tag: String) {
    init {
        require(start <= end) { "Reversed range is not supported" }
    }

    constructor(item: Any?,
                start: Int,
                end: Int): this(item, start, end, "")
}
