/*
 * Maps each ActionKind ordinal to a switch case number: Add becomes 1, Remove becomes 2, and every
 * other kind stays 0.
 */
package valvovia;

public abstract class ActionSwitchMap {
    public static final int[] actionKindOrdinals = new int[ActionKind.values().length];

    static {
        try {
            actionKindOrdinals[ActionKind.Add.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionKindOrdinals[ActionKind.Remove.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
