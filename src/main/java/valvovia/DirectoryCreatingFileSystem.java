/*
 * Wraps an okio FileSystem so that opening a sink first creates any missing parent directories;
 * everything else goes to the delegate.
 */
package valvovia;

import java.io.IOException;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override // okio.ForwardingFileSystem, okio.FileSystem
    public final Sink sink(Path path, boolean z) throws IOException {
        // A path with no parent, such as a root, skips directory creation; z reaches the delegate
        // unchanged.
        Path pathParent = path.parent();
        if (pathParent != null) {
            createDirectories(pathParent);
        }
        return super.sink(path, z);
    }
}
