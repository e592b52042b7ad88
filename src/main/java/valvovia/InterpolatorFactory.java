/*
 * Turns two cubic Bezier control points into an Android Interpolator and caches the result under a
 * hash of the adjusted coordinates in a shared weak cache. parseKeyframe reads a JSON keyframe
 * object into a KeyframeModel whose easing comes from those control points. It builds one
 * interpolator for the whole value, or separate x and y interpolators when the points are given
 * per axis, and otherwise falls back to linear easing. The cache is guarded by the class lock, and
 * an entry stops being served once its interpolator is garbage-collected.
 */
package valvovia;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class InterpolatorFactory {
    /**
     * Created lazily under the class lock on first use; it stores weak references, so cached
     * interpolators can still be reclaimed.
     */
    public static WeakCache interpolatorCache;
    /**
     * Shared default easing for keyframes that are held or that lack a complete set of control
     * points.
     */
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
    /**
     * Field-name tables passed to reader.r; the returned index selects the switch case, and any
     * index outside the listed cases goes to the default branch, which skips the value.
     */
    public static final TaggedHolder NAMES_EIGHT = TaggedHolder.encodeJsonStrings("", "", "", "", "", "", "", "");
    public static final TaggedHolder NAMES_TWO = TaggedHolder.encodeJsonStrings("", "");

    public static Interpolator createInterpolator(PointF first, PointF second) {
        // Each coordinate is written back through PointMath.clampFloat, with bounds -1 to 1 for x
        // and -100 to 100 for y. The caller's PointF objects are therefore modified in place.
        first.x = PointMath.clampFloat(first.x, -1.0f, 1.0f);
        first.y = PointMath.clampFloat(first.y, -100.0f, 100.0f);
        second.x = PointMath.clampFloat(second.x, -1.0f, 1.0f);
        second.y = PointMath.clampFloat(second.y, -100.0f, 100.0f);
        float firstX = first.x;
        float firstY = first.y;
        float secondX = second.x;
        float secondY = second.y;
        Matrix matrix = GraphicsUtils.identityMatrix;
        // Starts at 17 and folds in only the nonzero coordinates, truncating to int after each
        // step. For points (0.25, 0.1) and (0.25, 1.0): 0.25*527 gives 131, then 131*31*0.1 gives
        // 406, then 406*31*0.25 gives 3146, then 3146*31*1.0 gives 97526.
        int hash = 17;
        if (firstX != 0.0f) {
            hash = (int) (firstX * 527);
        }
        if (firstY != 0.0f) {
            hash = (int) (hash * 31 * firstY);
        }
        if (secondX != 0.0f) {
            hash = (int) (hash * 31 * secondX);
        }
        if (secondY != 0.0f) {
            hash = (int) (hash * 31 * secondY);
        }
        TypeLock typeLock = LockHolder.a;
        WeakReference weakReference;
        // Lookup and lazy creation run under the class lock, the same lock the insert below takes.
        synchronized (InterpolatorFactory.class) {
            WeakCache weakCache = interpolatorCache;
            if (weakCache == null) {
                weakCache = new WeakCache(0);
                interpolatorCache = weakCache;
            }
            weakReference = (WeakReference) CacheLookup.o(weakCache, hash);
        }
        // A missing entry and a reference whose interpolator has been collected both fall through
        // to building a new interpolator.
        Interpolator interpolator = weakReference == null ? null : (Interpolator) weakReference.get();
        if (weakReference != null && interpolator != null) {
            return interpolator;
        }
        // PathInterpolator can reject control points with IllegalArgumentException. The loop-back
        // case is retried with x1 capped at 1 and x2 raised to at least 0, and any other rejection
        // falls back to linear easing. A failure of the retry itself is not caught here.
        try {
            interpolator = new PathInterpolator(first.x, first.y, second.x, second.y);
        } catch (IllegalArgumentException e) {
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                interpolator = new PathInterpolator(Math.min(first.x, 1.0f), first.y, Math.max(second.x, 0.0f), second.y);
            } else {
                interpolator = new LinearInterpolator();
            }
        }
        TypeLock cacheLock = LockHolder.a;
        // An ArrayIndexOutOfBoundsException from the insert is swallowed, so the interpolator is
        // still returned, just without being cached.
        try {
            WeakReference newReference = new WeakReference(interpolator);
            synchronized (InterpolatorFactory.class) {
                interpolatorCache.b(hash, newReference);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return interpolator;
    }

    /**
     * Reads in one of three ways. Nested with split reads an object that may hold per-axis control
     * points, nested alone reads an object with single control points, and otherwise the whole
     * value goes to valueParser. In the object paths the reader is left just past the closing
     * brace of the keyframe.
     */
    public static KeyframeModel parseKeyframe(com.airbnb.lottie.parser.moshi.a reader, nt8 composition, float scale, cwf valueParser, boolean isNested, boolean isSplit) throws IOException {
        LinearInterpolator linear = LINEAR;
        if (isNested && isSplit) {
            reader.beginObject();
            PointF yControlPoint2 = null;
            PointF spatialInTangent = null;
            PointF spatialOutTangent = null;
            boolean hold = false;
            PointF controlPoint1 = null;
            PointF controlPoint2 = null;
            PointF xControlPoint1 = null;
            Object startValue = null;
            PointF yControlPoint1 = null;
            PointF xControlPoint2 = null;
            float time = 0.0f;
            Object endValue = null;
            while (reader.hasNext()) {
                // The index chooses the storage: 0 is the time, 1 and 2 are the start and end
                // values, 3 and 4 are the control points, 5 is the hold flag, and 6 and 7 are the
                // tangents. Control points are read at scale 1, while the tangents use the given
                // scale.
                switch (reader.r(NAMES_EIGHT)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.E(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.E(reader, scale);
                        break;
                    case 3:
                        // An object here gives per-axis control points; anything else is read as
                        // one shared point.
                        if (reader.o() == JsonToken2.BEGIN_OBJECT) {
                            reader.beginObject();
                            float firstX = 0.0f;
                            float firstY = 0.0f;
                            float secondX = 0.0f;
                            float secondY = 0.0f;
                            while (reader.hasNext()) {
                                // Index 0 carries the x coordinates and index 1 the y coordinates.
                                // Each is either a single number used for both points or an array
                                // of one or two numbers. For example, x [0.2, 0.4] with y 0.7
                                // gives xControlPoint1 (0.2, 0.7) and yControlPoint1 (0.4, 0.7).
                                int r = reader.r(NAMES_TWO);
                                if (r != 0) {
                                    if (r != 1) {
                                        reader.skipValue();
                                    } else if (reader.o() == JsonToken2.NUMBER) {
                                        secondY = (float) reader.nextDouble();
                                        firstY = secondY;
                                    } else {
                                        reader.beginArray();
                                        firstY = (float) reader.nextDouble();
                                        if (reader.o() == JsonToken2.NUMBER) {
                                            secondY = (float) reader.nextDouble();
                                        } else {
                                            secondY = firstY;
                                        }
                                        reader.endArray();
                                    }
                                } else if (reader.o() == JsonToken2.NUMBER) {
                                    secondX = (float) reader.nextDouble();
                                    firstX = secondX;
                                } else {
                                    reader.beginArray();
                                    firstX = (float) reader.nextDouble();
                                    if (reader.o() == JsonToken2.NUMBER) {
                                        secondX = (float) reader.nextDouble();
                                    } else {
                                        secondX = firstX;
                                    }
                                    reader.endArray();
                                }
                            }
                            // The first array entries form the x-axis point and the second entries
                            // the y-axis point; a coordinate that never appears stays 0.
                            xControlPoint1 = new PointF(firstX, firstY);
                            yControlPoint1 = new PointF(secondX, secondY);
                            reader.endObject();
                        } else {
                            controlPoint1 = JsonValueParser.parsePoint(reader, 1.0f);
                        }
                        break;
                    case 4:
                        // Same per-axis parsing as case 3, producing the second control point for
                        // each axis.
                        if (reader.o() == JsonToken2.BEGIN_OBJECT) {
                            reader.beginObject();
                            float firstX = 0.0f;
                            float firstY = 0.0f;
                            float secondX = 0.0f;
                            float secondY = 0.0f;
                            while (reader.hasNext()) {
                                int r = reader.r(NAMES_TWO);
                                if (r != 0) {
                                    if (r != 1) {
                                        reader.skipValue();
                                    } else if (reader.o() == JsonToken2.NUMBER) {
                                        secondY = (float) reader.nextDouble();
                                        firstY = secondY;
                                    } else {
                                        reader.beginArray();
                                        firstY = (float) reader.nextDouble();
                                        if (reader.o() == JsonToken2.NUMBER) {
                                            secondY = (float) reader.nextDouble();
                                        } else {
                                            secondY = firstY;
                                        }
                                        reader.endArray();
                                    }
                                } else if (reader.o() == JsonToken2.NUMBER) {
                                    secondX = (float) reader.nextDouble();
                                    firstX = secondX;
                                } else {
                                    reader.beginArray();
                                    firstX = (float) reader.nextDouble();
                                    if (reader.o() == JsonToken2.NUMBER) {
                                        secondX = (float) reader.nextDouble();
                                    } else {
                                        secondX = firstX;
                                    }
                                    reader.endArray();
                                }
                            }
                            xControlPoint2 = new PointF(firstX, firstY);
                            yControlPoint2 = new PointF(secondX, secondY);
                            reader.endObject();
                        } else {
                            controlPoint2 = JsonValueParser.parsePoint(reader, 1.0f);
                        }
                        break;
                    case 5:
                        // Only the integer 1 sets hold; 0 or any other value leaves it false.
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        spatialInTangent = JsonValueParser.parsePoint(reader, scale);
                        break;
                    case 7:
                        spatialOutTangent = JsonValueParser.parsePoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Starts as linear, so a keyframe that is held or ends up with no usable control
            // points still has easing.
            Interpolator interpolator = linear;
            reader.endObject();
            Interpolator xInterpolator;
            Interpolator yInterpolator;
            // Hold takes precedence: the end value becomes the start value and easing stays
            // linear. Shared control points come next and win over per-axis ones when both exist.
            // The per-axis path needs all four points, or easing stays linear.
            if (hold) {
                endValue = startValue;
                xInterpolator = null;
                yInterpolator = null;
            } else if (controlPoint1 != null && controlPoint2 != null) {
                interpolator = createInterpolator(controlPoint1, controlPoint2);
                xInterpolator = null;
                yInterpolator = null;
            } else if (xControlPoint1 != null && yControlPoint1 != null && xControlPoint2 != null && yControlPoint2 != null) {
                xInterpolator = createInterpolator(xControlPoint1, xControlPoint2);
                yInterpolator = createInterpolator(yControlPoint1, yControlPoint2);
                interpolator = null;
            } else {
                xInterpolator = null;
                yInterpolator = null;
            }
            KeyframeModel keyframeModel;
            // Per-axis easing is used only when both axis interpolators were built; otherwise the
            // single interpolator, possibly linear, is passed with a null final argument.
            if (xInterpolator != null && yInterpolator != null) {
                keyframeModel = new KeyframeModel(composition, startValue, endValue, xInterpolator, yInterpolator, time);
            } else {
                keyframeModel = new KeyframeModel(composition, startValue, endValue, interpolator, time, null);
            }
            // Tangents are assigned after construction and stay null when the object did not
            // contain them.
            keyframeModel.o = spatialInTangent;
            keyframeModel.p = spatialOutTangent;
            return keyframeModel;
        }
        // Uses the same field table, but control points are always read through
        // JsonValueParser.parsePoint, with no per-axis form.
        if (isNested) {
            reader.beginObject();
            PointF controlPoint2 = null;
            PointF spatialInTangent = null;
            PointF spatialOutTangent = null;
            PointF controlPoint1 = null;
            boolean hold = false;
            Object startValue = null;
            float time = 0.0f;
            Object endValue = null;
            while (reader.hasNext()) {
                switch (reader.r(NAMES_EIGHT)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.E(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.E(reader, scale);
                        break;
                    case 3:
                        controlPoint1 = JsonValueParser.parsePoint(reader, 1.0f);
                        break;
                    case 4:
                        controlPoint2 = JsonValueParser.parsePoint(reader, 1.0f);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        spatialInTangent = JsonValueParser.parsePoint(reader, scale);
                        break;
                    case 7:
                        spatialOutTangent = JsonValueParser.parsePoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Interpolator interpolator;
            // Hold forces the end value to equal the start value with linear easing; a missing
            // control point also leaves linear easing.
            if (hold) {
                endValue = startValue;
                interpolator = linear;
            } else if (controlPoint1 != null && controlPoint2 != null) {
                interpolator = createInterpolator(controlPoint1, controlPoint2);
            } else {
                interpolator = linear;
            }
            KeyframeModel keyframeModel2 = new KeyframeModel(composition, startValue, endValue, interpolator, time, null);
            keyframeModel2.o = spatialInTangent;
            keyframeModel2.p = spatialOutTangent;
            return keyframeModel2;
        }
        // Not nested: the reader holds only the value, which is parsed directly, and no time,
        // control point or hold fields are read.
        return new KeyframeModel(valueParser.E(reader, scale));
    }
}
