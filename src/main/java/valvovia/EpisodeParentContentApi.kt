package valvovia

@SerializableModel
class EpisodeParentContentApi(
    val id: Long = 0L,
    val title: String = "",
    val url: String = "",
    val webUrl: String = "",
    val type: ContentType4 = ContentType4.Unknown
) {
    /**
     * The slots follow the five constructor parameters. Only the last one, for type, has a
     * serializer entry.
     */
    companion object {
        val childSerializers: Array<KSerializer2<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            LazyFactory2.lazy(ContentSource2.PUBLICATION, ConfigProvider(24))
        )

        /**
         * Shared instance with every field at its default: id 0, empty strings and type Unknown.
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

    /**
     * Every field compared in equals also feeds the hash, so objects that are equal also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = HashUtils.hashWith(result * 31, 31, title)
        result = HashUtils.hashWith(result, 31, url)
        result = HashUtils.hashWith(result, 31, webUrl)
        result = result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "EpisodeParentContentApi(id=" + id + ", title=" + title + ", url=" + url + ", webUrl=" + webUrl +
            ", type=" + type + ")"
    }
}
