package valvovia

import android.webkit.MimeTypeMap

import java.util.Locale

import okio.Path.Companion.toPath
import okio.openZip
import androidx.media3.datasource.DataSource

/**
 * A [ByteStreamOpener] that supports resolving assets from JAR files.
 * These URIs take the form: jar:file:<path>!<path_in_jar>
 *
 * For example: jar:file:/data/app/my.app/base.apk!/assets/static/image.jpeg
 */
internal class JarFileFetcher(
    val bitmapCacheKey: FileEntry,
    val context: RequestOptions
) : ByteStreamOpener {

    override suspend fun openStream(): ImageSource? {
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
        val source = fileSource(rootInJarFilePath, zipFileSystem)
        // Text after the last dot; a name with no dot gives an empty string and no mime type.
        val rawExtension = rootInJarFilePath.name.substringAfterLast('.', "")
        val mimeType = if (rawExtension.isNotBlank()) {
            // ROOT locale keeps the lowercasing the same on every device language.
            val extension = rawExtension.lowercase(Locale.ROOT)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: ImageContextCanvas.mimeTypes[extension]
        } else null
        return ImageSource(source, mimeType, DataSource.DISK)
    }
}
