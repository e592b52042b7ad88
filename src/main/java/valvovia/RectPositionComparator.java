/*
 * Orders bounds holders by their rectangles in reading order: top edge first, then left, bottom
 * and right. The two horizontal comparisons flip when reverse is set. Two reusable Rects receive
 * each side's bounds on every compare, so all calls on one instance share them.
 */
package valvovia;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect currentRect = new Rect();
    public final Rect otherRect = new Rect();
    public final boolean reverse;
    public final RectLookup lookup;

    public RectPositionComparator(boolean reverse, RectLookup lookup) {
        this.reverse = reverse;
        this.lookup = lookup;
    }

    @Override
    public final int compare(Object current, Object other) {
        getRectOnPaging((BoundsHolder) current, this.currentRect);
        getRectOnPaging((BoundsHolder) other, this.otherRect);
        if (this.currentRect.top < this.otherRect.top) {
            return -1;
        }
        if (this.currentRect.top > this.otherRect.top) {
            return 1;
        }
        // Equal tops fall through to the left edges. With reverse set, left 10 against left 20
        // returns 1, so the rightmost item sorts first.
        if (this.currentRect.left < this.otherRect.left) {
            return this.reverse ? 1 : -1;
        } else if (this.currentRect.left > this.otherRect.left) {
            return this.reverse ? -1 : 1;
        } else if (this.currentRect.bottom < this.otherRect.bottom) {
            return -1;
        } else {
            if (this.currentRect.bottom > this.otherRect.bottom) {
                return 1;
            }
            if (this.currentRect.right < this.otherRect.right) {
                return this.reverse ? 1 : -1;
            } else if (this.currentRect.right > this.otherRect.right) {
                return this.reverse ? -1 : 1;
            } else {
                return 0;
            }
        }
    }

    private void getRectOnPaging(BoundsHolder field, Rect result) {
        field.getBounds(result);
    }
}
