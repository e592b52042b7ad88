/*
 * Maps each PeriodUnit ordinal to a case number for switch statements: DAYS 1, MONTHS 2, YEARS 3,
 * and 0 for any other unit.
 */
package valvovia;

import com.belroro.repositories.models.PeriodUnit;

public abstract class DateUnitSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PeriodUnit.values().length];
        // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of failing
        // class initialization.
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
