/*
 * Identifies an nxd by a slug string, and uses that slug alone for equality, hashing and text
 * form.
 */
package valvovia

class BySlug(val slug: String) : nxd {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BySlug) return false

        if (slug != other.slug) return false

        return true
    }

    override fun hashCode(): Int {
        return slug.hashCode()
    }

    override fun toString(): String {
        return "BySlug(slug=$slug)" }
}
