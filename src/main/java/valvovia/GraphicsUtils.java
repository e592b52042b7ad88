/*
 * Static Android drawing helpers. The main one trims a Path to a fraction of its length, wrapping
 * around the path's start. It does the work in per-thread scratch PathMeasure and Path objects, so
 * a call allocates no new objects and threads never share scratch state. The other helpers close
 * resources quietly, read the system display density, rescale bitmaps and save canvas layers.
 */
package valvovia;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

public abstract class GraphicsUtils {
    public static final Matrix identityMatrix = new Matrix();
    /**
     * Per-thread scratch objects whose contents are overwritten on every trimPath call; the result
     * is copied into the caller's path before returning.
     */
    public static final ThreadLocal<PathMeasure> pathMeasureLocal = ThreadLocal.withInitial(PathMeasure::new);
    public static final ThreadLocal<Path> pathLocal = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal<Path> pathTempLocal = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal<Path> pathTemp2Local = ThreadLocal.withInitial(Path::new);
    /**
     * sqrt(2)/2, about 0.7071.
     */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);

    // Cuts the path down to the [start, end] fraction of its length, shifted by offset and wrapped around.
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = (PathMeasure) pathMeasureLocal.get();
        Path trimmedPath = (Path) pathLocal.get();
        Path extraPath = (Path) pathTempLocal.get();
        // forceClosed is false, and PathMeasure measures only the current (first) contour, so
        // length and segments refer to that contour.
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Leaves the path untouched when start is 1 and end is 0, when the contour is shorter than
        // 1 unit, or when end minus start is within 0.01 of 1, which covers the whole path.
        if ((start != 1.0f || end != 0.0f) && !(length < 1.0f) && !(Math.abs(end - start - 1.0f) < 0.01)) {
            float startLength = start * length;
            float endLength = end * length;
            float minLength = Math.min(startLength, endLength);
            float maxLength = Math.max(startLength, endLength);
            float offsetLength = offset * length;
            float newStart = minLength + offsetLength;
            float newEnd = maxLength + offsetLength;
            // When both ends lie past the length, each is folded back with integer floorMod.
            // Example: length 100, start 0.5, end 0.9 and offset 0.7 give 120 and 160, which fold
            // to 20 and 60. The int casts drop any fraction.
            if (newStart >= length && newEnd >= length) {
                newStart = Math.floorMod((int) newStart, (int) length);
                newEnd = Math.floorMod((int) newEnd, (int) length);
            }
            // A negative end is wrapped the same way; for example, -10 on length 100 becomes 90.
            if (newStart < 0.0f) {
                newStart = Math.floorMod((int) newStart, (int) length);
            }
            if (newEnd < 0.0f) {
                newEnd = Math.floorMod((int) newEnd, (int) length);
            }
            // Equal ends after wrapping leave nothing to draw, so the caller's path is cleared.
            if (newStart == newEnd) {
                path.reset();
                return;
            }
            // A start at or past the end means the range crosses the origin. Start is moved below
            // zero so that the code below splits the range into two pieces.
            if (newStart >= newEnd) {
                newStart -= length;
            }
            trimmedPath.reset();
            // getSegment clamps its bounds to 0 and the length, so this piece covers only the part
            // inside the path; the branches below add the wrapped remainder.
            pathMeasure.getSegment(newStart, newEnd, trimmedPath, true);
            if (newEnd > length) {
                extraPath.reset();
                // The range ran past the end. Example: 80 to 120 on length 100, where the first
                // segment gave 80 to 100 and this adds 0 to 20.
                pathMeasure.getSegment(0.0f, newEnd % length, extraPath, true);
                trimmedPath.addPath(extraPath);
            } else if (newStart < 0.0f) {
                extraPath.reset();
                // The range starts before the origin. Example: -10 to 30, where the first segment
                // gave 0 to 30 and this adds 90 to 100.
                pathMeasure.getSegment(newStart + length, length, extraPath, true);
                trimmedPath.addPath(extraPath);
            }
            // The result replaces the caller's path in place; the scratch path stays with the
            // thread for reuse.
            path.set(trimmedPath);
        }
    }

    /**
     * Runtime exceptions from close still propagate; only checked exceptions are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static float getSystemDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Same size returns the input untouched. Otherwise the input is recycled after scaling, so
     * callers must switch to the returned bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return scaledBitmap;
    }

    public static void saveLayerClipped(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
    }
}
