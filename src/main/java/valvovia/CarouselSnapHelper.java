/*
 * Snap helper that keeps a CarouselState and, when asked which view to snap to, returns whatever
 * the base snap helper picks.
 */
package valvovia;

import android.view.View;

public final class CarouselSnapHelper extends SnapHelperBase {
    public final CarouselState carouselState;

    public CarouselSnapHelper(CarouselState carouselState) {
        this.carouselState = carouselState;
    }

    @Override
    public final View findSnapView(androidx.recyclerview.widget.i layoutManager) {
        Object obj = this.carouselState.holder.item;
        return super.findSnapView(layoutManager);
    }
}
