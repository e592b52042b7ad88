/*
 * Forwards each view operation directly to the matching platform View or ViewGroup method, with no
 * checks or fallbacks.
 */
package valvovia;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionViewOps extends ViewUtilsCompat {
    @Override
    public final float getAlpha(View view) {
        // Reads the transition alpha, which the platform keeps separately from the view's regular
        // alpha property.
        return view.getTransitionAlpha();
    }

    @Override
    public final void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets all four bounds in one call. right and bottom are edge coordinates, not width and
        // height.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        // Maps the matrix from global coordinates into viewGroup's local space, the inverse of
        // transformMatrixToGlobal.
        viewGroup.transformMatrixToLocal(matrix);
    }
}
