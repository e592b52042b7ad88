/*
 * Holds one fixed set of image request defaults: a file system, coroutine contexts for
 * interceptors, fetchers and decoders, three cache policies, placeholder, error and fallback
 * factories, precision and extras, plus the fixed size resolver and scale. It is a plain class
 * rather than a data class, so equals, hashCode and toString are written by hand and each cover
 * the same fourteen properties. A property added to the class has to be added to equals and
 * hashCode together, or equal instances could hash differently.
 */
package valvovia

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.SizeResolver
import kotlinx.coroutines.Dispatchers
import okio.FileSystem

/** The image factory of the defaults: no image. */
private val EmptyImageFactory: (Any?) -> Any? = { null }

/**
 * Fetching and decoding default to Dispatchers.IO. Interceptors get EmptyCoroutineContext,
 * which adds nothing to the context it joins.
 */
class Defaults(
    val fileSystem: FileSystem = FileSystem.SYSTEM,
    val interceptorContext: CoroutineContext = EmptyCoroutineContext,
    val fetcherContext: CoroutineContext = Dispatchers.IO,
    val decoderContext: CoroutineContext = Dispatchers.IO,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val placeholderFactory: (Any?) -> Any? = EmptyImageFactory,
    val errorFactory: (Any?) -> Any? = EmptyImageFactory,
    val fallbackFactory: (Any?) -> Any? = EmptyImageFactory,
    val precision: Precision = Precision.EXACT,
    val extras: Extras = Extras.EMPTY
) {
    /**
     * sizeResolver and scale are not constructor parameters, so every instance holds
     * SizeResolver.ORIGINAL and Scale.FIT.
     */
    val sizeResolver: SizeResolver = SizeResolver.ORIGINAL

    val scale: Scale = Scale.FIT

    /**
     * Every property is compared with ==, the three factories included. Two instances built
     * without factory arguments share the single EmptyImageFactory object, so they match on all
     * three factories.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Defaults) return false
        return fileSystem == other.fileSystem && interceptorContext == other.interceptorContext
                && fetcherContext == other.fetcherContext && decoderContext == other.decoderContext
                && memoryCachePolicy == other.memoryCachePolicy && diskCachePolicy == other.diskCachePolicy
                && networkCachePolicy == other.networkCachePolicy && placeholderFactory == other.placeholderFactory
                && errorFactory == other.errorFactory && fallbackFactory == other.fallbackFactory
                && sizeResolver == other.sizeResolver && scale == other.scale && precision == other.precision
                && extras == other.extras
    }

    /**
     * Folds the same fourteen properties in the same order as equals, multiplying by 31 before
     * each one. Instances that are equal therefore hash alike, as long as each property's own
     * hashCode agrees with its equals.
     */
    override fun hashCode(): Int {
        var result = fileSystem.hashCode()
        result = 31 * result + interceptorContext.hashCode()
        result = 31 * result + fetcherContext.hashCode()
        result = 31 * result + decoderContext.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    /**
     * The three contexts are labelled interceptorCoroutineContext, fetcherCoroutineContext and
     * decoderCoroutineContext, which are not the property names. Anything matching on this text
     * sees those labels.
     */
    override fun toString(): String {
        return "Defaults(fileSystem=$fileSystem, interceptorCoroutineContext=$interceptorContext, fetcherCoroutineContext=$fetcherContext" +
                ", decoderCoroutineContext=$decoderContext, memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy" +
                ", networkCachePolicy=$networkCachePolicy, placeholderFactory=$placeholderFactory, errorFactory=$errorFactory" +
                ", fallbackFactory=$fallbackFactory, sizeResolver=$sizeResolver, scale=$scale, precision=$precision, extras=" +
                "$extras)"
    }

    companion object {
        @JvmField val DEFAULT = Defaults()
    }
}
