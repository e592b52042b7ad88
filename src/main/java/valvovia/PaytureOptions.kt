/*
 * Page of options with a count and next/previous markers.
 */
package valvovia

data class PaytureOptions(
    val count: Int,
    val next: Any?,
    val previous: Any?,
    val options: List<Any?>
) {
    companion object {
        @JvmField
        val EMPTY = PaytureOptions(
            count = 0,
            next = Any(),
            previous = Any(),
            options = emptyList()
        )
    }
}
