/*
 * System font family whose only own behavior is returning the fixed text FontFamily.SansSerif from
 * toString.
 */
package valvovia;

public final class SansSerifFontFamily extends SystemFontFamily {
    @Override
    public final String toString() {
        return "FontFamily.SansSerif";
    }
}
