package valvovia;

import android.view.View;

/**
 * Reads and writes a view's transition alpha, the alpha that fades apply on top of the view's own
 * alpha (FadeTransition).
 */
public class ViewAlphaHelper {
    public float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
