/*
 * Describes a video item's playback and display details, with equality, hashing and a string form
 * that cover all six properties.
 */
package valvovia

/**
 * balancer is the only mutable property. Changing it after a Vod is placed in a hash-based set or
 * map changes its hash.
 */
public class Vod(
    public var balancer: String?,
    public val poster: String,
    public val defaultPoster: String?,
    public val ageRestriction: String?,
    public val duration: Int,
    public val isLiveStream: Boolean = false
) {
    /**
     * Every field is compared structurally, so two Vods built separately with the same values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vod) return false
        
        if (balancer != other.balancer) return false
        if (poster != other.poster) return false
        if (defaultPoster != other.defaultPoster) return false
        if (ageRestriction != other.ageRestriction) return false
        if (duration != other.duration) return false
        if (isLiveStream != other.isLiveStream) return false
        
        return true
    }

    override fun hashCode(): Int {
        // Null optional strings contribute 0, so a Vod with a null balancer starts the hash at 0
        // before poster is folded in.
        var result = balancer?.hashCode() ?: 0
        result = 31 * result + poster.hashCode()
        result = 31 * result + (defaultPoster?.hashCode() ?: 0)
        result = 31 * result + (ageRestriction?.hashCode() ?: 0)
        // duration is added as its raw Int value, and Int arithmetic wraps on overflow.
        result = 31 * result + duration
        result = 31 * result + isLiveStream.hashCode()
        return result
    }

    /**
     * Lists all six fields in declaration order, and null fields print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Vod")
        sb.append("(")
        sb.append("balancer=")
        sb.append(this.balancer)
        sb.append(", ")
        sb.append("poster=")
        sb.append(this.poster)
        sb.append(", ")
        sb.append("defaultPoster=")
        sb.append(this.defaultPoster)
        sb.append(", ")
        sb.append("ageRestriction=")
        sb.append(this.ageRestriction)
        sb.append(", ")
        sb.append("duration=")
        sb.append(this.duration)
        sb.append(", ")
        sb.append("isLiveStream=")
        sb.append(this.isLiveStream)
        sb.append(")")
        return sb.toString()
    }

    public companion object {
    }
}
