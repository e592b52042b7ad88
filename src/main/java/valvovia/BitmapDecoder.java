/*
 * A Glide ResourceDecoder with two modes, fixed by which constructor is used. Kind 0 decodes an
 * ImageDecoder.Source through the platform ImageDecoder, honouring the requested size and options.
 * Kind 1 takes the next frame from a GifDecoder. Both modes wrap the result in a BitmapResource
 * tied to the held bitmap pool. handles accepts every input once its cast succeeds, so an input of
 * the wrong type throws ClassCastException.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    /**
     * 0 when built with no arguments (ImageDecoder path); 1 when built with a pool (GIF frame
     * path).
     */
    public final int kind;
    public final BitmapPool bitmapPool;

    public BitmapDecoder() {
        this.kind = 0;
        this.bitmapPool = new BitmapPoolAdapter();
    }

    @Override
    public final boolean handles(Object obj, Options options2) {
        // The casts exist only to reject a wrong source type; the result is always true.
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source = (ImageDecoder.Source) obj;
                break;
            default:
                GifDecoder byteSource = (GifDecoder) obj;
                break;
        }
        return true;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options2) throws IOException {
        switch (this.kind) {
            case 0:
                return decodeBitmap((ImageDecoder.Source) obj, i, i2, options2);
            default:
                // BitmapResource.obtain wraps the frame with the injected pool.
                return BitmapResource.obtain(((GifDecoder) obj).getNextFrame(), this.bitmapPool);
        }
    }

    public BitmapResource decodeBitmap(ImageDecoder.Source source, int i, int i2, Options options2) throws IOException {
        // The listener receives the requested width i, the requested height i2 and the options,
        // and applies them once the image header has been read.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(i, i2, options2));
        // The size report is built only when verbose logging is enabled.
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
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
        // The cast requires a BitmapPoolAdapter, which the no-argument constructor always supplies
        // for kind 0.
        return new BitmapResource(decodeBitmap, (BitmapPoolAdapter) this.bitmapPool);
    }

    /**
     * Used for GIF frames; decode never routes kind 1 to decodeBitmap, whose cast needs a
     * BitmapPoolAdapter.
     */
    public BitmapDecoder(BitmapPool bitmapPool) {
        this.kind = 1;
        this.bitmapPool = bitmapPool;
    }
}
