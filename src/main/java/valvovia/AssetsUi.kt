/*
 * Groups the four string image references for a collection into one value.
 */
package valvovia

data class AssetsUi(
    val collectionPoster: String,
    val vCollectionBackground: String,
    val hCollectionBackground: String,
    val collectionPoster3x2: String
) {
    companion object {
        /**
         * Shared placeholder with all four strings empty.
         */
        val EMPTY = AssetsUi("", "", "", "")
    }
}
