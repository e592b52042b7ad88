/*
 * Coil fetcher factory: sourceType 0 wraps a Bitmap, 1 a ByteBuffer, 2 a Drawable, and any other
 * value a File through FileFetcher, which takes no options.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil.fetch.BitmapFetcher;
import coil.fetch.ByteBufferFetcher;
import coil.fetch.DrawableFetcher;
import coil.fetch.Fetcher;
import coil.request.Options;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageRequestFactory implements ImageFetcherFactory {

    public final int sourceType;

    public ImageRequestFactory(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final Fetcher create(Object value, Options options) {
        // The value is cast to the type sourceType names, so a mismatch throws ClassCastException.
        switch (sourceType) {
            case 0:
                return new BitmapFetcher((Bitmap) value, options);
            case 1:
                return new ByteBufferFetcher((ByteBuffer) value, options);
            case 2:
                return new DrawableFetcher((Drawable) value, options);
            default:
                return new FileFetcher((File) value);
        }
    }
}
