/*
 * Right-aligns another formatter's output by left-padding with spaces to a minimum width, without
 * ever truncating.
 */
package valvovia;

public final class PaddedFormatter implements ValueFormatter {

    public final ValueFormatter formatter;

    public final int width;

    public PaddedFormatter(ValueFormatter formatter, int width) {
        this.formatter = formatter;
        this.width = width;
    }

    @Override
    public final void format(Object value, StringBuilder sb, boolean forLongFormat) {
        StringBuilder mySb = new StringBuilder();
        formatter.format(value, mySb, forLongFormat);

        String string = mySb.toString();

        // Width 5 and output "42" give 3 leading spaces, "   42"; output at least as long as width
        // makes this zero or negative, so nothing is added.
        int paddingChars = width - string.length();
        for (int i = 0; i < paddingChars; i++) {
            sb.append(' ');
        }

        sb.append(string);
    }
}
