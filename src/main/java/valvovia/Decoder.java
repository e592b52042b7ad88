/*
 * Contract for image decoders: canHandle tests a source object with Glide Options, and decode
 * turns it into an ImageBitmap.
 */
package valvovia;

import java.io.IOException;

import androidx.compose.ui.graphics.ImageBitmap;

import com.bumptech.glide.load.Options;

public interface Decoder {
    boolean canHandle(Object obj, Options options) throws IOException;

    ImageBitmap decode(Object obj, int i, int i2, Options options) throws IOException;
}
