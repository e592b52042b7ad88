package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** Reads a dimension resource in dp through Compose's dimensionResource, for bodies handed their Composer. */
public final class DimenResources {
    private DimenResources() {}

    public static float dimension(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
