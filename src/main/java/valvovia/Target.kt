/*
 * Target holds a collection id, slug and genre filter; EMPTY uses zero values.
 */
package valvovia

data class Target(
    val collectionId: Long,
    val slug: String,
    val filter: GenreFilter
) {
    companion object {
        @JvmField
        val EMPTY = Target(0, "", GenreFilter.EMPTY)
    }
}
