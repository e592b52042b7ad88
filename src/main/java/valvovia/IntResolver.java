/*
 * Callback that computes an int from a density, an item index and an item size.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public interface IntResolver {
    int resolve(Density listScope, int itemIndex, int itemSize);
}
