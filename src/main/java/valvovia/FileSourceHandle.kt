package valvovia

import coil3.decode.ImageSource
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * An image source read from a file system. Written from its implementer (ClosableSource), with
 * only the members it overrides.
 */
interface FileSourceHandle : AutoCloseable {
    fun getMetadata(): ImageSource.Metadata?

    fun getFileSystem(): FileSystem

    fun getPath(): Path?

    fun source(): BufferedSource
}
