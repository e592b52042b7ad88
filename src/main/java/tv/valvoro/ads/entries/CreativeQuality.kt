/*
 * Describes a creative's width, height and bitrate as nullable values, with value equality,
 * hashing and text form written by hand.
 */
package tv.valvoro.ads.entries

class CreativeQuality(
    val width: Int? = null,
    val height: Int? = null,
    val bitrate: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreativeQuality) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (bitrate != other.bitrate) return false

        return true
    }

    override fun hashCode(): Int {
        // With null as 0, width 1920, height 1080 and no bitrate give 1920, then 31*1920+1080 =
        // 60600, then 31*60600 = 1878600.
        var result = width?.hashCode() ?: 0
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreativeQuality(width=$width, height=$height, bitrate=$bitrate)"
    }
}
