/*
 * Gives a view an offset, an orientation code and a translation according to mode. Mode 0 uses
 * height plus bottom margin and a positive Y translation. Mode 1 uses width plus left margin and a
 * negated X translation. Any other mode uses width plus right margin and a positive X translation.
 */
package valvovia;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class SlideDirectionAnimator extends UiComposables {
    public final int mode;

    public SlideDirectionAnimator(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final int getOffsetForView(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        int measuredHeight;
        int i;
        switch (this.mode) {
            case 0:
                measuredHeight = view.getMeasuredHeight();
                i = marginLayoutParams.bottomMargin;
                break;
            case 1:
                measuredHeight = view.getMeasuredWidth();
                i = marginLayoutParams.leftMargin;
                break;
            default:
                measuredHeight = view.getMeasuredWidth();
                i = marginLayoutParams.rightMargin;
                break;
        }
        return measuredHeight + i;
    }

    @Override
    public final int getOrientation() {
        switch (this.mode) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator animateItemView(View view, int i) {
        switch (this.mode) {
            case 0:
                return view.animate().translationY(i);
            case 1:
                return view.animate().translationX(-i);
            default:
                return view.animate().translationX(i);
        }
    }
}
