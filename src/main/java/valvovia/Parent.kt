/*
 * Video parent record with value equality over all four fields and a shared EMPTY placeholder.
 */
package valvovia

import com.belroro.repositories.models.VideoType

class Parent(
    val id: Long,
    val title: String,
    val slug: String,
    val type: VideoType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Parent) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (slug != other.slug) {
            return false
        }
        return true
    }

    /**
     * Hash combines the fields in the order id, type, title and slug, multiplying by 31 at each
     * step, so objects that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + slug.hashCode()
    }

    override fun toString(): String {
        return "Parent(id=$id, type=$type, title=$title, slug=$slug)"
    }

    companion object {
        /**
         * EMPTY is a static field for Java callers: id 0, empty title and slug, UNKNOWN type; any
         * Parent built from the same values equals it.
         */
        @JvmField
        val EMPTY = Parent(0L, "", "", VideoType.UNKNOWN)
    }
}
