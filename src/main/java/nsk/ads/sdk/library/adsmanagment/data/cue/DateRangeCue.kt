/*
 * Holds one ad cue parsed from a playlist date range or SCTE marker, with its ids, timing, SCTE
 * data and a mutable in-use flag. withDuration copies the cue with a new duration. isSignalType
 * separates DATERANGE, EXT_X_SCTE35 and OATCLS markers from the other types. equals and hashCode
 * use the same five fields, so cues can be deduplicated in sets and maps while the usage flag
 * changes.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

class DateRangeCue(
    val dateRangeId: String,
    val parsingTime: Long,
    val startDelay: Long,
    val duration: Long,
    val scteUpid: String,
    val availNum: Int,
    val scteType: CueMarkerType,
    val attributes: List<String>,
    var isUsing: Boolean
) {

    /**
     * The copy takes the current isUsing value, and after that the two flags change independently.
     */
    fun withDuration(duration: Long): DateRangeCue {
        return DateRangeCue(
            dateRangeId,
            parsingTime,
            startDelay,
            duration,
            scteUpid,
            availNum,
            scteType,
            attributes,
            isUsing
        )
    }

    fun isSignalType(): Boolean {
        return scteType == CueMarkerType.DATERANGE
                || scteType == CueMarkerType.EXT_X_SCTE35
                || scteType == CueMarkerType.OATCLS
    }

    // Parsing time, start delay, attributes and the usage flag take no part in identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as DateRangeCue
        if (dateRangeId != that.dateRangeId) return false
        if (duration != that.duration) return false
        return if (scteUpid != that.scteUpid) false else if (availNum != that.availNum) false else scteType == that.scteType
    }

    override fun hashCode(): Int {
        var result = dateRangeId.hashCode()
        // Folds the 64-bit duration into an Int by XOR-ing its high and low halves, so a duration
        // of 1 contributes 1.
        result = 31 * result + (duration xor (duration ushr 32)).toInt()
        result = 31 * result + scteUpid.hashCode()
        result = 31 * result + availNum
        result = 31 * result + scteType.hashCode()
        return result
    }

    /**
     * Labels the output KotlinCue and leaves out the attribute list.
     */
    override fun toString(): String {
        return "KotlinCue{" +
                "cueDateRangeId='" + dateRangeId + '\'' +
                ", cueParsingTime=" + parsingTime +
                ", startDelay=" + startDelay +
                ", duration=" + duration +
                ", scteUpid='" + scteUpid + '\'' +
                ", availNum=" + availNum +
                ", scteType=" + scteType.name +
                ", isUsing=" + isUsing +
                '}'
    }
}
