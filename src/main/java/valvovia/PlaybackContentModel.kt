package valvovia

import kotlinx.serialization.Serializable

@SerializableEnum
class PlaybackContentModel {

    val id: Long
    val title: String
    val url: String
    val webUrl: String
    val type: ContentType4

    constructor() {
        val unknownType = ContentType4.Unknown
        this.id = 0L
        this.title = ""
        this.url = ""
        this.webUrl = ""
        this.type = unknownType
    }

    /**
     * seen1 is a bitmask of the fields that are present: 1 id, 2 title, 4 url, 8 webUrl, 0x10
     * type. Missing fields take their defaults. For example, seen1 = 3 keeps id and title, sets
     * url and webUrl to "", and type to Unknown. If a bit is set, its argument must be non-null,
     * or !! throws.
     */
    constructor(seen1: Int, id: Long, title: String?, url: String?, webUrl: String?, type: ContentType4?) {
        this.id = if ((seen1 and 1) == 0) 0L else id
        this.title = if ((seen1 and 2) == 0) "" else title!!
        this.url = if ((seen1 and 4) == 0) "" else url!!
        this.webUrl = if ((seen1 and 8) == 0) "" else webUrl!!
        this.type = if ((seen1 and 0x10) == 0) ContentType4.Unknown else type!!
    }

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
        // Title, url and webUrl are folded in with factor 31 starting from the id hash, and the
        // type hash is added at the end.
        return this.type.hashCode() + (((java.lang.Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.url.hashCode()) * 31 + this.webUrl.hashCode()) * 31
    }

    override fun toString(): String {
        val builder = StringBuilder("PlaybackContentApi(id=").append(this.id).append(", title=").append(this.title)
        builder.append(", url=").append(this.url).append(", webUrl=").append(this.webUrl)
        builder.append(", type=")
        builder.append(this.type)
        builder.append(")")
        return builder.toString()
    }

    companion object {

        /**
         * Only the fifth property, type, has its own serializer. PUBLICATION lets concurrent first
         * reads each build one, and only one is kept.
         */
        @JvmField
        val childSerializers: Array<Lazy<Any?>?> = arrayOf<Lazy<Any?>?>(
            null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION, LazySerializerProvider(29))
        )

        @JvmField
        val EMPTY: PlaybackContentModel = PlaybackContentModel()
    }
}
