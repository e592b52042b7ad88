package valvovia;

import android.util.Property;
import android.view.View;

/**
 * The shared transition-alpha helper of FadeTransition and the property its fade animators run on.
 */
public final class FadeHelper {
    public static final ViewAlphaHelper INSTANCE = new ViewAlphaHelper();

    public static final Property<View, Float> ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return INSTANCE.getAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            INSTANCE.setAlpha(view, alpha);
        }
    };

    private FadeHelper() {
    }
}
