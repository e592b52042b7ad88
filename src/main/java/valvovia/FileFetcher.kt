/*
 * Serves a local file to Coil as an image: it wraps the file's path as an Okio source on the
 * system file system, takes the MIME type from the text after the last dot, and reports the data
 * as coming from disk.
 */
package valvovia

import android.webkit.MimeTypeMap
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(
    private val file: File,
) : Fetcher {
    override suspend fun fetch(): SourceResult {
        val path = file.toOkioPath()
        val source = ImageSource(path, FileSystem.SYSTEM, null, null)
        val extension = file.name.substringAfterLast('.', missingDelimiterValue = "")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return SourceResult(source, mimeType, DataSource.DISK)
    }
}
