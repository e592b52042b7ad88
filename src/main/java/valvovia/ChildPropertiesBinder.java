/*
 * Modifier node that supplies a child's row or column parent data, setting its cross-axis
 * alignment from the renderer's horizontal bias.
 */
package valvovia;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public final class ChildPropertiesBinder extends Modifier.Node implements ValueTransformer {
    public HorizontalBias renderer;

    @Override
    public final Object resolve(Density density, Object obj) {
        // An existing RowColumnParentData from an earlier modifier is reused and updated; any
        // other value, null included, is replaced by a fresh instance.
        RowColumnParentData rowColumnParentData = null;
        if (obj instanceof RowColumnParentData) {
            rowColumnParentData = (RowColumnParentData) obj;
        }
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.setCrossAxisAlignment(CrossAxisAlignment.Companion.horizontal$foundation_layout(new BiasAlignment.Horizontal(this.renderer.bias)));
        return rowColumnParentData;
    }
}
