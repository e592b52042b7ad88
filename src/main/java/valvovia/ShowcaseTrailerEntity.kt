/*
 * An immutable showcase trailer record that also serves as a ContentHolder and a Toggleable by
 * mapping its own flags onto those interfaces.
 */
package valvovia

import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.showcases.AttachedContent

public data class ShowcaseTrailerEntity(
    val id: Long,
    val type: ContentType,
    val title: String,
    val playbackUrl: String,
    val playName: String,
    val duration: Long,
    val assets: VideoAssets,
    private val content: AttachedContent,
    val inProgress: Boolean,
    val isFavourite: Boolean,
) : ContentHolder, Toggleable {

    /**
     * content is private, so callers read it through this override.
     */
    override fun getContent(): AttachedContent = content

    /**
     * isEnabled reports isFavourite and isVisible reports inProgress, so a favourite trailer
     * counts as enabled.
     */
    override fun isEnabled(): Boolean = isFavourite

    override fun isVisible(): Boolean = inProgress

    companion object {

        public val EMPTY: ShowcaseTrailerEntity = ShowcaseTrailerEntity(
            id = 0,
            type = ContentType.UNKNOWN,
            title = "",
            playbackUrl = "",
            playName = "",
            duration = 0L,
            assets = VideoAssets.EMPTY,
            content = AttachedContent.EMPTY,
            inProgress = false,
            isFavourite = false,
        )
    }
}
