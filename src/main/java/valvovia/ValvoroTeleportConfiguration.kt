/*
 * Immutable configuration record for an SDK segment setup. It holds an optional key and script
 * URL, segment type names both as a flat list and as a map keyed by SegmentType, and a peering
 * mode that defaults to FULL. Equality covers all five values.
 */
package valvovia
import com.dorsaren.sdk.model.SegmentType
import com.dorsaren.sdk.model.PeeringMode

class ValvoroTeleportConfiguration(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    val scriptUrl: String?,
    val peeringMode: PeeringMode = PeeringMode.FULL,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValvoroTeleportConfiguration) return false
        if (this.apiKey != other.apiKey) return false
        if (this.segmentTypes != other.segmentTypes) return false
        if (this.segmentTypesV2 != other.segmentTypesV2) return false
        if (this.scriptUrl != other.scriptUrl) return false
        return this.peeringMode == other.peeringMode
    }

    /**
     * A null key or script URL contributes 0, so nulls still hash consistently with equals.
     */
    override fun hashCode(): Int =
        ((((((apiKey?.hashCode() ?: 0) * 31 + segmentTypes.hashCode()) * 31 + segmentTypesV2.hashCode()) * 31) + (scriptUrl?.hashCode()
            ?: 0)) * 31) + peeringMode.hashCode()

    override fun toString(): String =
        "ValvoroTeleportConfiguration(apiKey=$apiKey, segmentTypes=$segmentTypes, segmentTypesV2=$segmentTypesV2, scriptUrl=$scriptUrl, peeringMode=$peeringMode)"
}
