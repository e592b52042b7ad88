/*
 * Serves as the page list inside a ViewPager2 and defers to the pager in two ways. Accessibility
 * events are rewritten to describe the pager and its current page, and touch handling is switched
 * off whenever the pager has user input disabled.
 */
package valvovia;

import androidx.viewpager2.widget.ViewPager2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPager2 viewPager;

    public ViewPagerRecyclerView(ViewPager2 viewPagerHost, Context context) {
        super(context);
        this.viewPager = viewPagerHost;
    }

    @Override // android.view.View
    public final CharSequence getAccessibilityClassName() {
        // The pager's accessibility provider does not replace the class name.
        return super.getAccessibilityClassName();
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPagerHost = this.viewPager;
        // The from and to indexes are both the current page, so the event names a single page
        // rather than a range of visible children.
        accessibilityEvent.setFromIndex(viewPagerHost.getCurrentItem());
        accessibilityEvent.setToIndex(viewPagerHost.getCurrentItem());
        // The pager's accessibility provider reports the event from the pager itself.
        accessibilityEvent.setSource(viewPagerHost);
        // Reports the ViewPager class name so that the event reads as a pager's event.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false when input is disabled stops this view from intercepting, so the touch
        // is left to its children.
        if (this.viewPager.isUserInputEnabled()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // With input disabled the event is not consumed, so it returns to the parent and the pages
        // cannot be swiped.
        if (this.viewPager.isUserInputEnabled()) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }
}
