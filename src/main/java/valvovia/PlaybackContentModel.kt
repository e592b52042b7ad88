/*
 * Serializable description of a playback item. Every field has a default, so EMPTY and JSON
 * lacking fields get id 0, empty strings and ContentType4.Unknown.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
class PlaybackContentModel(
    val id: Long = 0L,
    val title: String = "",
    val url: String = "",
    val webUrl: String = "",
    val type: ContentType4 = ContentType4.Unknown,
) {

    /**
     * Equality needs the same class and all five fields equal, and hashCode covers the same five
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlaybackContentModel) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (!this.title.equals(other.title)) {
            return false
        }
        if (!this.url.equals(other.url)) {
            return false
        }
        if (!this.webUrl.equals(other.webUrl)) {
            return false
        }
        return this.type == other.type
    }

    override fun hashCode(): Int {
        // The type's hash is added after the other four fields are chained with factor 31, so
        // equal objects still give equal hashes.
        return this.type.hashCode() + (((java.lang.Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.url.hashCode()) * 31 + this.webUrl.hashCode()) * 31
    }

    override fun toString(): String {
        // Output begins with PlaybackContentApi(, so logs show that name for these objects.
        val builder = StringBuilder("PlaybackContentApi(id=").append(this.id).append(", title=").append(this.title)
        builder.append(", url=").append(this.url).append(", webUrl=").append(this.webUrl)
        builder.append(", type=")
        builder.append(this.type)
        builder.append(")")
        return builder.toString()
    }

    companion object {

        @JvmField
        val EMPTY: PlaybackContentModel = PlaybackContentModel()
    }
}
