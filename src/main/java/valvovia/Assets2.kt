/*
 * Holds a pair of image strings, with EMPTY for no assets.
 */
package valvovia

data class Assets2(
    val poster: String,
    val posterWide: String,
) {
    override fun toString(): String = "Assets(poster=$poster, posterWide=$posterWide)"

    companion object {
        val EMPTY = Assets2("", "")
    }
}
