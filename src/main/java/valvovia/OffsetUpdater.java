/*
 * Composable callback that draws one of two history skeleton shapes from three stored offsets.
 * Mode 0 draws a bar, and any other mode draws a block. Only the first argument is read.
 */
package valvovia;

import androidx.compose.runtime.Composer;

import com.belroro.compose.watching.history.composable.HistorySkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffsetUpdater implements Function2 {
    public final float bottomOffset;
    public final float leftOffset;
    public final float topOffset;
    public final int mode;

    public OffsetUpdater(float leftOffset, float topOffset, float bottomOffset, int changedFlags, int mode) {
        this.mode = mode;
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer; any other type fails the cast.
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                // Each call passes flags derived from the constant 391, not from any stored field.
                int flags = ResultUtils.updateChangedFlags(391);
                HistorySkeletonKt.SkeletonBar(this.leftOffset, this.topOffset, this.bottomOffset, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ResultUtils.updateChangedFlags(391);
                HistorySkeletonKt.SkeletonBlock(this.leftOffset, this.topOffset, this.bottomOffset, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
