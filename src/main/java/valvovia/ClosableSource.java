/*
 * Wraps an Okio BufferedSource together with its file system and Coil image metadata, so it can
 * serve as a file-source handle. One lock orders close against source() and getPath(). After close
 * sets the flag, both of those throw IllegalStateException("closed").
 */
package valvovia;

import coil3.decode.ImageSource;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public final class ClosableSource implements FileSourceHandle {

    public final ImageSource.Metadata metadata;
    public final BufferedSource source;
    public final FileSystem fileSystem;
    public final Object lock;
    /**
     * Written and read only while holding lock. Once true, it never returns to false.
     */
    public boolean closed;

    public ClosableSource(BufferedSource source, FileSystem fileSystem, ImageSource.Metadata metadata) {
        this.fileSystem = fileSystem;
        this.metadata = metadata;
        this.lock = new Object();
        this.source = source;
    }

    @Override
    public final ImageSource.Metadata getMetadata() {
        return metadata;
    }

    @Override
    public final void close() {
        synchronized (lock) {
            // The flag is set before the source is closed, so even if close throws, later accesses
            // still see the handle as closed.
            this.closed = true;

            if (source != null) {
                // Runtime exceptions from close propagate to the caller. Checked exceptions are
                // swallowed.
                try {
                    source.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignore) {
                }
            }
        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public final Path getPath() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            // This handle never exposes a path: while open it returns null, so callers must read
            // through source().
            return null;
        }
    }

    @Override
    public final BufferedSource source() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("closed");
            }

            var result = this.source;

            // Throwing null raises a NullPointerException when the handle was built without a
            // source.
            if (result == null) {
                throw null;
            }

            return result;
        }
    }
}
