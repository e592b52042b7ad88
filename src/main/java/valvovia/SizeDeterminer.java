/*
 * Works out one target dimension for an image load from a view's layout param, its current size
 * and its padding, falling back to the longest screen side when the param is WRAP_CONTENT. The
 * screen size is measured once and shared through a static field.
 */
package valvovia;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeDeterminer {
    public static Integer screenSize;
    public final ArrayList callbacks = new ArrayList<>();
    public android.view.ViewTreeObserver.OnPreDrawListener cb;
    public final View view;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    /**
     * Layout param minus padding wins, then view size minus padding; for example param 300 with
     * padding 20 gives 280, while WRAP_CONTENT (-2) goes on to the view size. A result of 0 means
     * no size is known yet.
     */
    public final int resolveDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        if (!view.isLayoutRequested() && paramSize == -2) {
            if (Log.isLoggable("CustomViewTarget", Log.INFO)) {
                Log.i("CustomViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use .override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            Integer screenSize = SizeDeterminer.screenSize;
            // Measured on first need and cached for all instances; the larger of width and height
            // covers either orientation.
            if (screenSize == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                com.bumptech.glide.util.Preconditions.checkNotNull(windowManager, "Argument must not be null");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                screenSize = Math.max(point.x, point.y);
                SizeDeterminer.screenSize = screenSize;
            }
            return screenSize;
        }
        return 0;
    }
}
