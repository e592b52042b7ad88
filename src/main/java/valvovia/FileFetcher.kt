package valvovia

import android.webkit.MimeTypeMap
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(
    private val file: File,
) : DataFetcher {
    override suspend fun fetch(): SourceFetchResult {
        val path = file.toOkioPath()
        val source = FileImageSource(path, FileSystem.SYSTEM, null, null)
        // A name without a dot gives an empty extension, and an unknown extension gives a null
        // MIME type.
        val extension = file.name.substringAfterLast('.', missingDelimiterValue = "")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return SourceFetchResult(source, mimeType, DrawableKind.DISK)
    }
}
