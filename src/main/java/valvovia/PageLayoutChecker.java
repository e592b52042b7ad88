package valvovia;

import android.view.View;
import android.view.ViewGroup;

/**
 * onPageRemoved deliberately does nothing.
 */
public final class PageLayoutChecker implements PageCallback {
    @Override
    public final void onPageRemoved(View page) {
    }

    @Override
    public final void validatePageLayout(View page) {
        // Width and height must both be -1 (match_parent). Any other value is reported. The cast
        // requires PageLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (PageLayoutParams) page.getLayoutParams();
        if (layoutParams.width == -1 && layoutParams.height == -1) {
            return;
        }
        ErrorReporter2.report("Pages must fill the whole ViewPager2 (use match_parent)");
    }
}
