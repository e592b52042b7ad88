/*
 * Bundles Coil request options with a hashCode that hashes the size resolver's class rather than
 * the instance and mixes in fixed slots, while equality stays the data class comparison of all ten
 * properties.
 */
package valvovia

import android.graphics.Bitmap
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.SizeResolver
import kotlinx.coroutines.CoroutineDispatcher

data class ImageRequestSettings(
    val dispatcher: CoroutineDispatcher,
    val transformationDispatcher: CoroutineDispatcher,
    val decoderDispatcher: CoroutineDispatcher,
    val fetcherDispatcher: CoroutineDispatcher,
    val sizeResolver: SizeResolver,
    val precision: Precision,
    val bitmapConfig: Bitmap.Config,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
) {
    override fun hashCode(): Int {
        var result = dispatcher.hashCode()
        result = result * 31 + transformationDispatcher.hashCode()
        result = result * 31 + decoderDispatcher.hashCode()
        result = result * 31 + fetcherDispatcher.hashCode()
        // Resolvers of the same class hash alike, so only equals tells such settings apart.
        result = result * 31 + sizeResolver.javaClass.hashCode()
        result = result * 31 + precision.hashCode()
        result = result * 31 + bitmapConfig.hashCode()
        // Two fixed flags (true, false) and three always-null slots still take part in the hash
        result = result * 31 + true.hashCode()
        result = result * 31 + false.hashCode()
        // Equals three steps of result * 31 + 0, one per null slot; for example 2 becomes 2 *
        // 29791 = 59582.
        result = result * 31 * 31 * 31
        result = result * 31 + memoryCachePolicy.hashCode()
        result = result * 31 + diskCachePolicy.hashCode()
        result = result * 31 + networkCachePolicy.hashCode()
        return result
    }
}
