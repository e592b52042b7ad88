package valvovia

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.DefaultRequestOptions
import okhttp3.Call
import okhttp3.OkHttpClient

/** Coil's cache policy, under the name its callers use. */
typealias CacheMode = CachePolicy

/**
 * Collects the settings of a Coil image loader: the request defaults, the two caches and the call
 * factory. Made from a context for a fresh loader, or from a loader to start from its settings.
 */
class ImageLoaderBuilder private constructor(private val builder: ImageLoader.Builder, var defaults: DefaultRequestOptions) {

    constructor(context: Context) : this(ImageLoader.Builder(context), DefaultRequestOptions())

    constructor(loader: ImageLoader) : this(loader.newBuilder(), loader.defaults)

    var memoryCache: Lazy<MemoryCache?>? = null

    var diskCache: Lazy<DiskCache?>? = null

    /** Makes the HTTP call factory the loader downloads with. */
    var holder: ArrangementHolder? = null

    fun build(): ImageLoader {
        val options = defaults
        builder
            .interceptorDispatcher(options.interceptorDispatcher)
            .fetcherDispatcher(options.fetcherDispatcher)
            .decoderDispatcher(options.decoderDispatcher)
            .transformationDispatcher(options.transformationDispatcher)
            .transitionFactory(options.transitionFactory)
            .precision(options.precision)
            .bitmapConfig(options.bitmapConfig)
            .allowHardware(options.allowHardware)
            .allowRgb565(options.allowRgb565)
            .memoryCachePolicy(options.memoryCachePolicy)
            .diskCachePolicy(options.diskCachePolicy)
            .networkCachePolicy(options.networkCachePolicy)
        options.placeholder?.let { builder.placeholder(it) }
        options.error?.let { builder.error(it) }
        options.fallback?.let { builder.fallback(it) }
        memoryCache?.let { cache -> builder.memoryCache { cache.value } }
        diskCache?.let { cache -> builder.diskCache { cache.value } }
        holder?.let { factory -> builder.callFactory { factory.create() } }
        return builder.build()
    }
}

/**
 * Makes one of the image loader's caches on first use: index 0 the memory cache, index 1 the disk
 * cache in the app's cache folder.
 */
class CacheFactory(private val context: Context, private val index: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (index) {
            0 -> MemoryCache.Builder(context).build()
            1 -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
            else -> throw IllegalArgumentException("Unknown cache index $index")
        }
}

/** Makes the HTTP call factory an image loader downloads with. */
class ArrangementHolder(private val index: Int) {

    fun create(): Call.Factory = OkHttpClient()
}

/** Wraps a factory into a value made on first use. */
object LazyFactory2 {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> lazy(initializer: () -> Any?): Lazy<T> = kotlin.lazy { initializer() as T }

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
