@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi


/**
 * Nine fields, all defaulting to 0, ContentType.Unknown or "". equals, hashCode and toString all
 * cover the same nine fields.
 */
@Serializable
class ShowcaseLineItemGovTvApi : ShowcaseLineItemApi {

    val id: Long
    val type: ContentType
    val title: String
    val playbackUrl: String
    val url: String
    val webUrl: String
    val noTrimLogo: String
    val smallLogo: String
    val slug: String

    override fun equals(other: Any?): Boolean {
        // The same reference skips the field checks and returns true.
        if (this !== other) {
            if (other !is ShowcaseLineItemGovTvApi) return false
            if (id != other.id) return false
            if (type != other.type) return false
            if (title != other.title) return false
            if (playbackUrl != other.playbackUrl) return false
            if (url != other.url) return false
            if (webUrl != other.webUrl) return false
            if (noTrimLogo != other.noTrimLogo) return false
            if (smallLogo != other.smallLogo) return false
            if (slug != other.slug) return false
        }
        return true
    }

    companion object {
        /**
         * Only index 1 (type) has an entry, created lazily on first use. The null entries leave
         * the other fields to their built-in serializers.
         */
        @JvmField
        val childSerializers = arrayOf(
            null,
            LazyFactory.create(
                LazyMode.PUBLICATION,
                LazySerializerInitializer(28)
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )

        init {
            ShowcaseLineItemGovTvApi()
        }
    }

    constructor() {
        this.id = 0L
        this.type = ContentType.Unknown
        this.title = ""
        this.playbackUrl = ""
        this.url = ""
        this.webUrl = ""
        this.noTrimLogo = ""
        this.smallLogo = ""
        this.slug = ""
    }

    override fun hashCode(): Int {
        // Fields are combined with the multiplier 31 in the same order equals checks them, so
        // equal objects hash equally.
        var result = id.hashCode()
        result = result * 31 + this.type.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + this.playbackUrl.hashCode()
        result = result * 31 + this.url.hashCode()
        result = result * 31 + this.webUrl.hashCode()
        result = result * 31 + this.noTrimLogo.hashCode()
        result = result * 31 + this.smallLogo.hashCode()
        result = result * 31 + this.slug.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ShowcaseLineItemGovTvApi(id=")
        sb.append(this.id)
        sb.append(", type=")
        sb.append(this.type)
        sb.append(", title=")
        sb.append(this.title)
        sb.append(", playbackUrl=")
        sb.append(this.playbackUrl)
        sb.append(", url=")
        sb.append(this.url)
        sb.append(", webUrl=")
        sb.append(this.webUrl)
        sb.append(", noTrimLogo=")
        sb.append(this.noTrimLogo)
        sb.append(", smallLogo=")
        sb.append(this.smallLogo)
        sb.append(", slug=")
        sb.append(this.slug)
        sb.append(')')
        return sb.toString()
    }

    // Each bit of bitMask marks an element that was present in the decoded input;
    // absent elements fall back to their defaults.
    constructor(
        bitMask: Int,
        id: Long,
        type: ContentType?,
        title: String?,
        playbackUrl: String?,
        url: String?,
        webUrl: String?,
        noTrimLogo: String?,
        smallLogo: String?,
        slug: String?
    ) {
        // Bits are id 0x01, type 0x02, title 0x04, playbackUrl 0x08, url 0x10, webUrl 0x20,
        // noTrimLogo 0x40, smallLogo 0x80 and slug 0x100. For example, 0x05 keeps id and title and
        // defaults the rest.
        if (bitMask and 0x01 != 0) {
            this.id = id
        } else {
            this.id = 0L
        }
        if (bitMask and 0x02 != 0) {
            // A set bit promises a non-null argument. A set bit with null throws a
            // NullPointerException.
            this.type = type!!
        } else {
            this.type = ContentType.Unknown
        }
        if (bitMask and 0x04 != 0) {
            this.title = title!!
        } else {
            this.title = ""
        }
        if (bitMask and 0x08 != 0) {
            this.playbackUrl = playbackUrl!!
        } else {
            this.playbackUrl = ""
        }
        if (bitMask and 0x10 != 0) {
            this.url = url!!
        } else {
            this.url = ""
        }
        if (bitMask and 0x20 != 0) {
            this.webUrl = webUrl!!
        } else {
            this.webUrl = ""
        }
        if (bitMask and 0x40 != 0) {
            this.noTrimLogo = noTrimLogo!!
        } else {
            this.noTrimLogo = ""
        }
        if (bitMask and 0x80 != 0) {
            this.smallLogo = smallLogo!!
        } else {
            this.smallLogo = ""
        }
        if (bitMask and 0x100 != 0) {
            this.slug = slug!!
        } else {
            this.slug = ""
        }
    }
}
