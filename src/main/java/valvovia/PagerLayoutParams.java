package valvovia;

import android.view.ViewGroup;

/**
 * Layout params of a pager's child, as LayoutParamsComparator reads them: pinned views sort after
 * the others, and the others by their order. Written from LayoutParamsComparator, its only caller.
 */
public class PagerLayoutParams extends ViewGroup.LayoutParams {
    public boolean isPinned;
    public int order;

    public PagerLayoutParams() {
        super(MATCH_PARENT, MATCH_PARENT);
    }
}
