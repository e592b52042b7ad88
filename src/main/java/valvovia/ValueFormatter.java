package valvovia;

/**
 * Appends the text of one value to a builder; forLongFormat asks for the long form of the text.
 */
public interface ValueFormatter {
    void format(Object value, StringBuilder sb, boolean forLongFormat);
}
