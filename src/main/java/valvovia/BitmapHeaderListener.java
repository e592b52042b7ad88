/*
 * An ImageDecoder header callback that configures the decode from the request's options once the
 * source dimensions are known. It sets the target size, allocator, memory policy, color space and
 * premultiplication. It also writes into the shared BooleanHolder whether the image is being
 * scaled down, so the caller can read that flag after decoding.
 */
package valvovia;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecoderRequest request;
    public final BooleanHolder state;
    public BitmapHeaderListener(DecoderRequest request, BooleanHolder state) {
        this.request = request;
        this.state = state;
    }

    @Override
    public void onHeaderDecoded(
            ImageDecoder decoder,
            ImageDecoder.ImageInfo info,
            ImageDecoder.Source source) {
        boolean bz = false;
        ImageDecoder imageDecoder = decoder;
        ImageDecoder.ImageInfo imageInfo = info;

        Size size = imageInfo.getSize();
        int imageWidth = size.getWidth();
        int imageHeight = size.getHeight();

        RequestOptions options = request.options;

        // targetSize packs the destination width into the high 32 bits and the height into the low
        // 32 bits of one long, and the next two lines unpack them.
        long dstSize =
                ListRenderer.targetSize(
                        imageWidth, imageHeight, options.size, options.scale,
                        (ViewSize) ContentRegistry.option(options, SizeKeys.VIEW_SIZE));
        int dstWidth = (int) (dstSize >> 32);
        int dstHeight = (int) (dstSize & 0xffffffffL);
        // Skipped when either source dimension is non-positive or the source already matches the
        // target. In that case the holder is left untouched and the image decodes at its native
        // size.
        if (imageWidth > 0 && imageHeight > 0 && (imageWidth != dstWidth || imageHeight != dstHeight)) {
            double scale = ListRenderer.sizeMultiplier(imageWidth, imageHeight, dstWidth, dstHeight, options.scale);
                // Example: with a multiplier of 0.5, a 2000x1000 source marks the holder true and
                // gets a target of about 1000x500. A multiplier of 1.0 or more sets a target only
                // under EXACT precision.
                if (scale < 1.0) {
                    bz = true;
                }
                state.value = bz;
                // 축소하거나 정확한 크기가 요구될 때만 목표 크기를 지정함.
                if (bz || options.precision == ScalePrecision.EXACT) {
                    imageDecoder.setTargetSize(
                            FloatRounding.round(scale * imageWidth), FloatRounding.round(scale * imageHeight));
                }
        }
        imageDecoder.setAllocator(
                DecodeOptions.bitmapConfig(options) == Bitmap.Config.HARDWARE ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);
        imageDecoder.setMemorySizePolicy(
                !(Boolean) ContentRegistry.option(options, DecodeOptions.REDUCED_MEMORY)
                        ? ImageDecoder.MEMORY_POLICY_DEFAULT
                        : ImageDecoder.MEMORY_POLICY_LOW_RAM);
        OptionKey k = DecodeOptions.COLOR_SPACE;
        if ((ColorSpace) ContentRegistry.option(options, k) != null)
            imageDecoder.setTargetColorSpace((ColorSpace) ContentRegistry.option(options, k));
        // Unpremultiplied output is required exactly when the PREMULTIPLIED option is false.
        imageDecoder.setUnpremultipliedRequired(
                !(Boolean) ContentRegistry.option(options, DecodeOptions.PREMULTIPLIED));
    }
}
