/*
 * Holds one page of results and its paging metadata.
 */
package valvovia

data class Slice<T>(
    val count: Long = 0,
    val next: String? = null,
    val results: List<T> = emptyList(),
    val page: Int = 0,
    val size: Int = 0,
    val params: Map<String?, String?> = emptyMap(),
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false
) {
    val hasMoreItems: Boolean get() = when {
        // For example, page 2, size 10 and count 25 give 20 < 25, so more items remain.
        page > 0 -> page * size < count
        else -> !next.isNullOrBlank() || hasNext
    }
}
