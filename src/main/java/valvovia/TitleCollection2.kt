/*
 * Describes a titled video collection: its id, texts, line type, assets, slug and optional colour,
 * with every property given a default so that a no-argument instance can be built. toString prints
 * the name TitleCollection, without the trailing 2.
 */
package valvovia

import com.belroro.repositories.models.VideoCollectionAssets

data class TitleCollection2(
    val id: Long = 0,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",
    val description: String = "",
    val type: LineType = LineType.UNKNOWN,
    val assets: VideoCollectionAssets = VideoCollectionAssets.EMPTY,
    val slug: String = "",
    val color: String? = null,
) {
    /**
     * Lists every property in declaration order, including a null colour.
     */
    override fun toString(): String =
        "TitleCollection(id=$id, title=$title, seoTitle=$seoTitle, seoDescription=$seoDescription, description=$description, type=$type, assets=$assets, slug=$slug, color=$color)"

    companion object {
        val DEFAULT_VERSION: Int = 0

        /**
         * A default instance is built and discarded, which forces VideoCollectionAssets.EMPTY to initialise
         * first.
         */
        init {
            VideoCollectionAssets.EMPTY
            TitleCollection2()
        }
    }
}
