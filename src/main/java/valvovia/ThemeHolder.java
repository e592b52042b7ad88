/*
 * Wraps one ThemeData value, which is fixed at construction.
 */
package valvovia;

public final class ThemeHolder {
    public final ThemeData theme;

    public ThemeHolder(ThemeData themeData) {
        this.theme = themeData;
    }
}
