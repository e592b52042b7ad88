/*
 * A SystemFontFamily whose only change is printing as FontFamily.Default.
 */
package valvovia;

public final class DefaultFontFamily extends SystemFontFamily {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
