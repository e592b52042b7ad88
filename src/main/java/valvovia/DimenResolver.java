package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/**
 * Reads a dimension resource in dp from inside a composable body that is handed its Composer, as
 * Compose's dimensionResource does. Kotlin cannot pass the Composer itself, so callers go through
 * here.
 */
public final class DimenResolver {
    private DimenResolver() {}

    public static float dp(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static float dimension(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }

    public static float dimensionResource(int id, Composer composer) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
