/*
 * Sizes and places every child view of a container by a mode number: mode 0 gives each child the
 * whole container, while other modes scale a fitted display area from contentSize and cut a
 * sub-rectangle out of it by the fractions in contentRect. computeContentRect does the geometry,
 * and both onMeasure and onLayout call it with the container size so children are measured and
 * placed to the same rectangle. resizeOverlay changes contentRect and asks for a new layout pass.
 * Until contentSize is set, modes other than 0 leave the children unmeasured and unplaced.
 */
package ru.valvoro.tvis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import valvovia.FloatRect;
import valvovia.FloatSize;

/**
 * Wrapping ViewGroup that places its child views according to {@link #layoutMode}.
 */
public final class TvisContainerView extends ViewGroup {
    /**
     * Source size whose aspect ratio drives the fitting; while null, computeContentRect returns
     * null.
     */
    public FloatSize contentSize;
    /**
     * Fractions of the fitted display area, not pixels; the default covers all of it.
     */
    public FloatRect contentRect = new FloatRect(0f, 0f, 1f, 1f);
    /**
     * 0 fills the container, 1 fits the height, 2 fits the width, 3 picks one by the container's
     * shape, and any other value stretches the display area to the container.
     */
    public int layoutMode;

    public TvisContainerView(Context context) {
        this(context, null);
    }

    public TvisContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Computes the bounds of the children for a container of the given size,
     * or returns null while {@link #contentSize} is not set.
     */
    public final FloatRect computeContentRect(float width, float height) {
        // Example, mode 3 with contentSize 16x9 in a 1000x1000 container: the ratio is 1, so the
        // width is fitted, giving 1000x562.5; with the default contentRect the result is left 0,
        // top 218.75, size 1000x562.5.
        FloatSize size = contentSize;
        if (size == null) {
            return null;
        }
        final FloatSize displaySize;

        switch (layoutMode) {
            case 3:
                // picks the fitted side by the container's aspect ratio
                if (width / height > 1f) {
                    float nx = size.width / size.height;
                    displaySize = new FloatSize(nx * height, height);
                } else {
                    float ny = size.height / size.width;
                    displaySize = new FloatSize(width, ny * width);
                }
                break;
            case 2:
                float ny = size.height / size.width;
                displaySize = new FloatSize(width, ny * width);
                break;
            case 1:
                float ny1 = size.width / size.height;
                displaySize = new FloatSize(ny1 * height, height);
                break;
            default:
                displaySize = new FloatSize(width, height);
        }

        // The display area is centred in the container, then the fraction offsets are scaled by
        // its size.
        float left = contentRect.left * displaySize.width + (width / 2f - displaySize.width / 2f);
        float top = contentRect.top * displaySize.height + (height / 2f - displaySize.height / 2f);
        float resultWidth = contentRect.width * displaySize.width;
        float resultHeight = contentRect.height * displaySize.height;
        return new FloatRect(left, top, resultWidth, resultHeight);
    }

    /**
     * Places the overlay at the given fractions of the fitted display area (0.25 is a quarter) and
     * lays the children out again.
     */
    public final void resizeOverlay(float left, float top, float width, float height) {
        contentRect = new FloatRect(left, top, width, height);
        // The new rectangle takes effect only in the next onMeasure and onLayout, which read
        // contentRect.
        requestLayout();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Mode 0 skips computeContentRect and gives every child the container's full area.
        if (layoutMode == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                child.layout(0, 0, right - left, bottom - top);
            }
            return;
        }
        // Float bounds are truncated to whole pixels when passed to child.layout.
        final FloatRect rect = computeContentRect((float) (right - left), (float) (bottom - top));
        if (rect == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.layout(
                    (int) (rect.left),
                    (int) (rect.top),
                    (int) (rect.left + rect.width),
                    (int) (rect.top + rect.height)
            );
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutMode == 0) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        float width = (float) View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        float height = (float) View.MeasureSpec.getSize(heightMeasureSpec);
        FloatRect rect = computeContentRect(width, height);
        if (rect != null) {
            // Children are forced to exactly the computed rectangle size so their measured size
            // matches what onLayout gives them.
            measureChildren(
                    View.MeasureSpec.makeMeasureSpec((int) (rect.width), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec((int) (rect.height), View.MeasureSpec.EXACTLY)
            );
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
