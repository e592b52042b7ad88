package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayPlacementBlock
implements Function1 {
    public final ListItemInfo popup;
    public final AdCallbacks2 anchor;
    public final float offsetX;
    public final int maxHeight;
    public final MutableValue scrollState;

    public OverlayPlacementBlock(ListItemInfo popup, AdCallbacks2 anchor, float offsetX, int maxHeight, MutableValue scrollState) {
        this.popup = popup;
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.maxHeight = maxHeight;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object object) {
        ListLayout layout = (ListLayout) object;
        layout.getClass();
        // The popup is always placed at the origin. The anchored element is optional.
        ListLayout.place(layout, this.popup, 0, 0);
        ListItemInfo listItemInfo = (ListItemInfo) this.anchor.element;
        if (listItemInfo != null) {
            // The high 32 bits of packedValue give the horizontal scroll value.
            float f = (int) (((TransitionSize) this.scrollState.getValue()).packedValue >> 32);
            float shifted = this.offsetX + f;
            int width = listItemInfo.width;
            // Centers the element at offsetX plus scroll, using integer division for width / 2.
            // Offset 10, scroll 40 and width 50 give 25.
            float centered = shifted - width / 2;
            int n = this.maxHeight - width;
            // Flooring at 0 keeps the clamp range from inverting. The negative y places the
            // element above the origin.
            n = n < 0 ? 0 : n;
            ListLayout.place(layout, listItemInfo, ClampMath.clamp(FloatRounding.round(centered), 0, n), -listItemInfo.height);
        }
        return Unit.INSTANCE;
    }
}
