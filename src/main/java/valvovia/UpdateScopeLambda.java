/*
 * Restart callback that calls the ImageTile composable again with the same captured arguments when
 * Compose re-runs this scope.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateScopeLambda implements Function2 {

    public final SubcomposeImageScope modifier;
    public final Modifier theme;
    public final ImageResource config;
    public final String label;
    public final TransitionHost colors;
    public final LongCombiner shape;
    public final float elevation;
    public final boolean enabled;
    /**
     * Change flags from the original call, reused on every restart.
     */
    public final int changedFlags;

    public UpdateScopeLambda(SubcomposeImageScope modifier, Modifier theme, ImageResource config, String label, TransitionHost colors, LongCombiner shape, float elevation, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.theme = theme;
        this.config = config;
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked to be a non-null Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 into the stored flags sets the lowest bit before updateChangedFlags; for
        // example stored flags of 6 become 7.
        int p = ResultUtils.updateChangedFlags(this.changedFlags | 1);
        ComposeScreensKt.ImageTile(modifier, theme, config, label, colors, shape, elevation, enabled, composer, p);
        return Unit.INSTANCE;
    }
}
