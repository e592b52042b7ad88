package valvovia;

/**
 * Gives one long value, as FixedLongValue does.
 */
public interface LongValueSource {
    long getValue();
}
