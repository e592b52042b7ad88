/*
 * An immutable record of fourteen statistics about one segment transfer between a source and a
 * target. It hand-writes equals, hashCode and toString over all fourteen properties in the same
 * order, the way a data class would.
 */
package valvovia
import com.dorsaren.sdk.model.PeeringMode

class SegmentStatResult(
    val segmentId: String,
    val sourceId: String,
    val targetId: String,
    val waitTimeout: Long,
    val downloadTimeout: Long,
    val size: Long,
    val connected: Boolean,
    val mode: PeeringMode,
    val skippedPdnSize: Long?,
    val flags: Long,
    val active: Boolean,
    val haves: Int,
    val swarmSize: Int,
    val swarmSizeTotal: Int
) {
    /**
     * The class is final, so the is-check admits only this exact type; the properties are then
     * compared one by one, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentStatResult) return false

        if (segmentId != other.segmentId) return false
        if (sourceId != other.sourceId) return false
        if (targetId != other.targetId) return false
        if (waitTimeout != other.waitTimeout) return false
        if (downloadTimeout != other.downloadTimeout) return false
        if (size != other.size) return false
        if (connected != other.connected) return false
        if (mode != other.mode) return false
        // A nullable Long, so two nulls are equal, while a null and any number are not.
        if (skippedPdnSize != other.skippedPdnSize) return false
        if (flags != other.flags) return false
        if (active != other.active) return false
        if (haves != other.haves) return false
        if (swarmSize != other.swarmSize) return false
        if (swarmSizeTotal != other.swarmSizeTotal) return false

        return true
    }

    /**
     * Folds each property with a multiplier of 31, letting Int arithmetic wrap on overflow; equal
     * objects always produce equal hashes because both methods read the same fields.
     */
    override fun hashCode(): Int {
        var result = segmentId.hashCode()
        result = 31 * result + sourceId.hashCode()
        result = 31 * result + targetId.hashCode()
        result = 31 * result + waitTimeout.hashCode()
        result = 31 * result + downloadTimeout.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + connected.hashCode()
        result = 31 * result + mode.hashCode()
        // A null size contributes 0, just as a missing value would.
        result = 31 * result + (skippedPdnSize?.hashCode() ?: 0)
        result = 31 * result + flags.hashCode()
        result = 31 * result + active.hashCode()
        // Int properties are added directly without calling hashCode.
        result = 31 * result + haves
        result = 31 * result + swarmSize
        result = 31 * result + swarmSizeTotal
        return result
    }

    override fun toString(): String {
        return "SegmentStatResult(segmentId=$segmentId, sourceId=$sourceId, " +
                "targetId=$targetId, waitTimeout=$waitTimeout, " +
                "downloadTimeout=$downloadTimeout, size=$size, connected=$connected, " +
                "mode=$mode, skippedPdnSize=$skippedPdnSize, " +
                "flags=$flags, active=$active, haves=$haves, " +
                "swarmSize=$swarmSize, swarmSizeTotal=$swarmSizeTotal)"
    }
}
