/*
 * Sets an adapter's drop-down theme only when it differs from the current one, compared
 * null-safely with Objects.equals.
 */
package valvovia;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import java.util.Objects;

public abstract class SpinnerThemeHelper {
    public static void applyDropDownTheme(ThemedSpinnerAdapter themedSpinnerAdapter, Resources.Theme theme) {
        if (!Objects.equals(themedSpinnerAdapter.getDropDownViewTheme(), theme)) {
            themedSpinnerAdapter.setDropDownViewTheme(theme);
        }
    }
}
