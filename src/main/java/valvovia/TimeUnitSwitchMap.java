/*
 * Builds a table once, at class load, from each PeriodUnit ordinal to 1, 2 or 3 for DAYS, MONTHS
 * and YEARS; other constants stay 0.
 */
package valvovia;

import com.belroro.repositories.models.PeriodUnit;

// Maps PeriodUnit ordinals to switch case indices.
public abstract class TimeUnitSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PeriodUnit.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[PeriodUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.MONTHS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.YEARS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
