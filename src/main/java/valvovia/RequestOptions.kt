/*
 * Bundles the inputs of one Coil image request: target size, scaling, precision, disk cache key,
 * file system, the policy for each cache layer, and extras.
 */
package valvovia

import android.content.Context

import coil3.Extras
import coil3.request.CachePolicy
import coil3.size.Precision
import coil3.size.Size

import okio.FileSystem

data class RequestOptions(
    val context: Context,
    val size: Size,
    val scale: ScaleType3,
    val precision: Precision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: Extras,
) {
    /**
     * Replaces the data-class toString, labelling the output "Options" and listing every field in
     * declaration order; equals and hashCode stay generated.
     */
    override fun toString(): String {
        return "Options(context=" + context + ", size=" + size + ", scale=" + scale + ", precision=" + precision +
                ", diskCacheKey=" + diskCacheKey + ", fileSystem=" + fileSystem + ", memoryCachePolicy=" +
                memoryCachePolicy + ", diskCachePolicy=" + diskCachePolicy + ", networkCachePolicy=" +
                networkCachePolicy + ", extras=" + extras + ")"
    }
}
