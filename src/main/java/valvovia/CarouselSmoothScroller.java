/*
 * Smooth scroller whose behavior is fixed by the constant variant that each constructor sets. The
 * Context-only constructor picks variant 1, which keeps the stock distance and vector calculations
 * but slows scrolling. The CarouselLayoutManager constructor picks variant 0, which reports zero
 * distances and no scroll vector but keeps the default speed. Each override switches on variant
 * and defers to LinearSmoothScroller otherwise.
 */
package valvovia;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int variant;

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.variant = 1;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                // The result is milliseconds per pixel: 100 divided by the density. At 420 dpi
                // each pixel takes about 0.238 ms, so a 1000-pixel scroll lasts about 238 ms.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        switch (this.variant) {
            case 0:
                // Returning null gives the base class no direction toward a target position that
                // is not yet laid out.
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        super(context);
        this.variant = 0;
    }
}
