/*
 * Serializable trailer record in which every field has a default, so kotlinx.serialization fills
 * absent fields from those defaults when decoding.
 */
package valvovia

import ru.obverix.core.network.api.models.common.AttachedContentApi
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

@Serializable
public data class ShowcaseLineItemTrailer(
    public val id: Long = 0,
    public val type: ContentType4 = ContentType4.Unknown,
    public val title: String = "",
    public val playbackUrl: String = "",
    public val playName: String = "",
    public val duration: Long = 0,
    public val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    public val content: AttachedContentApi = AttachedContentApi.EMPTY,
) {
    /**
     * Lists all eight properties, with assets and content printed through their own toString.
     */
    override fun toString(): String =
        "ShowcaseLineItemTrailerApi(id=$id, type=$type, title=$title, playbackUrl=$playbackUrl, " +
            "playName=$playName, duration=$duration, assets=$assets, content=$content)"

}
