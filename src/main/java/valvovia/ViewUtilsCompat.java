/*
 * Calls hidden View methods, each guarded by a static flag. A flag becomes false on the first
 * NoSuchMethodError, after which that call is a silent no-op process-wide. On API 28,
 * setTransitionVisibility instead writes the view's mViewFlags field through reflection, looking
 * the field up once.
 */
package valvovia;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtilsCompat extends ViewUtilsBase {

    /**
     * Static, so a failure seen by one instance disables the call for every instance.
     */
    public static boolean canTransformToGlobal = true;
    public static boolean canTransformToLocal = true;
    public static boolean canSetLeftTopRightBottom = true;
    public static boolean canSetTransitionVisibility = true;

    public ViewUtilsCompat() {
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (canSetLeftTopRightBottom) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                canSetLeftTopRightBottom = false;
            }
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        // On Android P, the reflective field write replaces the direct call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (!viewFlagsFetched) {
                try {
                    viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }

                // Marked fetched even when the lookup failed, so it is never retried and a null
                // field just skips the write.
                viewFlagsFetched = true;
            }

            if (viewFlagsField != null) {
                try {
                    int flags = viewFlagsField.getInt(view);
                    // The mask 12 covers View.INVISIBLE (4) and View.GONE (8). Clearing those bits
                    // and ORing in the new value sets visibility. For example, flags 0x0C with
                    // visibility 4 gives 0x04.
                    viewFlagsField.setInt(view, flags & -13 | visibility);
                } catch (IllegalAccessException e) {
                }
            }
        } else if (canSetTransitionVisibility) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                canSetTransitionVisibility = false;
            }
        }

    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (canTransformToGlobal) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformToGlobal = false;
            }
        }
    }

    public void transformMatrixToLocal(ViewGroup view, Matrix matrix) {
        if (canTransformToLocal) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError e) {
                canTransformToLocal = false;
            }
        }
    }
}
