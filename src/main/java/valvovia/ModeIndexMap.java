package valvovia;

import com.belroro.repositories.models.showcases.lines.ShowcaseStyle;

// Maps ShowcaseStyle ordinals to the branch numbers used by switches over it.
public abstract class ModeIndexMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries that are not assigned stay 0. A constant missing at run time is skipped by the
        // catch blocks below.
        int[] mapping = new int[ShowcaseStyle.values().length];
        try {
            mapping[ShowcaseStyle.General.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ShowcaseStyle.Search.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
