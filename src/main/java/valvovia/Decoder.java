package valvovia;

import java.io.IOException;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Both methods declare IOException, so read failures can come from the check as well as from
 * decoding.
 */
public interface Decoder {
    boolean canHandle(Object obj, Options2 options2) throws IOException;

    ImageBitmap decode(Object obj, int i, int i2, Options2 options2) throws IOException;
}
