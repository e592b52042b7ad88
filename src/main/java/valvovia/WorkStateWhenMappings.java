/*
 * Switch table from WorkState ordinals to case numbers: only Idle is mapped, to 1, and every other
 * entry stays 0.
 */
package valvovia;

public abstract class WorkStateWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WorkState.values().length];
        try {
            mapping[WorkState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
