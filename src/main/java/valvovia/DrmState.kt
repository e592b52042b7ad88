/*
 * Immutable pair of a DRM flag and a system name, with equality, hashing and the text form built
 * from both.
 */
package valvovia

class DrmState(
    val isDrm: Boolean,
    val drmSystemName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrmState) return false

        if (isDrm != other.isDrm) return false
        if (drmSystemName != other.drmSystemName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two as 31 * flag hash + name hash, so two states with the same name but
        // different flags hash differently.
        var result = isDrm.hashCode()
        result = 31 * result + drmSystemName.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrmState(isDrm=$isDrm, drmSystemName=$drmSystemName)"
    }
}
