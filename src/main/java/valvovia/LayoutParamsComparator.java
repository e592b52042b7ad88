/*
 * Orders views by their PagerLayoutParams: unpinned views first, then pinned ones, each group in
 * ascending order.
 */
package valvovia;

import android.view.View;

import java.util.Comparator;

public final class LayoutParamsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        View view3 = (View) obj;
        View view4 = (View) obj2;
        PagerLayoutParams params1 = (PagerLayoutParams) view3.getLayoutParams();
        PagerLayoutParams params2 = (PagerLayoutParams) view4.getLayoutParams();
        boolean z = params1.isPinned;
        // When the pin states differ they alone decide, and a pinned first view gives 1; otherwise
        // the order difference decides, so orders 2 and 5 give -3. Layout params of any other type
        // throw ClassCastException.
        return z != params2.isPinned ? z ? 1 : -1 : params1.order - params2.order;
    }
}
