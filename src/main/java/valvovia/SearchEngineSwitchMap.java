/*
 * Maps SdkVendor ordinals to switch labels, Yandex to 1 and Google to 2; other constants, and any
 * constant missing at runtime, stay 0.
 */
package valvovia;

public abstract class SearchEngineSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SdkVendor.values().length];
        try {
            iArr[SdkVendor.Yandex.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SdkVendor.Google.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
