/*
 * Value holder that groups a Modifier with the LayoutCoordinates and OwnedLayer it was given, and
 * prints all three.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.OwnedLayer;

public final class ModifierInfo {

    public final Modifier modifier;

    public final LayoutCoordinates layoutInfo;

    /**
     * Typed as Object, though the constructor only accepts an OwnedLayer. A null layer prints as
     * null.
     */
    public final Object layer;

    public ModifierInfo(Modifier combinable, LayoutCoordinates nodeRegistry, OwnedLayer ownedLayer) {
        this.modifier = combinable;
        this.layoutInfo = nodeRegistry;
        this.layer = ownedLayer;
    }

    public final Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public final String toString() {
        // Produces ModifierInfo(modifier, coordinates, layer), using each part's own toString.
        StringBuilder sb = new StringBuilder("ModifierInfo(");
        sb.append(this.modifier);
        sb.append(", ");
        sb.append(this.layoutInfo);
        sb.append(", ");
        sb.append(this.layer);
        sb.append(')');
        return sb.toString();
    }
}
