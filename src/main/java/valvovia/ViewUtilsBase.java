package valvovia;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Transition alpha through the hidden View API, falling back to the plain alpha once that API is
 * missing; holds the reflective mViewFlags lookup that the subclasses share.
 */
public class ViewUtilsBase {
    public static boolean canSetTransitionAlpha = true;
    public static Field viewFlagsField;
    public static boolean viewFlagsFetched;

    public float getAlpha(View view) {
        if (canSetTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                canSetTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    public void setAlpha(View view, float alpha) {
        if (canSetTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                canSetTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }
}
