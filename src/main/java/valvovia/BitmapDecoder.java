package valvovia;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * The constructor picks the mode. Kind 0 decodes ImageDecoder sources. Kind 1 wraps bytes read
 * from a ByteSource, using the given pool.
 */
public final class BitmapDecoder implements Decoder {
    public final int kind;
    public final BitmapPool bitmapPool;

    public BitmapDecoder() {
        this.kind = 0;
        this.bitmapPool = new DefaultBitmapPool(18);
    }

    @Override
    public final boolean canHandle(Object obj, Options options2) {
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source = (ImageDecoder.Source) obj;
                break;
            default:
                ByteSource byteSource = (ByteSource) obj;
                break;
        }
        return true;
    }

    @Override
    public final ImageBitmap decode(Object obj, int i, int i2, Options options2) throws IOException {
        switch (this.kind) {
            case 0:
                return decodeBitmap((ImageDecoder.Source) obj, i, i2, options2);
            default:
                // The requested width and height are ignored in this mode.
                return BitmapResource.obtain(((ByteSource) obj).read(), this.bitmapPool);
        }
    }

    public BitmapResource decodeBitmap(ImageDecoder.Source source, int i, int i2, Options options2) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new HeaderListener(i, i2, options2));
        // Level 2 is Log.VERBOSE, so the size report is built only when verbose logging is
        // enabled.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            StringBuilder sb = new StringBuilder("Decoded [");
            sb.append(decodeBitmap.getWidth());
            sb.append("x");
            sb.append(decodeBitmap.getHeight());
            sb.append("] for [");
            sb.append(i);
            sb.append("x");
            sb.append(i2);
            sb.append("]");
            Log.v("BitmapImageDecoder", sb.toString());
        }
        // The cast requires a DefaultBitmapPool, which the no-argument constructor always supplies
        // for kind 0.
        return new BitmapResource(decodeBitmap, (DefaultBitmapPool) this.bitmapPool);
    }

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.kind = 1;
        this.bitmapPool = bitmapPool;
    }
}
