package valvovia;

import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi;

public abstract class ContentKindSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps CwItemTypeApi ordinals to switch cases 1 to 3, and any other kind stays 0. The
        // NoSuchFieldError catches let the class load if a constant is missing.
        int[] mapping = new int[CwItemTypeApi.values().length];
        try {
            mapping[CwItemTypeApi.Channel.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CwItemTypeApi.Vod.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CwItemTypeApi.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
