/*
 * Declares a callback that receives a microsecond timestamp and a byte cursor.
 */
package valvovia;

import com.google.android.exoplayer2.util.ParsableByteArray;

public interface TimestampListener {
    void onTimestamp(long timestampUs, ParsableByteArray byteCursor);
}
