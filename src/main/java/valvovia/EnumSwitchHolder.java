/*
 * Maps each TextDirection2 ordinal to a switch case number, Ltr to 1 and Rtl to 2; any other slot
 * stays 0.
 */
package valvovia;

public abstract class EnumSwitchHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TextDirection2.values().length];
        try {
            iArr[TextDirection2.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TextDirection2.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
