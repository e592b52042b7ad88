/*
 * Defines shared field formats for time of day: hours 0 to 23, minutes 0 to 59, seconds 0 to 59
 * and a nanosecond fraction. Each format is bound to its property through a RequiredFieldAccessor.
 */
package valvovia;

public abstract class TimeUnits {
    public static final NumberFieldFormat hourField;
    public static final NumberFieldFormat minuteField;
    public static final FractionFieldFormat nanoField;
    public static final NumberFieldFormat secondField;

    static {
        HourProperty hourProperty = HourProperty.INSTANCE;
        hourField = new NumberFieldFormat(new RequiredFieldAccessor(hourProperty, hourProperty.getName()), 0, 23, null, 56);
        MinuteProperty minuteProperty = MinuteProperty.INSTANCE;
        minuteField = new NumberFieldFormat(new RequiredFieldAccessor(minuteProperty, minuteProperty.getName()), 0, 59, null, 56);
        SecondProperty secondProperty = SecondProperty.INSTANCE;
        secondField = new NumberFieldFormat(new RequiredFieldAccessor(secondProperty, secondProperty.getName()), 0, 59, null, 40);
        // Unlike the other accessors, this one uses the literal name "nanosecond" rather than
        // reading the name from the property.
        nanoField = new FractionFieldFormat(new RequiredFieldAccessor(NanosecondProperty.INSTANCE, "nanosecond"), new DecimalFraction(0, 9), 10);
        // These lines only read the AM/PM and hour-of-AM/PM property names, which forces those
        // objects to initialise; a null name would throw, and the results are discarded.
        AmPmProperty.INSTANCE.getName().getClass();
        HourOfAmPmProperty.INSTANCE.getName().getClass();
    }
}
