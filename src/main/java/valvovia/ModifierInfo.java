package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.OwnedLayer;

public final class ModifierInfo {

    public final Modifier modifier;

    public final NodeRegistry layoutInfo;

    /**
     * Declared as Object, though the constructor only accepts an OwnedLayer. It is printed last in
     * toString.
     */
    public final Object layer;

    public ModifierInfo(Modifier combinable, NodeRegistry nodeRegistry, OwnedLayer ownedLayer) {
        this.modifier = combinable;
        this.layoutInfo = nodeRegistry;
        this.layer = ownedLayer;
    }

    public final Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModifierInfo(");
        sb.append(this.modifier);
        sb.append(", ");
        sb.append(this.layoutInfo);
        sb.append(", ");
        return GeneralUtils.appendWithChar(sb, this.layer, ')');
    }
}
