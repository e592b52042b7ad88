/*
 * Shrinks incoming insets by the gap between the host's edges and its first child, measured per
 * side and clamped at zero. onApplyWindowInsets applies this to a WindowInsetsCompat, and
 * onApplyWindowInsetsCompat applies it to both bounds of a ResultHolder2. Each returns its input
 * unchanged when skipInsetsAdjustment is set or every gap is zero.
 */
package valvovia;

import android.view.View;

import java.util.List;

public final class InsetsAdjustingListener extends WindowInsetsListenerBase {
    public final NestedScrollContainer host;

    public InsetsAdjustingListener(NestedScrollContainer nestedScrollContainer) {
        super(1);
        this.host = nestedScrollContainer;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(WindowInsetsCompat windowInsetsCompat, List list) {
        if (this.host.skipInsetsAdjustment) {
            return windowInsetsCompat;
        }
        // The host must have a child at index 0. For example, in a host 100 wide, a child spanning
        // 10 to 90 gives left and right gaps of 10.
        View view = this.host.getChildAt(0);
        int iMax = Math.max(0, view.getLeft());
        int iMax2 = Math.max(0, view.getTop());
        int iMax3 = Math.max(0, this.host.getWidth() - view.getRight());
        // A negative gap, from a child overhanging an edge, becomes 0.
        int iMax4 = Math.max(0, this.host.getHeight() - view.getBottom());
        return (iMax == 0 && iMax2 == 0 && iMax3 == 0 && iMax4 == 0) ? windowInsetsCompat : windowInsetsCompat.impl.inset(iMax, iMax2, iMax3, iMax4);
    }

    @Override
    public final ResultHolder2 onApplyWindowInsetsCompat(ViewGroupHost viewGroupHost, ResultHolder2 resultHolder2) {
        if (this.host.skipInsetsAdjustment) {
            return resultHolder2;
        }
        View view = this.host.getChildAt(0);
        int iMax = Math.max(0, view.getLeft());
        int iMax2 = Math.max(0, view.getTop());
        int iMax3 = Math.max(0, this.host.getWidth() - view.getRight());
        int iMax4 = Math.max(0, this.host.getHeight() - view.getBottom());
        if (iMax == 0 && iMax2 == 0 && iMax3 == 0 && iMax4 == 0) {
            return resultHolder2;
        }
        InsetsValues2 childInsets = InsetsValues2.of(iMax, iMax2, iMax3, iMax4);
        InsetsValues2 insetsValues2 = (InsetsValues2) resultHolder2.lowerBound;
        int i = childInsets.left;
        int i2 = childInsets.top;
        int i3 = childInsets.right;
        int i4 = childInsets.bottom;
        // lowerBound and upperBound are both inset by the same four gaps.
        return new ResultHolder2(25, WindowInsetsCompat.insetInsets(insetsValues2, i, i2, i3, i4), WindowInsetsCompat.insetInsets((InsetsValues2) resultHolder2.upperBound, i, i2, i3, i4));
    }
}
