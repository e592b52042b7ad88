/*
 * Holds two optional URLs with value equality over both. A null URL hashes as 0, so two instances
 * with both values null are equal and share hash 0.
 */
package valvovia

class TrackingData(val vastUrl: String? = null, val contentUrl: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingData) return false
        if (this.vastUrl != other.vastUrl) return false
        return this.contentUrl == other.contentUrl
    }

    override fun hashCode(): Int =
        (vastUrl?.hashCode() ?: 0) * 31 + (contentUrl?.hashCode() ?: 0)

    override fun toString(): String =
        "TvisTrackingData(vastUrl=$vastUrl, contentUrl=$contentUrl)"
}
