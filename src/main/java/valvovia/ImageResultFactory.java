/*
 * Turns an in-memory image payload into a decode result. The kind passed at construction picks the
 * payload type: 0 is a Bitmap, 1 a byte array, 2 a ByteBuffer, and any other value a Drawable.
 * Bitmaps and drawables yield an ImageResult that wraps an image source. Byte arrays and buffers
 * yield an ImageSource read as a stream, tied to the options' file system. Every branch tags its
 * result with the MEMORY data source.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.Buffer;
import okio.Okio;

public final class ImageResultFactory implements ByteStreamOpener {

    public final int kind;
    public final Object data;
    public final CacheKeyHolder options;

    public ImageResultFactory(Object data, CacheKeyHolder options, int id) {
        this.kind = id;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object decode(Continuation continuation) {
        int i = this.kind;
        Object obj = this.data;
        CacheKeyHolder options = this.options;
        // Starts true. The Drawable branch clears it for non-vector drawables, and it is then
        // passed to ImageResult to report whether the drawable was rasterized.
        boolean z = true;
        DataSourceInfo dataSourceInfo = DataSourceInfo.MEMORY;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return new ImageResult(MetadataConverter.toImageSource(new BitmapDrawable(options.context.getResources(), bitmap)), false, dataSourceInfo);
            case 1:
                // okio's Buffer.write copies the bytes, so later changes to the array are not seen
                // by the source.
                Buffer buffer = new Buffer();
                buffer.write((byte[]) obj);
                return new ImageSource(new ClosableSource(buffer, options.fileSystem, null), null, dataSourceInfo);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return new ImageSource(new ClosableSource(Okio.buffer(new ByteBufferSource(byteBuffer)), options.fileSystem, new ByteBufferCloser(byteBuffer)), null, dataSourceInfo);
            default:
                Drawable drawable = (Drawable) obj;
                // reading the field initializes the bitmap helpers
                Bitmap.Config[] configs = BitmapHelpers.CONFIGS;
                // Only VectorDrawable and CompatVectorDrawable count as vectors. Every other
                // drawable is returned unchanged with z false.
                if (!(drawable instanceof VectorDrawable)) {
                    if (!(drawable instanceof CompatVectorDrawable)) {
                        z = false;
                    }
                }
                if (z) {
                    // Draws the vector into a bitmap at the options' size and scale, using the
                    // options' bitmap config. The last argument is true only when precision is
                    // INEXACT.
                    Bitmap converted = UiHelpers.drawableToBitmap(drawable, ImageRequestUtils.bitmapConfig(options), options.size, options.scale, options.precision == Precision.INEXACT);
                    drawable = new BitmapDrawable(options.context.getResources(), converted);
                }
                return new ImageResult(MetadataConverter.toImageSource(drawable), z, dataSourceInfo);
        }
    }
}
