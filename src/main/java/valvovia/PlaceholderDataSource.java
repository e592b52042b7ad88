/*
 * A media DataSource that never delivers data. open always fails with an IOException, read throws
 * UnsupportedOperationException, getUri returns null, and listeners and close are ignored. The
 * single INSTANCE is shared by all users.
 */
package valvovia;

import android.net.Uri;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;

public final class PlaceholderDataSource implements DataSource {

    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    @Override
    public final void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            throw new IOException("PlaceholderDataSource cannot be opened");
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself, so its return value is never used; the throw keyword
            // here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original IOException escapes from an open that declares no checked exceptions.
        throw (T) thrown;
    }
}
