/*
 * Lookup from a PurchaseType ordinal to a switch index: Subscription 1, Rent 2, Forever 3, and any
 * other constant 0.
 */
package valvovia;

public abstract class PurchaseTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PurchaseType.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialization.
        try {
            iArr[PurchaseType.Subscription.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PurchaseType.Rent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PurchaseType.Forever.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
