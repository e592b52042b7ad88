/*
 * Contract that resolves a value against a Compose density, extending ItemView.
 */
package valvovia;

import androidx.compose.ui.unit.Density;

public interface ValueTransformer extends ItemView {
    Object resolve(Density density, Object obj);
}
