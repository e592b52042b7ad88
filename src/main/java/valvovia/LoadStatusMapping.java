/*
 * Maps each LoadStatus ordinal to a switch case number, from Pending as 1 to Unknown as 4; the
 * slots of any other constants stay 0.
 */
package valvovia;

public abstract class LoadStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LoadStatus.values().length];
        // A NoSuchFieldError for a missing constant leaves its slot at 0 instead of failing class
        // initialisation.
        try {
            mapping[LoadStatus.Pending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LoadStatus.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LoadStatus.Retry.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LoadStatus.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
