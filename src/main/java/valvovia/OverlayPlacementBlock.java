/*
 * Places popup at the origin. When an anchor placeable is set, it also places the anchor centered
 * on a horizontal position and directly above the origin.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class OverlayPlacementBlock
implements Function1 {
    public final Placeable popup;
    public final Ref.ObjectRef anchor;
    public final float offsetX;
    public final int maxHeight;
    public final MutableValue scrollState;

    public OverlayPlacementBlock(Placeable popup, Ref.ObjectRef anchor, float offsetX, int maxHeight, MutableValue scrollState) {
        this.popup = popup;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.maxHeight = maxHeight;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object object) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) object;
        layout.getClass();
        layout.place(this.popup, 0, 0, 0.0F);
        Placeable listItemInfo = (Placeable) this.anchor.element;
        if (listItemInfo != null) {
            // The high 32 bits of the packed IntOffset hold its x value.
            float f = (int) (((IntOffset) this.scrollState.getValue()).getPackedValue() >> 32);
            float shifted = this.offsetX + f;
            int width = listItemInfo.getWidth();
            // Example: offsetX 100, x 20 and width 40 give 120 - 20 = 100. width / 2 is integer
            // division, so width 41 also subtracts 20.
            float centered = shifted - width / 2;
            int n = this.maxHeight - width;
            // The upper bound is clamped at 0 so coerceIn never gets a maximum below its minimum.
            // With maxHeight 300 and width 40, x lands in 0 to 260.
            n = n < 0 ? 0 : n;
            // A y of minus the height puts the anchor's bottom edge at y 0.
            layout.place(listItemInfo, RangesKt.coerceIn(MathKt.roundToInt(centered), 0, n), -listItemInfo.getHeight(), 0.0F);
        }
        return Unit.INSTANCE;
    }
}
