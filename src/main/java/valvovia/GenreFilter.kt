/*
 * Wraps a single genre string as a filter; EMPTY holds an empty genre.
 */
package valvovia

data class GenreFilter(
    val genre: String,
) {

    override fun toString(): String = "Filter(genre=$genre)"

    companion object {
        val EMPTY = GenreFilter("")
    }
}
