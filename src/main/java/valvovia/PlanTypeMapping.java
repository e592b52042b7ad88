package valvovia;

public abstract class PlanTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps ContentType ordinals to cases 1 to 3. Each store is guarded, so a missing constant
        // leaves its slot at 0.
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.Series.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ContentType.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ContentType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
