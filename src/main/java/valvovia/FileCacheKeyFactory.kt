/*
 * Builds cache keys for local file URIs by appending the file's last-modified time, so a changed
 * file gets a new key. Every other URI, or a file when the option is off, gets null.
 */
package valvovia

import okio.Path.Companion.toPath
import coil3.Uri
import coil3.filePath
import coil3.key.Keyer
import coil3.pathSegments
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey

class FileCacheKeyFactory : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        val borderState = data
        // Only scheme-less or file URIs with a path qualify. File URIs whose first segment is
        // android_asset are excluded on the next line.
        if ((borderState.scheme == null || borderState.scheme == "file") && borderState.path != null) {
            if (borderState.scheme != "file" || borderState.pathSegments.firstOrNull() != "android_asset") {
                if (options.addLastModifiedToFileCacheKey) {
                    val longAttr = borderState.filePath
                    if (longAttr != null) {
                        val longAttr2 = options.fileSystem.metadata(longAttr.toPath()).lastModifiedAtMillis
                        return borderState.toString() + '-' + longAttr2
                    }
                }
            }
        }
        return null
    }

}
