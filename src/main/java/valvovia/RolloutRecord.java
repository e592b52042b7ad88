package valvovia;

/**
 * One rollout assignment as RolloutVariantEncoder receives it. Written from that caller, which only
 * casts it to its data class RolloutRecordData.
 */
public interface RolloutRecord {
}
