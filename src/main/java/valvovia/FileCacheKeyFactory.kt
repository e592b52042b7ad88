package valvovia

import okio.Path.Companion.toPath
import androidx.media3.datasource.cache.CacheKeyFactory

class FileCacheKeyFactory : CacheKeyFactory {

    override fun createCacheKey(data: Any, options: RequestOptions): String? {
        val borderState = data as FileEntry
        // Only local files qualify: the scheme is absent or "file", and a path is present.
        if ((borderState.scheme == null || borderState.scheme == "file") && borderState.path != null) {
            BitmapConfigs.supported

            // Files under android_asset get no key.
            if (borderState.scheme != "file" || FileEntryUtils.pathSegments(borderState).firstOrNull() != "android_asset") {
                // With appendLastModified set, the key ends in the modification time, e.g.
                // "<entry>-12345", so editing the file changes the key.
                if (OptionExtras.getExtra(options, CacheKeyOptions.appendLastModified) as Boolean) {
                    val longAttr = FileEntryUtils.filePath(borderState)
                    if (longAttr != null) {
                        val longAttr2 = options.fileSystem.metadata(longAttr.toPath()).lastModifiedAtMillis
                        return borderState.toString() + '-' + longAttr2
                    }
                }
            }
        }
        // null means no cache key is produced.
        return null
    }

}
