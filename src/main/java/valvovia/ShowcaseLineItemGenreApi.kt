/*
 * Describes one genre entry of a showcase line, decoded from serialized input by
 * kotlinx.serialization through a plugin-generated serializer. Every property has a default, so a
 * field missing from the input takes that default instead of failing. equals and hashCode cover
 * all nine properties in the same order, and toString prints each one.
 */
package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable

@Serializable
internal class ShowcaseLineItemGenreApi(
    val id: Long = 0,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val contentType: GenresItemContentTypeApi = GenresItemContentTypeApi.Unknown,
    val color: String = "#00000000",
) : ShowcaseLineItemApi2 {

    /**
     * Two items with equal ids still differ if any other property differs, for example the same
     * genre id with another colour or content type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseLineItemGenreApi) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (assets != other.assets) return false
        if (playbackUrl != other.playbackUrl) return false
        if (url != other.url) return false
        if (webUrl != other.webUrl) return false
        if (contentType != other.contentType) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + assets.hashCode()
        result = 31 * result + playbackUrl.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + webUrl.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowcaseLineItemGenreApi(" +
            "id=$id, " +
            "type=$type, " +
            "title=$title, " +
            "assets=$assets, " +
            "playbackUrl=$playbackUrl, " +
            "url=$url, " +
            "webUrl=$webUrl, " +
            "contentType=$contentType, " +
            "color=$color" +
            ")"
    }
}
