/*
 * Keys a resource by id and theme together, and equals and hashCode use both. For example, the
 * same id under two unequal themes gives two unequal keys.
 */
package valvovia

import android.content.res.Resources

internal class ThemedResourceKey(
    val resourceId: Int,
    val theme: Resources.Theme,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedResourceKey) return false
        if (theme != other.theme) return false
        return resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        var hashCode = theme.hashCode()
        hashCode = 31 * hashCode + resourceId
        return hashCode
    }

    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
