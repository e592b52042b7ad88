/*
 * Lets a bitmap ImageTransformation run on Drawable resources. transform draws the drawable into a
 * bitmap from the Glide pool and hands it to the wrapped transformation. The result is then
 * wrapped back as a BitmapResource. The cache key, equals and hashCode all defer to the wrapped
 * transformation, so wrappers around equal transformations count as the same for caching whatever
 * their isRequired flag.
 */
package valvovia;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements ImageTransformation {
    public final boolean isRequired;
    public final ImageTransformation transformation;

    public DrawableTransformation(ImageTransformation wrapped, boolean isRequired) {
        this.transformation = wrapped;
        this.isRequired = isRequired;
    }

    @Override // valvovia.ImageTransformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override // valvovia.ImageTransformation
    public final ImageBitmap transform(Context context, ImageBitmap resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).b;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapResource = AppUtils2.drawableToBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        // When conversion fails, a required transformation throws. An optional one
        // passes the original resource through unchanged.
        if (bitmapResource == null) {
            if (this.isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        ImageBitmap transformed = this.transformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the wrapped transformation gave back the very bitmap it received, nothing changed.
        // The intermediate resource is released and the original drawable resource is returned
        // instead of a redundant wrapper.
        if (transformed.equals(bitmapResource)) {
            transformed.release();
            return resource;
        }
        return new BitmapResource(context.getResources(), transformed);
    }

    @Override
    public final boolean equals(Object o) {
        // isRequired is deliberately left out of the comparison, which keeps equals consistent
        // with hashCode.
        return (o instanceof DrawableTransformation) && this.transformation.equals(((DrawableTransformation) o).transformation);
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }
}
