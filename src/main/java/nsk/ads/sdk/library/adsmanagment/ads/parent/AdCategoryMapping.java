/*
 * Static lookup from each AdCategory ordinal to a small case number: DEFAULT maps to 1, ADPODS to
 * 2 and YANDEX to 3, and any other ordinal stays 0.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import nsk.ads.sdk.library.configurator.enums.AdCategory;

/**
 * Таблица порядковых номеров {@link AdCategory} для switch.
 */
public abstract class AdCategoryMapping {
    /**
     * Sized to the number of AdCategory constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory = new int[AdCategory.values().length];

    static {
        // Each assignment has its own try, so a missing constant (NoSuchFieldError) leaves only
        // its own slot at 0.
        try {
            $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory[AdCategory.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory[AdCategory.ADPODS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$nsk$ads$sdk$library$configurator$enums$AdCategory[AdCategory.YANDEX.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
