/*
 * Stores badge arguments at construction; each invoke casts its first argument to a Composer,
 * calls SeasonNumberBadge with the stored modifier, number, visibility and size, and returns Unit.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.belroro.compose.video.title.composable.lines.series.SeasonNumberBadgeKt;

/**
 * Recomposition lambda that calls SeasonNumberBadge again with the arguments captured at construction.
 */
public final class CoordinateUpdater implements Function2 {
    public final Modifier modifier;
    public final int number;
    public final boolean visible;
    public final float size;

    public CoordinateUpdater(Modifier chatBubbleShapeLayout, int number, boolean visible, float size, int flags) {
        this.modifier = chatBubbleShapeLayout;
        this.number = number;
        this.visible = visible;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        // The flags come only from updateChangedFlags(1), so every invoke passes SeasonNumberBadge
        // the same value whatever the changed argument holds.
        int changedFlags = ResultUtils.updateChangedFlags(1);
        SeasonNumberBadgeKt.SeasonNumberBadge(this.modifier, this.number, this.visible, this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
