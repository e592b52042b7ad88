/*
 * Holds an image's size, tag, label and source, plus an optional Bitmap that can be attached
 * later; scale derives a resized copy.
 */
package valvovia;

import android.graphics.Bitmap;

public final class BitmapSpec {
    /**
     * The only mutable field; while it is null, scale copies just the dimensions and metadata.
     */
    public Bitmap bitmap;
    public final String label;
    public final String source;
    public final int height;
    public final int width;
    public final String tag;

    public BitmapSpec(
        final int width,
        final int height,
        final String tag,
        final String label,
        final String source
    ) {
        this.width = width;
        this.height = height;
        this.tag = tag;
        this.label = label;
        this.source = source;
    }

    public final BitmapSpec scale(final float scale) {
        // The cast truncates toward zero: width 101 at scale 0.5 gives 50.
        int newWidth = (int) ((float) width * scale);
        int newHeight = (int) ((float) height * scale);
        BitmapSpec scaled = new BitmapSpec(newWidth, newHeight, tag, label, source);
        Bitmap currentBitmap = bitmap;
        if (currentBitmap != null) {
            // The true flag requests filtered scaling; this instance keeps its own bitmap. A scale
            // that truncates a size to 0 makes createScaledBitmap throw IllegalArgumentException.
            scaled.bitmap = android.graphics.Bitmap.createScaledBitmap(currentBitmap, newWidth, newHeight, true);
        }
        return scaled;
    }

    public final String getLabel() {
        return label;
    }

    public final int getHeight() {
        return height;
    }

    public final String getTag() {
        return tag;
    }

    public final int getWidth() {
        return width;
    }

    public final void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
