/*
 * Continue-watching VOD shelf item that serves ItemModel's parent title, parent id, thumbnail URL
 * and episode rating from its own parent, thumbnailUrl and episode fields.
 */
package valvovia

/**
 * Модель элемента полки ContinueVod
 */
data class ShowcaseLineItemContinueVod(
    override val type: ContentKind,
    val assets: VodAssets,
    val thumbnailUrl: String,
    val parent: Parent,
    val season: Season,
    val episode: Episode,
) : ItemModel {

    override val parentTitle: String
        get() = parent.title

    override val parentId: Long
        get() = parent.parentId

    override val thumbnailUrlValue: String
        get() = thumbnailUrl

    override val episodeRating: Double
        get() = episode.rating

    /**
     * Uses data class equality, so any item whose fields all equal EMPTY's counts as empty, not
     * only the EMPTY instance.
     */
    override fun isEmpty(): Boolean {
        return this == EMPTY
    }

    companion object {
        val EMPTY = ShowcaseLineItemContinueVod(
            type = ContentKind.VOD,
            assets = VodAssets.EMPTY,
            thumbnailUrl = "",
            parent = Parent.EMPTY,
            season = Season.EMPTY,
            episode = Episode.EMPTY,
        )
    }
}
