/*
 * Holds a content item's id, title, url, webUrl and type, serialized through
 * EpisodeParentContentApiSerializer, with a default for every field. Equality and hash cover all
 * five fields.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable(with = EpisodeParentContentApiSerializer::class)
class EpisodeParentContentApi(
    val id: Long = 0L,
    val title: String = "",
    val url: String = "",
    val webUrl: String = "",
    val type: ContentType4 = ContentType4.Unknown
) {
    companion object {
        /**
         * Shared all-default instance, equal to any EpisodeParentContentApi built without
         * arguments.
         */
        val EMPTY = EpisodeParentContentApi()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EpisodeParentContentApi) {
            return false
        }
        val that = other as EpisodeParentContentApi
        if (this.id != that.id) {
            return false
        }
        if (this.title != that.title) {
            return false
        }
        if (this.url != that.url) {
            return false
        }
        if (this.webUrl != that.webUrl) {
            return false
        }
        if (this.type != that.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Multiplier-31 chain: each step adds the next field's hash and multiplies by 31, and
        // type, the last field, is added without a multiply.
        result = (result * 31 + title.hashCode()) * 31
        result = (result + url.hashCode()) * 31
        result = (result + webUrl.hashCode()) * 31
        result = result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpisodeParentContentApi(id=" + id + ", title=" + title + ", url=" + url + ", webUrl=" + webUrl +
            ", type=" + type + ")"
    }
}
