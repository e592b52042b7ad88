package valvovia;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPagerRecyclerView extends RecyclerView {
    public final ViewPagerHost viewPager;

    public ViewPagerRecyclerView(ViewPagerHost viewPagerHost, Context context) {
        super(context);
        this.viewPager = viewPagerHost;
    }

    @Override // android.view.View
    public final CharSequence getAccessibilityClassName() {
        this.viewPager.accessibilityProvider.getClass();
        return super.getAccessibilityClassName();
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPagerHost viewPagerHost = this.viewPager;
        accessibilityEvent.setFromIndex(viewPagerHost.currentItem);
        accessibilityEvent.setToIndex(viewPagerHost.currentItem);
        accessibilityEvent.setSource((ViewPagerHost) viewPagerHost.accessibilityProvider.pager);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.viewPager.userInputEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.viewPager.userInputEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        return false;
    }
}
