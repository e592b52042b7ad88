package valvovia

import android.webkit.MimeTypeMap

import java.util.Locale

import okio.Path.Companion.toPath
import okio.openZip
import coil3.Uri
import coil3.annotation.InternalCoilApi
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.util.MimeTypeMap as CoilMimeTypes

/**
 * A [Fetcher] that supports resolving assets from JAR files.
 * These URIs take the form: jar:file:<path>!<path_in_jar>
 *
 * For example: jar:file:/data/app/my.app/base.apk!/assets/static/image.jpeg
 */
internal class JarFileFetcher(
    val bitmapCacheKey: Uri,
    val context: Options
) : Fetcher {

    // coil's own extension table backs up the platform's, as coil's fetchers do.
    @OptIn(InternalCoilApi::class)
    override suspend fun fetch(): FetchResult? {
        val jarFilePath: okio.Path
        val rootInJarFilePath: okio.Path

        val data = bitmapCacheKey.path ?: ""
        // Splits at the first '!': /data/app/a.apk!/assets/x.jpg opens /data/app/a.apk and reads
        // /assets/x.jpg inside it.
        val jarDelimiterIndex = data.indexOf('!')
        if (jarDelimiterIndex != -1) {
            jarFilePath = data.substring(0, jarDelimiterIndex).toPath()
            rootInJarFilePath = data.substring(jarDelimiterIndex + 1).toPath()
        } else {
            // Without '!' there is no entry path, so it throws.
            error("Invalid jar:file URI: $bitmapCacheKey")
        }

        val fileSystem = context.fileSystem
        val zipFileSystem = fileSystem.openZip(jarFilePath)
        val source = ImageSource(rootInJarFilePath, zipFileSystem)
        // Text after the last dot; a name with no dot gives an empty string and no mime type.
        val rawExtension = rootInJarFilePath.name.substringAfterLast('.', "")
        val mimeType = if (rawExtension.isNotBlank()) {
            // ROOT locale keeps the lowercasing the same on every device language.
            val extension = rawExtension.lowercase(Locale.ROOT)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: CoilMimeTypes.getMimeTypeFromExtension(extension)
        } else null
        return SourceFetchResult(source, mimeType, DataSource.DISK)
    }
}
