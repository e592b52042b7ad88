/*
 * Precomputes a table from TextDirection2 ordinals to switch case numbers, Ltr to 1 and Rtl to 2,
 * with others left 0.
 */
package valvovia;

public abstract class TextDirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TextDirection2.values().length];
        // Swallowing NoSuchFieldError leaves a missing constant's slot at 0 instead of failing
        // class setup.
        try {
            mapping[TextDirection2.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TextDirection2.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
