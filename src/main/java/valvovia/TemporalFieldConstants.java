/*
 * Exposes the java.time ISO quarter-of-year, week-of-week-based-year and week-based-year fields,
 * plus the week-based-years unit, as static constants.
 */
package valvovia;

import java.time.temporal.IsoFields;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalUnit;

public abstract class TemporalFieldConstants {
    public static final TemporalField quarterOfYearField = IsoFields.QUARTER_OF_YEAR;
    /**
     * Runs from 1 to 52 or 53, depending on the week-based year.
     */
    public static final TemporalField weekOfWeekBasedYearField = IsoFields.WEEK_OF_WEEK_BASED_YEAR;
    public static final TemporalField weekBasedYearField = IsoFields.WEEK_BASED_YEAR;
    public static final TemporalUnit weekBasedYearsUnit = IsoFields.WEEK_BASED_YEARS;
}
