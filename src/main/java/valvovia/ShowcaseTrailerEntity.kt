package valvovia

import com.belroro.repositories.models.VideoAssets

public data class ShowcaseTrailerEntity(
    val id: Long,
    val type: ContentType,
    val title: String,
    val playbackUrl: String,
    val playName: String,
    val duration: Long,
    val assets: VideoAssets,
    override val content: ContentType6,
    val inProgress: Boolean,
    val isFavourite: Boolean,
) : ContentHolder, Toggleable {

    /**
     * Enabled state mirrors isFavourite rather than a separate flag.
     */
    override val isEnabled: Boolean
        get() = isFavourite

    /**
     * Visible only while inProgress is true, so finished trailers report not visible.
     */
    override val isVisible: Boolean
        get() = inProgress

    companion object {

        /**
         * Placeholder with zero id, empty strings and the nested EMPTY values.
         */
        public val EMPTY: ShowcaseTrailerEntity = ShowcaseTrailerEntity(
            id = 0,
            type = ContentType.UNKNOWN,
            title = "",
            playbackUrl = "",
            playName = "",
            duration = 0L,
            assets = VideoAssets.EMPTY,
            content = ContentType6.EMPTY,
            inProgress = false,
            isFavourite = false,
        )
    }
}
