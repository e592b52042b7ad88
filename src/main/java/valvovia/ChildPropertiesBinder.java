package valvovia;

import androidx.compose.ui.unit.Density;

public final class ChildPropertiesBinder extends Node3 implements ValueTransformer {
    public HorizontalBias renderer;

    @Override
    public final Object resolve(Density density, Object obj) {
        RowColumnParentData rowColumnParentData = null;
        if (obj instanceof RowColumnParentData) {
            rowColumnParentData = (RowColumnParentData) obj;
        }
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.crossAxisAlignment = new HorizontalAlignmentWrapper(this.renderer);
        return rowColumnParentData;
    }
}
