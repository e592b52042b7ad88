package valvovia;

/**
 * The offset fields read and written through OffsetMinutesProperty: the minutes-of-hour part of a
 * UTC offset, null while not yet set.
 */
public final class OffsetFields {
    public Integer offsetMinutesOfHour;
}
