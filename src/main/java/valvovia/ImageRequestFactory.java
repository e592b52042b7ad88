package valvovia;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageRequestFactory implements ImageFetcherFactory {

    public final int sourceType;

    public ImageRequestFactory(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final ImageFetcher create(Object value, ImageOptions options) {
        switch (sourceType) {
            case 0:
                return new InMemoryFetcher((Bitmap) value, options, 0);
            case 1:
                return new InMemoryFetcher((ByteBuffer) value, options, 1);
            case 2:
                return new InMemoryFetcher((Drawable) value, options, 2);
            default:
                return new FileFetcher((File) value);
        }
    }
}
