package valvovia;

/**
 * The rollout variant of a RolloutRecordData. RolloutVariantEncoder only passes it on to the
 * encoder context as a nested object, so it has no members.
 */
public interface RolloutVariantInfo {
}
