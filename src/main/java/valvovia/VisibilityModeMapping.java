/*
 * Lookup table from MemberVisibilityStatus ordinal to case numbers 1–5 for switching on that enum,
 * built once at class load.
 */
package valvovia;

public abstract class VisibilityModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MemberVisibilityStatus.values().length];
        // Each constant is set in its own try, so one missing at run time (NoSuchFieldError) is
        // skipped and the rest are still set; unset ordinals stay 0.
        try {
            mapping[MemberVisibilityStatus.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberVisibilityStatus.DEPRECATED_LIST_METHODS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberVisibilityStatus.NOT_CONSIDERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberVisibilityStatus.DROP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberVisibilityStatus.VISIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
