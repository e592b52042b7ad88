/*
 * Maps each AdCategory ordinal to a small case number: DEFAULT gives 1, the other listed category
 * gives 2, and every remaining category stays 0.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import nsk.ads.sdk.library.configurator.enums.AdCategory;

public abstract class AdCategoryOrdinals {
    public static final int[] $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory = new int[AdCategory.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0.
        try {
            $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory[AdCategory.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory[AdCategory.YANDEX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
