/*
 * A serializable support contact with four defaulted fields and hand-written value equality: two
 * instances are equal when id, slug, title and text all match, and hashCode combines the same
 * fields with multiplier 31 so equal objects hash alike.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public class SupportContact2(val id: Int = 0, val slug: String = "", val title: String = "", val text: String = "") {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true;

        if (other !is SupportContact2) return false

        if (id != other.id) return false;
        if (slug != other.slug) return false;
        if (title != other.title) return false;
        if (text != other.text) return false;
        return true;
    }

    override fun hashCode(): Int {
        return ((id * 31 + slug.hashCode()) * 31 + title.hashCode()) * 31 + text.hashCode()
    }

    override fun toString(): String {
        return "SupportContactApi(id=" + id + ", slug=" + slug + ", title=" + title + ", text=" + text + ")"
    }

}
