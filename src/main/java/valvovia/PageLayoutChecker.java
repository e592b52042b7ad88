package valvovia;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewPager2's child-fill check: a detached page needs nothing.
 */
public final class PageLayoutChecker implements RecyclerView.OnChildAttachStateChangeListener {
    @Override
    public final void onChildViewDetachedFromWindow(View page) {
    }

    @Override
    public final void onChildViewAttachedToWindow(View page) {
        // Width and height must both be -1 (match_parent). Any other value is reported. The cast
        // requires RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) page.getLayoutParams();
        if (layoutParams.width == -1 && layoutParams.height == -1) {
            return;
        }
        ErrorReporter2.report("Pages must fill the whole ViewPager2 (use match_parent)");
    }
}
