package valvovia

/**
 * DiskCacheKey may be null, so callers must handle a result without a disk cache key.
 */
data class ExecuteResult(
    val image: DecodedImage,
    val isSampled: Boolean,
    val dataSource: DataSourceInfo,
    val diskCacheKey: String?
)
