/*
 * Serializable holder of four asset strings, each defaulting to empty. EMPTY is one shared
 * all-default instance, and toString labels its output AssetsApi.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class CollectionAssets(
    val collectionPoster: String = "",
    val vCollectionBackground: String = "",
    val hCollectionBackground: String = "",
    val collectionPoster3x2: String = ""
) {
    override fun toString(): String =
        "AssetsApi(collectionPoster=$collectionPoster, vCollectionBackground=$vCollectionBackground, " +
            "hCollectionBackground=$hCollectionBackground, collectionPoster3x2=$collectionPoster3x2)"

    companion object {
        val EMPTY = CollectionAssets()
    }
}
