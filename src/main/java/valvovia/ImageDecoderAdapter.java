/*
 * Tells whether an image is animated WebP, or animated AVIF on API 31 and later, and decodes it
 * through the platform ImageDecoder, with kind choosing the input form. kind 0 takes a ByteBuffer
 * and any other kind takes an InputStream. canHandle finds the image type with the Downsampler's
 * header parsers. decode builds an ImageDecoder source and passes it to Downsampler.decodeBitmap
 * with the requested size and options.
 */
package valvovia;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.Options;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageDecoderAdapter implements Decoder {
    public final int kind;

    public final Downsampler decoderHolder;

    @Override
    public final boolean canHandle(Object obj, Options options2) throws IOException {
        int i = this.kind;
        Downsampler downsampler = this.decoderHolder;
        switch (i) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageHeaderParser$ImageType imageType = ComposeHelpersKt.getImageType((ArrayList) downsampler.parsers, byteBuffer);
                // AVIF is accepted only on SDK 31 or newer; on SDK 30, for example, an
                // ANIMATED_AVIF buffer returns false and only ANIMATED_WEBP passes.
                return imageType == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser$ImageType.ANIMATED_AVIF);
            default:
                InputStream inputStream = (InputStream) obj;
                // The stream variant also passes the Downsampler's array pool to the header read,
                // which the buffer variant does not use.
                ImageHeaderParser$ImageType imageType2 = ComposeHelpersKt.getStreamImageType((ArrayList) downsampler.parsers, inputStream, (ArrayPool) downsampler.arrayPool);
                return imageType2 == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType2 == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
    }

    @Override
    public final ImageBitmap decode(Object obj, int i, int i2, Options options2) throws IOException {
        switch (this.kind) {
            case 0:
                return Downsampler.decodeBitmap(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options2);
            default:
                // The stream is first turned into a ByteBuffer, so both kinds decode from the same
                // kind of source.
                return Downsampler.decodeBitmap(ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) obj)), i, i2, options2);
        }
    }

    /**
     * kind 0 means ByteBuffer input; callers must pass objects that match kind, because both
     * methods cast without checking.
     */
    public ImageDecoderAdapter(Downsampler downsampler, int i) {
        this.kind = i;
        this.decoderHolder = downsampler;
    }
}
