/*
 * Runs one of many small actions behind a single zero-argument function: the integer mode picks
 * the branch, and each branch casts the captured value to the type it needs and returns a result
 * or Unit. The longest branch, mode 4, decodes an image in stages. It reads the bounds from a
 * peeked copy of the stream and decides whether to read EXIF orientation. It then picks the bitmap
 * config and works out sample size and density scaling against the requested size. Last, it
 * decodes and flips or rotates the bitmap, and errors held by the wrapping source are rethrown
 * after each read.
 */
package valvovia

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable

import androidx.savedstate.Recreator

import coil.compose.AsyncImagePainter

import com.belroro.database.analytics.internal.AnalyticsDatabase_Impl

import java.io.File
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Callable

import okio.buffer
import androidx.compose.runtime.Composer

/**
 * Shared [Function0] for many small lambdas: [allocatorMode] picks the body,
 * [captured] is the value that body works on.
 */
class DispatchingThunk(
    @JvmField val allocatorMode: Int,
    @JvmField val captured: Any?,
) : Function0<Any?> {

    /**
     * Every call reads allocatorMode again; a captured value of the wrong type for the mode fails
     * with ClassCastException at its cast.
     */
    override fun invoke(): Any? {
        return when (allocatorMode) {
            0 -> AnalyticsDaoImpl(captured as AnalyticsDatabase_Impl)
            1 -> i6h.M(captured as Array<Any?>)
            2 -> (captured as AsyncImagePainter).t.value as ma7
            3 -> captured as ow
            4 -> {
                val decoder = captured as fz0
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val imageSource = decoder.a
                // Read errors from the wrapped source show up in its b field, which is checked and
                // rethrown after each BitmapFactory pass.
                val exceptionCatchingSource = zy0(imageSource.source())
                val source = exceptionCatchingSource.buffer()
                // First pass reads only the image bounds.
                options.inJustDecodeBounds = true
                // peek() lets the bounds pass read ahead without consuming bytes, so the full
                // decode later still starts at the beginning of the image.
                BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
                val boundsError = exceptionCatchingSource.b
                if (boundsError != null) {
                    throw boundsError
                }
                // Bounds-only mode must be turned off again, or the final decode would return no
                // bitmap.
                options.inJustDecodeBounds = false
                val paint = su5.a
                val outMimeType = options.outMimeType
                val orientationPolicy = decoder.d
                val supportedMimeTypes = uu5.a
                // With RESPECT_PERFORMANCE, EXIF is read only when the bounds pass reported a MIME
                // type found in the supported set; IGNORE never reads it and RESPECT_ALL always
                // does.
                val readExif = when (orientationPolicy) {
                    ou5.RESPECT_PERFORMANCE -> outMimeType != null && supportedMimeTypes.contains(outMimeType)
                    ou5.IGNORE -> false
                    ou5.RESPECT_ALL -> true
                    else -> {
                        vjc.o()
                        return null
                    }
                }
                val exifData = if (readExif) {
                    val exifFlag = ju5.l
                    val stream = source.peek().inputStream()
                    val exifInterface = ju5(lu5(stream))
                    val orientation = exifInterface.c()
                    // EXIF orientation values 2, 4, 5 and 7 are the mirrored variants, so they set
                    // the flip flag; the rotation angle comes separately from l().
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = exifInterface.l()
                    cu5(flipped, rotation)
                } else {
                    cu5.c
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                val exifError = exceptionCatchingSource.b
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val colorSpace = decodeOptions.c
                val context = decodeOptions.a
                val size = decodeOptions.d
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.h
                var config = decodeOptions.b
                // A flip or rotation is later drawn through a Canvas, which cannot draw into a
                // hardware bitmap, so a missing or HARDWARE config becomes ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When option g is set, JPEGs that would decode as ARGB_8888 use RGB_565 instead,
                // halving memory for a format with no alpha.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val wideGamut = Bitmap.Config.RGBA_F16
                // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
                options.inPreferredConfig = if (outConfig == wideGamut && config != Bitmap.Config.HARDWARE) wideGamut else config
                val metadata = imageSource.m()
                val sampledOrScaled: Boolean
                // When metadata is a t7c and size equals i2e.c, the image is decoded at full size
                // and scaled only by density, from metadata.a to the screen density.
                if (metadata is t7c && size == i2e.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                    sampledOrScaled = false
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For a 90 or 270 degree rotation, width and height swap, so the source is
                        // compared with the target as it will be shown.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.e
                        val dstWidth = if (size == i2e.c) srcWidth else e.e(size.a, scale)
                        val dstHeight = if (size == i2e.c) srcHeight else e.e(size.b, scale)
                        // Example: a 4000x3000 source and a 1000x1000 target give 4000/1000=4 and
                        // 3000/1000=3, so the ratios are 4 and highestOneBit(3)=2; branch 1 picks
                        // 2, branch 2 picks 4.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        // Branch index for each scale value.
                        val scaleMapping = k23.`$EnumSwitchMapping$0`
                        var sampleSize = when (scaleMapping[scale.ordinal]) {
                            1 -> Math.min(widthRatio, heightRatio)
                            2 -> Math.max(widthRatio, heightRatio)
                            else -> {
                                vjc.o()
                                return null
                            }
                        }
                        // A target larger than the source makes the integer ratio 0, which is
                        // raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Continuing the example with sample 2: 1000/(4000/2)=0.5 and
                        // 1000/(3000/2)≈0.667; branch 1 takes the max, 0.667, so the 2000x1500
                        // decode scales to about 1333x1000 and still covers the target.
                        val widthMultiplier = dstWidth / (srcWidth / sample)
                        val heightMultiplier = dstHeight / (srcHeight / sample)
                        var multiplier = when (scaleMapping[scale.ordinal]) {
                            1 -> Math.max(widthMultiplier, heightMultiplier)
                            2 -> Math.min(widthMultiplier, heightMultiplier)
                            else -> {
                                vjc.o()
                                return null
                            }
                        }
                        // Option f caps the multiplier at 1.0, so the image is never enlarged past
                        // its sampled size.
                        if (decodeOptions.f && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val unscaled = multiplier == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            if (multiplier > 1.0) {
                                // Scaling is expressed as inTargetDensity/inDensity; pinning one
                                // side at Int.MAX_VALUE keeps the other, passed through d09.a,
                                // within Int range. A multiplier of 0.5 gives a target density of
                                // half of Int.MAX_VALUE.
                                options.inDensity = d09.a(Int.MAX_VALUE / multiplier)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = d09.a(Int.MAX_VALUE * multiplier)
                            }
                        }
                        sampledOrScaled = false
                    } else {
                        // When the bounds are unknown (zero or negative width or height), the
                        // image is decoded at full size with no scaling.
                        options.inSampleSize = 1
                        sampledOrScaled = false
                        options.inScaled = false
                    }
                }
                // This final pass consumes the stream, and use closes the buffered source
                // afterwards even if decoding throws.
                var bitmap: Bitmap? = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                val decodeError = exceptionCatchingSource.b
                if (decodeError != null) {
                    throw decodeError
                }
                val result: Any?
                if (bitmap != null) {
                    // The bitmap density is set to the screen density so the drawable built from
                    // these resources does not rescale it again.
                    bitmap.density = context.resources.displayMetrics.densityDpi
                    if (isFlipped || rotationDegrees > 0) {
                        val matrix = Matrix()
                        val centerX = bitmap.width / 2.0f
                        val centerY = bitmap.height / 2.0f
                        if (isFlipped) {
                            // The flip is added before the rotation, both about the bitmap centre;
                            // for mirrored orientations this order decides the final image.
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                        }
                        val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                        // Rotating about the centre can move the bounds of a non-square image into
                        // negative coordinates, so the translation brings the top-left corner back
                        // to the origin.
                        matrix.mapRect(bounds)
                        val left = bounds.left
                        if (left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(-left, -bounds.top)
                        }
                        val transformed: Bitmap
                        // Only a quarter turn swaps the output dimensions; 180 degrees or a flip
                        // alone keeps them.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            transformed = Bitmap.createBitmap(bitmap.width, bitmap.height,
                                    bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            transformed = Bitmap.createBitmap(bitmap.height, bitmap.width,
                                    bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, paint)
                        // The source bitmap is recycled once drawn, and the transformed copy
                        // replaces it.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val drawable = BitmapDrawable(context.resources, bitmap)
                    // The result is marked as sampled when sampling or density scaling was
                    // applied.
                    val sampled = if (options.inSampleSize > 1 || options.inScaled) true else sampledOrScaled
                    result = i23(drawable, sampled)
                } else {
                    // A null bitmap leads to ryg.p with an explanatory message, and this branch
                    // returns null.
                    ryg.p("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    result = null
                }
                result
            }
            5 -> (captured as Iterable<*>).iterator()
            6 -> {
                val density = (captured as af5).a()
                val preloaded = ye5.a
                density.s0(400.0f)
            }
            7 -> {
                val file = captured as File
                // Removal of the file's absolute path from n76.d is done under the lock on n76.e.
                synchronized(n76.e) {
                    n76.d.remove(file.absolutePath)
                }
                Unit
            }
            8 -> {
                (captured as ua6).a.await()
                Unit
            }
            9 -> {
                val configuration = captured as gm6
                val name = configuration.c
                val helper: SQLiteOpenHelper
                // When a name is given and flag e is set, the database file goes in the no-backup
                // files directory; otherwise c is passed unchanged, including when it is null.
                if (name != null && configuration.e) {
                    val context = configuration.b
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    helper = androidx.sqlite.db.framework.a(configuration.b, file.absolutePath, wb3(10),
                            configuration.d, configuration.f)
                } else {
                    helper = androidx.sqlite.db.framework.a(configuration.b, configuration.c, wb3(10),
                            configuration.d, configuration.f)
                }
                // Write-ahead logging is set from flag h only after the helper is built.
                helper.setWriteAheadLoggingEnabled(configuration.h)
                helper
            }
            10 -> (captured as Composer).n()
            11 -> xha.q((captured as vj2).coroutineContext)
            12 -> {
                val database = (captured as cq7).a
                // Returns false only when o() is true and s() is false; true otherwise.
                if (database.o() && !database.s()) false else true
            }
            13 -> {
                (captured as ys3).a()
                Unit
            }
            14 -> {
                val serializer = captured as jo5
                yfa.h("kotlin.Unit", kie.l, arrayOf<hzc>(), o30(18, serializer))
            }
            15 -> j5a(captured as l5a)
            16 -> {
                val holder = captured as mia
                holder.b.a(holder.c)
            }
            17 -> {
                val activity = (captured as ba).a()
                activity?.activityResultRegistry
            }
            18 -> {
                val uuid = UUID.randomUUID()
                uuid.toString()
            }
            19 -> (captured as Callable<*>).call()
            20 -> {
                (captured as Runnable).run()
                Unit
            }
            21 -> {
                val holder = captured as ekc
                val owner = holder.b
                val value = holder.e
                var result: Any? = null
                if (value != null) {
                    result = owner.f(holder, value)
                } else {
                    vjc.q("Value should be initialized")
                }
                result
            }
            22 -> {
                val provider = (captured as lkc).d
                var result: Any? = null
                if (provider != null) {
                    // The provider fills a fresh bundle, and an empty bundle yields null, so a
                    // bundle is returned only when the provider added entries.
                    val bundle = il7.l(*arrayOf<Pair<String, Any?>>())
                    provider.b(bundle)
                    if (!bundle.isEmpty) {
                        result = bundle
                    }
                }
                result
            }
            23 -> zsg.C(captured as b6g)
            24 -> {
                val owner = captured as wkc
                // A Recreator built for this owner is attached to the owner's lifecycle.
                owner.lifecycle.a(Recreator(owner))
                Unit
            }
            25 -> {
                val node = captured as ppc
                val config = t8h.k(node, rda.a) as dp?
                node.B = config
                var effect: cp? = null
                if (config != null) {
                    effect = cp(config.a, config.b, config.c, config.d)
                }
                node.C = effect
                Unit
            }
            26 -> captured
            27 -> {
                val input = captured as jzc
                vma.i(input, input.k)
            }
            28 -> {
                val statement = captured as hnb
                val sql = statement.b()
                val database = statement.b as ccc
                // a() and b() run on the database before the SQL is compiled against the writable
                // database.
                database.a()
                database.b()
                database.j().writableDatabase.compileStatement(sql)
            }
            else -> {
                (captured as mjd).t.a(w60.a)
                Unit
            }
        }
    }
}
