/*
 * Bundles a decoded Coil image with its sampling flag, source and optional cache key.
 */
package valvovia

import coil3.Image
import coil3.decode.DataSource

data class ExecuteResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?
)
