/*
 * Runs one of many small actions chosen by an integer selector, casting the stored payload to the
 * type that action expects; a payload of the wrong type fails the cast with ClassCastException.
 * Most branches are short: they run callbacks, build parameter maps for channel, content and
 * collection entries, build error states from string resources, or create input-method objects.
 * Branch 3 decodes a bitmap in stages: a bounds-only pass, an optional EXIF orientation read,
 * config and sampling choices, the full decode, then a flip or rotation onto a new bitmap. Branch
 * 19 lazily creates a bitmap pool and stores it on its payload, and branch 23 sizes a memory cache
 * from the device memory class.
 */
package valvovia

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel
import kotlin.Pair
import kotlin.Unit
import okio.buffer
import com.belroro.compose.watching.ActionHolder

/**
 * Each instance is fixed to one selector and payload, and invoke() can be called repeatedly; any
 * selector outside 0 to 27 falls through to the last branch, which expects a ScopeHolder.
 */
public class LambdaDispatch(public val selector: Int, public val payload: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                CallbackDispatcher.dispatch(payload as CallbackTarget)
                return Unit
            }
            1 -> return (payload as ValueFactory).create()
            2 -> {
                // The provider is looked up by class and invoked; the !! throws if the holder has
                // no context.
                val holder = (payload as ProviderModule).provider(AppContextHolder::class).invoke() as AppContextHolder
                return holder.context?.applicationContext!!
            }
            3 -> {
                val mediaLoadData = payload as BitmapStreamDecoder
                val options = BitmapFactory.Options()
                val imageOptions = mediaLoadData.options
                val rawSource = mediaLoadData.input.source()
                // The wrapper records read failures in its error field, and that field is checked
                // and rethrown after each decode pass, so a failed read is reported as its own
                // error rather than only as a missing bitmap.
                val imageSource = ErrorTrackingSource(rawSource)
                val bufferedSource = imageSource.buffer()
                options.inJustDecodeBounds = true
                // The bounds-only pass reads through a peek, so the buffered bytes are not
                // consumed and the full decode below still starts at the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                imageSource.error?.let { throw it }
                options.inJustDecodeBounds = false
                val paint = DecoderDefaults.paint
                val outMimeType = options.outMimeType
                // Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF; a null MIME type in that
                // mode means no EXIF read, and any other mode always reads.
                val shouldReadExifData = when (mediaLoadData.exifPolicy.mode) {
                    0 -> outMimeType != null && (
                        outMimeType == "image/jpeg" ||
                        outMimeType == "image/webp" ||
                        outMimeType == "image/heic" ||
                        outMimeType == "image/heif"
                    )
                    else -> true
                }
                val exifOrientationMetadata = if (shouldReadExifData) {
                    val exifEnabled = ExifReader.enabled
                    // A fresh peek starts again at the beginning of the buffered data, so this
                    // read does not disturb the full decode.
                    val exifReader = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                    val orientation = exifReader.orientation()
                    // Orientations 2, 4, 5 and 7 are the mirrored ones
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(flipped, exifReader.rotationDegrees())
                } else {
                    ExifData.NONE
                }
                val rotationDegrees = exifOrientationMetadata.rotationDegrees
                val isFlipped = exifOrientationMetadata.isFlipped
                imageSource.error?.let { throw it }
                options.inMutable = false
                val colorSpaceKey = BitmapKeys.colorSpace
                val config = imageOptions.extra(colorSpaceKey) as ColorSpace?
                val context = imageOptions.context
                if (config != null) {
                    options.inPreferredColorSpace = imageOptions.extra(colorSpaceKey) as ColorSpace
                }
                // This extra must hold a non-null Boolean or the cast throws.
                options.inPremultiplied = imageOptions.extra(BitmapKeys.premultiplied) as Boolean
                var config2 = imageOptions.extra(BitmapKeys.bitmapConfig) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config2 == null || config2 == Bitmap.Config.HARDWARE)) {
                    config2 = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is used only when allowed, when the config is ARGB_8888 and when the
                // source is JPEG, which has no alpha channel.
                if (imageOptions.extra(BitmapKeys.allowRgb565) as Boolean && config2 == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config2 = Bitmap.Config.RGB_565
                }
                // A source whose natural config is RGBA_F16 keeps F16 unless a HARDWARE bitmap was
                // asked for.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config2 != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config2
                }
                val outWidth = options.outWidth
                // Unknown or invalid bounds skip both sampling and density scaling.
                if (outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // For a 90 or 270 degree rotation the sides are swapped so the target size
                    // applies to the image as displayed; for example, a 4000x3000 source rotated
                    // by 90 is sized as 3000x4000.
                    val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) options.outHeight else outWidth
                    val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else options.outHeight
                    val scaleMode = imageOptions.scale
                    // Width in the high 32 bits, height in the low 32 bits
                    val packedSize = DstSizes.compute(srcWidth, srcHeight, imageOptions.size, scaleMode, imageOptions.extra(SizeKeys.maxSize) as TargetSize)
                    // Example: a packed value of (1000L shl 32) or 750 unpacks to a width of 1000
                    // and a height of 750.
                    val dstWidth = (packedSize shr 32).toInt()
                    val dstHeight = (packedSize and 0xFFFFFFFFL).toInt()
                    // Each integer ratio is rounded down to a power of two. Example: a 4000x3000
                    // source with a 1000x1000 target gives 4 and 2 (3 rounds down to 2); FILL
                    // takes 2, so both sides stay at or above the target, and FIT takes 4.
                    val highestOneBit = Integer.highestOneBit(srcWidth / dstWidth)
                    val highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight)
                    val sampleSize = when (scaleMode) {
                        ScaleMode.FILL -> {
                            Math.min(highestOneBit, highestOneBit2)
                        }
                        ScaleMode.FIT -> {
                            Math.max(highestOneBit, highestOneBit2)
                        }
                    }
                    // A ratio below 1 gives 0 here, so the sample size is raised to at least 1.
                    val clampedSampleSize = sampleSize.coerceAtLeast(1)
                    options.inSampleSize = clampedSampleSize
                    val sampledWidth = srcWidth / clampedSampleSize.toDouble()
                    val sampledHeight = srcHeight / clampedSampleSize.toDouble()
                    // Continuing the example: FILL samples to 2000x1500, the scales are 0.5 and
                    // 0.667, and the larger one is taken, giving about 1333x1000, which covers the
                    // target. FIT samples to 1000x750, the scales are 1.0 and 1.333, and taking
                    // 1.0 means no scaling.
                    val widthScale = dstWidth / sampledWidth
                    val heightScale = dstHeight / sampledHeight
                    val scale = when (scaleMode) {
                        ScaleMode.FILL -> {
                            Math.max(widthScale, heightScale)
                        }
                        ScaleMode.FIT -> {
                            Math.min(widthScale, heightScale)
                        }
                    }
                    // With INEXACT precision the image is never scaled up.
                    val finalScale = if (imageOptions.precision == Precision.INEXACT && scale > 1.0) 1.0 else scale
                    val isIdentity = finalScale == 1.0
                    options.inScaled = !isIdentity
                    if (!isIdentity) {
                        if (finalScale > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity, so one
                            // side is pinned at Int.MAX_VALUE and the other carries the scale at
                            // full precision; for example, 0.5 gives a target density of about
                            // 1073741824.
                            options.inDensity = MathCompat.roundToInt(2.147483647E9 / finalScale)
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = MathCompat.roundToInt(2.147483647E9 * finalScale)
                        }
                    }
                }
                var bitmap = try {
                    // The full decode reads the buffered stream from its start; if it throws, the
                    // source is closed with that throwable and the throwable is rethrown.
                    BitmapFactory.decodeStream(bufferedSource.inputStream(), null, options)
                } catch (th: Throwable) {
                    Closeables.closeFinally(bufferedSource, th)
                    throw th
                }
                bufferedSource.close()
                // A read error recorded during the full decode is rethrown even when a bitmap was
                // returned.
                imageSource.error?.let { throw it }
                var drawResult: DecodeResult? = null
                if (bitmap != null) {
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                    if (isFlipped || rotationDegrees > 0) {
                        // The flip and the rotation are both about the center, and the mapped
                        // bounds are then moved back to the origin. Example: 400x300 rotated 90
                        // about (200,150) maps to left 50 and top -50, so it is translated by
                        // (-50, 50) onto a 300x400 target.
                        val matrix = Matrix()
                        val centerX = bitmap.getWidth() / 2.0f
                        val centerY = bitmap.getHeight() / 2.0f
                        if (isFlipped) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                        }
                        val width = bitmap.getWidth().toFloat()
                        val height = bitmap.getHeight().toFloat()
                        val rotated = RectF(0.0f, 0.0f, width, height)
                        matrix.mapRect(rotated)
                        val left = rotated.left
                        if (!(left == 0.0f && rotated.top == 0.0f)) {
                            matrix.postTranslate(-left, -rotated.top)
                        }
                        // Only 90 and 270 degrees swap the target sides; a flip alone or a 180
                        // degree turn keeps them.
                        val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                            Bitmap.createBitmap(
                                bitmap.getWidth(),
                                bitmap.getHeight(),
                                bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmap.getHeight(),
                                bitmap.getWidth(),
                                bitmap.getConfig() ?: Bitmap.Config.ARGB_8888
                            )
                        }
                        Canvas(transformed).drawBitmap(bitmap, matrix, paint)
                        // After drawing, the source bitmap is recycled and only the transformed
                        // copy is kept.
                        bitmap.recycle()
                        bitmap = transformed
                    }
                    val resources = context.getResources()
                    val transformed = ImageAdapters.asImage(BitmapDrawable(resources, bitmap))
                    // The result is marked sampled when either subsampling or density scaling took
                    // place.
                    val isSampled = options.inSampleSize > 1 || options.inScaled
                    drawResult = DecodeResult(transformed, isSampled)
                } else {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                return drawResult
            }
            4 -> return payload as ResolvedValue
            5 -> {
                val keyInfo = payload as ConfigLoader
                // If loading fails, the result is null; the throwable is passed on only when the
                // REPORTING setting reads 0.
                return try {
                    ConfigSnapshot.load(keyInfo.request, DefaultLoadMode).getResult() as ConfigSnapshot
                } catch (th2: Throwable) {
                    val settings = keyInfo.settings
                    if (SettingsReader.shared.readInt(settings.settingsId, SettingKey.REPORTING) == 0) {
                        io.sentry.z4.a(th2)
                    }
                    null
                }
            }
            6 -> {
                val key = payload as CollectionItem
                val trackingVersion = CollectionTracking.version
                val entry = key as CollectionEntry
                return ParamMaps.of(
                    Pair("collectionId", entry.collection.id),
                    Pair("index", entry.index)
                )
            }
            7 -> {
                val playbackQueue = payload as PlaceholderRow
                // An empty list yields 6 rather than 0; otherwise the item count is returned, so
                // three items give 3.
                return if (playbackQueue.items.isEmpty()) 6 else playbackQueue.items.size
            }
            8 -> {
                val currentItem = payload as ChannelItem
                val entry = currentItem as ChannelEntry
                val channel = entry.channel
                // The map is copied into a mutable LinkedHashMap so that index can be added after
                // construction.
                val params = LinkedHashMap<Any?, Any?>(
                    ParamMaps.of(
                        Pair("channelId", channel.id),
                        Pair("channelType", channel.info.type)
                    )
                )
                params["index"] = entry.index
                return params
            }
            9 -> {
                val tvViewModel = payload as ChannelTvViewModel
                // The error code is left null and the type is set to Overlay.
                val errorText = (tvViewModel.strings as ResourceStringProvider).getString(com.belroro.R.string.content_error_not_found_title)
                val params = LinkedHashMap<Any?, Any?>(
                    ParamMaps.of(
                        Pair("errorCode", null),
                        Pair("errorText", errorText)
                    )
                )
                params["errorType"] = ErrorPresentation.Overlay
                return params
            }
            10 -> {
                val currentChannel = payload as ChannelSlot
                val entry = currentChannel as ChannelSlotEntry
                val params = LinkedHashMap<Any?, Any?>(
                    ParamMaps.of(
                        Pair("channelId", entry.channelId),
                        Pair("channelType", entry.channelType)
                    )
                )
                params["index"] = entry.index
                return params
            }
            11 -> {
                val currentResource = payload as ContentItem
                val entry = currentResource as ContentEntry
                return ParamMaps.of(
                    Pair("contentId", entry.content.id),
                    Pair("index", entry.index)
                )
            }
            12 -> {
                (payload as ActionHolder).onAction?.invoke()
                // This returns true whether or not onAction was set.
                return true
            }
            13 -> return mapOf(payload as Pair<*, *>)
            // ":memory:" is SQLite's name for a database held only in memory.
            14 -> return (payload as DatabaseOpener).open(":memory:")
            15 -> {
                // Unlike branch 16, this uses an undefined action, the home button text, the
                // extended description and a full-screen presentation.
                val retryModel = payload as HomeErrorModel
                val action = ErrorAction.Undefined
                val buttonText = (retryModel.strings as ResourceStringProvider).getString(com.belroro.R.string.content_error_not_found_btn_home)
                return ErrorStates.create(
                    action,
                    buttonText,
                    (retryModel.strings as ResourceStringProvider).getString(com.belroro.R.string.content_error_not_found_desc_ext),
                    ErrorPresentation.FullScreen
                )
            }
            16 -> {
                val backModel = payload as BackErrorModel
                // Unlike branch 15, this uses a back action, the back button text, the short
                // description and an overlay presentation.
                val action = ErrorAction.Back
                val buttonText = (backModel.strings as ResourceStringProvider).getString(com.belroro.R.string.content_error_not_found_btn_back)
                return ErrorStates.create(
                    action,
                    buttonText,
                    (backModel.strings as ResourceStringProvider).getString(com.belroro.R.string.content_error_not_found_desc),
                    ErrorPresentation.Overlay
                )
            }
            17 -> return (payload as ComputedValue).compute()
            18 -> {
                val pagerState = payload as PagerController
                return PagerOffset(pagerState, 0.0f)
            }
            19 -> {
                val lazyDelegate = payload as PoolHolder
                // The first call builds the pool from the Context supplied by the first
                // ProviderModule in modules and stores it; later calls return the stored pool. If
                // no ProviderModule is present, first throws NoSuchElementException.
                val pool = lazyDelegate.pool
                if (pool == null) {
                    val module = lazyDelegate.modules.first { it is ProviderModule } as ProviderModule
                    val context = module.provider(Context::class).invoke() as Context
                    val queue = BitmapPool(context)
                    lazyDelegate.pool = queue
                    return queue
                }
                return pool
            }
            20 -> {
                (payload as CloseableHandle).close()
                return Unit
            }
            21 -> {
                (payload as PendingCallback).invoke()
                return Unit
            }
            22 -> return (payload as DeferredValue).resolve()
            23 -> {
                val context = (payload as ImageLoaderConfig).context as Context
                // The cache gets 20% of the memory class, or 15% on a low-RAM device; if the
                // lookup fails, it stays at 20%.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice()) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (0.0 <= percent && percent <= 1.0) {
                    val units = io.sentry.r2(0.toByte(), 10)
                    // If the memory class cannot be read, 256 MB is used; apps with the large-heap
                    // flag use the large memory class.
                    var memoryClassMb = 256
                    try {
                        val activityManager = context.getSystemService(ActivityManager::class.java)!!
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                        memoryClassMb = if ((context.applicationInfo.flags and 0x100000) != 0) {
                            activityManager.getLargeMemoryClass()
                        } else {
                            activityManager.getMemoryClass()
                        }
                    } catch (e: Exception) {
                    }
                    // Example: a 256 MB memory class at 0.2 gives 0.2 × 268435456 = 53687091
                    // bytes; a non-positive size selects NoCache instead.
                    val maxSize = (percent * (memoryClassMb * 1048576L)).toLong()
                    return if (maxSize > 0L) {
                        TieredMemoryCache(BoundedCache(maxSize, units), units)
                    } else {
                        TieredMemoryCache(NoCache(22, units), units)
                    }
                } else {
                    // On a percent outside [0.0, 1.0], Checks.illegalArgument is called, followed
                    // by the null return.
                    Checks.illegalArgument("percent must be in the range [0.0, 1.0].")
                }
                return null
            }
            24 -> {
                val applicationContext = payload as Context
                val configs = BitmapConfigs.all
                // The directory is created if missing and then returned; a null cache directory
                // throws.
                val cacheDir = applicationContext.getCacheDir()
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    return cacheDir
                }
                throw IllegalStateException("cacheDir == null")
                return null
            }
            25 -> {
                val viewBinding = payload as ViewRef
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the !! throws if
                // the service is absent.
                val systemService = (viewBinding.view as View).getContext().getSystemService("input_method")
                return systemService!! as InputMethodManager
            }
            26 -> return Transitions.build(payload as TransitionSource, TransitionType.SWITCH)
            27 -> {
                val crashVM = payload as InputHost
                // Passing false as the fullEditor argument creates a non-editor connection for the
                // view.
                return BaseInputConnection(crashVM.view, false)
            }
            else -> {
                // Reads owner.lazyScope.value and casts it to ResolvedScope.
                val viewModelRef = payload as ScopeHolder
                return viewModelRef.owner.lazyScope.value as ResolvedScope
            }
        }
    }
}
