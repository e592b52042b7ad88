package valvovia;

/**
 * Static aliases for the quarter-of-year and week-based-year fields and units.
 */
public abstract class TemporalFieldConstants {
    public static final IsoDateField quarterOfYearField = IsoDateField.QUARTER_OF_YEAR;
    public static final IsoDateField weekOfWeekBasedYearField = IsoDateField.WEEK_OF_WEEK_BASED_YEAR;
    public static final IsoDateField weekBasedYearField = IsoDateField.WEEK_BASED_YEAR;
    public static final IsoDateUnit weekBasedYearsUnit = IsoDateUnit.WEEK_BASED_YEARS;
}
