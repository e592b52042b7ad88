/*
 * Maps each SizeCategory ordinal to a switch index: Large 1, Normal 2, Small 3, Collection 4; any
 * constant not listed stays 0.
 */
package valvovia;

public abstract class SizeCategoryMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SizeCategory.values().length];
        // Each assignment is guarded separately, so a constant that is absent at run time zeroes
        // only its own slot.
        try {
            iArr[SizeCategory.Large.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SizeCategory.Normal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SizeCategory.Small.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SizeCategory.Collection.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
