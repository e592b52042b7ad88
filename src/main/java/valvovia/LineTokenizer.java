/*
 * Supplies lines by first draining queued lines and then reading trimmed, non-blank lines from the
 * reader; hasLine peeks and caches one line in currentLine, and nextLine hands that line out and
 * clears the cache.
 */
package valvovia;

import com.google.android.exoplayer2.util.Assertions;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;

public final class LineTokenizer {
    public String currentLine;
    public final ArrayDeque pendingLines;
    public final BufferedReader reader;

    public LineTokenizer(ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.pendingLines = arrayDeque;
        this.reader = bufferedReader;
    }

    public final boolean hasLine() throws IOException {
        if (this.currentLine == null) {
            ArrayDeque arrayDeque = this.pendingLines;
            if (!arrayDeque.isEmpty()) {
                // Queued lines are returned as they are, without trimming or skipping blanks.
                this.currentLine = Assertions.checkNotNull((String) arrayDeque.poll());
                return true;
            }
            // Lines that are empty after trimming are skipped, so a line of only spaces is passed
            // over.
            do {
                this.currentLine = this.reader.readLine();
                String str = this.currentLine;
                if (str == null) {
                    // At end of stream currentLine stays null, so a later call asks the reader
                    // again.
                    return false;
                }
                this.currentLine = str.trim();
            } while (this.currentLine.isEmpty());
        }
        return true;
    }

    public final String nextLine() throws IOException {
        if (hasLine()) {
            String str = this.currentLine;
            this.currentLine = null;
            return str;
        }
        // Reached only when both the queue and the reader are exhausted.
        throw new java.util.NoSuchElementException();
    }
}
