/*
 * Immutable holder of a URL and optional link styles with value equality over both; a() returns
 * the styles, c() returns the URL, and the companion's b() copies the URL with new styles.
 */
package valvovia

import androidx.compose.ui.text.TextLinkStyles

/**
 * Copy of Compose's LinkAnnotation.Url (url and link styles); LinkAnnotation's constructor is
 * private, so the copy stands alone.
 */
class LinkAnnotationUrl(
    private val a: String,
    private val b: TextLinkStyles?
) {

    /**
     * The flags argument is dropped, so the result equals the two-argument form.
     */
    constructor(url: String, style: TextLinkStyles?, flags: Int) : this(url, style)

    fun a(): TextLinkStyles? = b

    fun c(): String = a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkAnnotationUrl) return false
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        val result = a.hashCode() * 31
        return (result + (b?.hashCode() ?: 0)) * 31
    }

    /**
     * Only the URL is printed, so instances with different styles look the same.
     */
    override fun toString(): String = "LinkAnnotation.Url(url=$a)"

    companion object {
        @JvmStatic
        fun b(annotation: LinkAnnotationUrl, style: TextLinkStyles?): LinkAnnotationUrl = LinkAnnotationUrl(annotation.a, style)
    }
}
