/*
 * Routes page-change events according to kind, which is fixed at construction. Kinds 0 and 1 act
 * on a CarouselState: kind 0 reports settling and tracks the selected page, and kind 1 moves focus
 * when a page is selected. Kind 2, built by the no-argument constructor, holds an ArrayList of
 * listeners and forwards each event to them in order. Events that kinds 0 and 1 do not handle go
 * to the PageChangeListener base method.
 */
package valvovia;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends PageChangeListener {
    public final int kind;
    public final Object target;

    // kind 2 forwards every event to the registered listeners
    public PageChangeDispatcher() {
        super();
        this.kind = 2;
        // Starts with capacity for three listeners and none registered.
        this.target = new ArrayList<>(3);
    }

    public PageChangeDispatcher(CarouselState carousel, int kind) {
        super();
        this.kind = kind;
        this.target = carousel;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Only state 0 triggers onScrollSettled; kind 0 ignores every other state.
                if (state == 0) {
                    ((CarouselState) target).onScrollSettled();
                    return;
                }
                return;
            case 2:
                // A listener that adds or removes entries in this list while the loop runs makes
                // the ArrayList iterator throw ConcurrentModificationException, which is passed
                // with the message to ThrowHelper.throwIllegalStateCause.
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException cme) {
                    ThrowHelper.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                    return;
                }
            default:
                super.onPageScrollStateChanged(state);
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException cme) {
                    ThrowHelper.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                    return;
                }
            default:
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CarouselState state = (CarouselState) target;
                // Skips the update when the page is already selected, so repeated callbacks for
                // the same position call scrollHelper.update only once.
                if (state.selectedIndex != position) {
                    state.selectedIndex = position;
                    state.scrollHelper.update();
                    return;
                }
                return;
            case 1:
                CarouselState carouselState = (CarouselState) target;
                // Focus is cleared first; requestFocus(2) on focusView runs only if hasFocus still
                // reports true afterwards.
                carouselState.clearFocus();
                if (carouselState.hasFocus()) {
                    carouselState.focusView.requestFocus(2);
                    return;
                }
                return;
            default:
                // Reached by kind 2 and by any kind other than 0 or 1.
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException cme) {
                    ThrowHelper.throwIllegalStateCause("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                    return;
                }
        }
    }
}
