package valvovia

import android.content.Context

import okio.FileSystem

data class RequestOptions(
    val context: Context,
    val size: ViewSize,
    val scale: ScaleType3,
    val precision: DecodePrecision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachingPolicy,
    val diskCachePolicy: CachingPolicy,
    val networkCachePolicy: CachingPolicy,
    val extras: RequestExtras,
) {
    /**
     * The text starts with "Options(", not the class name, and lists every field, including
     * context and fileSystem.
     */
    override fun toString(): String {
        return "Options(context=" + context + ", size=" + size + ", scale=" + scale + ", precision=" + precision +
                ", diskCacheKey=" + diskCacheKey + ", fileSystem=" + fileSystem + ", memoryCachePolicy=" +
                memoryCachePolicy + ", diskCachePolicy=" + diskCachePolicy + ", networkCachePolicy=" +
                networkCachePolicy + ", extras=" + extras + ")"
    }
}
