/*
 * A @Serializable showcase line item with hand-written value semantics in place of a data class.
 * Because every property has a default, the no-argument constructor yields an all-default item.
 * The companion's initializer builds one such item when the companion is first initialized.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import kotlinx.serialization.Serializable


/**
 * Nine fields, all defaulting to 0, ContentType4.Unknown or "". equals, hashCode and toString all
 * cover the same nine fields.
 */
@Serializable
class ShowcaseLineItemGovTvApi(
    val id: Long = 0L,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = "",
) : ShowcaseLineItemApi2 {

    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once. Otherwise fields are compared in declaration
        // order and the first difference returns false, so two items differing only in slug are
        // unequal.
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


    override fun hashCode(): Int {
        var result = id.hashCode()
        // Folds each field with multiplier 31, wrapping on Int overflow. type contributes the
        // enum's identity hash, which can differ between process runs, so these hashes should not
        // be persisted.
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
        // For an all-default item the text ends with ", slug=)", since empty strings print as
        // nothing after the equals sign.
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

    companion object {
        init {
            ShowcaseLineItemGovTvApi()
        }
    }
}
