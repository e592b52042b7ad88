/*
 * Media3 ImageOutput whose callbacks do nothing, so decoded images and disable notices are
 * received and dropped.
 */
package valvovia;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    public NoOpImageOutput() {
    }

    @Override
    public final void onDisabled() {
    }

    @Override
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
