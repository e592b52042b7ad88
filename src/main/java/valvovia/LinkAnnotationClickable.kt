/*
 * Value holder pairing a string tag with optional link styles, compared by both fields and copied
 * when restyled.
 */
package valvovia

import androidx.compose.ui.text.TextLinkStyles

/**
 * Copy of Compose's LinkAnnotation.Clickable (tag and link styles); LinkAnnotation's constructor is
 * private, so the copy stands alone.
 */
class LinkAnnotationClickable(
    @JvmField val tag: String,
    @JvmField val style: TextLinkStyles?
) {
    /**
     * Returns a new instance with the same tag, so the receiver keeps its old style.
     */
    fun withStyle(style: TextLinkStyles?): LinkAnnotationClickable {
        return LinkAnnotationClickable(tag, style)
    }

    fun buildPayload(): TextLinkStyles? {
        return style
    }

    fun getTag(): String {
        return this.tag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkAnnotationClickable) {
            return false
        }
        return tag == other.tag && style == other.style
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // A null style contributes 0, so two style-less instances with equal tags hash alike.
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // Only the tag is printed, so instances differing only in style print the same.
        return "LinkAnnotation.Clickable(tag=$tag)"
    }
}
