/*
 * Okio file system wrapper that creates any missing parent directories before opening a sink; all
 * other operations go straight to the wrapped file system.
 */
package valvovia;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem2 extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem2(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override // okio.ForwardingFileSystem, okio.FileSystem
    public final Sink sink(Path path, boolean z) throws IOException {
        Path parent = path.parent();
        // A root path has no parent, so no directory is created for it.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, z);
    }
}
