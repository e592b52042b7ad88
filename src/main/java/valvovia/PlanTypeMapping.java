package valvovia;

import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi;

public abstract class PlanTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps GenresItemContentTypeApi ordinals to cases 1 to 3. Each store is guarded, so a missing constant
        // leaves its slot at 0.
        int[] iArr = new int[GenresItemContentTypeApi.values().length];
        try {
            iArr[GenresItemContentTypeApi.Series.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GenresItemContentTypeApi.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GenresItemContentTypeApi.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
