/*
 * Holds the outcome of a successful coil3 image load: the decoded Image, the ImageRequest that
 * produced it, its DataSource, optional memory and disk cache keys, and two flags. All seven
 * values are set once by the constructor. equals compares all seven, and hashCode folds the same
 * seven with multiplier 31, so equal results hash alike.
 */
package valvovia

import coil3.Image
import coil3.decode.DataSource
import coil3.request.ImageRequest

public class SuccessResult2 : ImageResult {
    public override val image: Image
    public override val request: ImageRequest
    public val dataSource: DataSource
    public val memoryCacheKey: CacheKey?
    public val diskCacheKey: String?
    public val isSampled: Boolean
    public val isPlaceholderCached: Boolean
    /**
     * Each property is compared with its own equals, and null keys match only null keys.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult2) return false
        if (image != other.image) return false
        if (request != other.request) return false
        if (dataSource != other.dataSource) return false
        if (memoryCacheKey != other.memoryCacheKey) return false
        if (diskCacheKey != other.diskCacheKey) return false
        if (isSampled != other.isSampled) return false
        if (isPlaceholderCached != other.isPlaceholderCached) return false
        return true
    }
    public override fun hashCode(): Int {
        var result: Int = image.hashCode()
        result = ((result * 31) + request.hashCode())
        result = ((result * 31) + dataSource.hashCode())
        // A null key contributes 0.hashCode(), which is 0, so a null key adds nothing after the
        // multiply. The Boolean flags below add 1231 for true and 1237 for false.
        result = ((result * 31) + (memoryCacheKey ?: 0).hashCode())
        result = ((result * 31) + (diskCacheKey ?: 0).hashCode())
        result = ((result * 31) + isSampled.hashCode())
        result = ((result * 31) + isPlaceholderCached.hashCode())
        return result
    }
    public override fun toString(): String {
        return "SuccessResult(image=${image}, request=${request}, dataSource=${dataSource}, memoryCacheKey=${memoryCacheKey}, diskCacheKey=${diskCacheKey}, isSampled=${isSampled}, isPlaceholderCached=${isPlaceholderCached})"
    }
    public constructor(
            image: Image,
            request: ImageRequest,
            dataSource: DataSource,
            memoryCacheKey: CacheKey?,
            diskCacheKey: String?,
            isSampled: Boolean,
            isPlaceholderCached: Boolean
    ) {
        this.image = image
        this.request = request
        this.dataSource = dataSource
        this.memoryCacheKey = memoryCacheKey
        this.diskCacheKey = diskCacheKey
        this.isSampled = isSampled
        this.isPlaceholderCached = isPlaceholderCached
    }
}
