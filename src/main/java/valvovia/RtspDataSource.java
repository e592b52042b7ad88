/*
 * A DataSource that also reports its host, local port, whether it is interleaved, and its
 * interleaved-data listener.
 */
package valvovia;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel$InterleavedBinaryDataListener;
import com.google.android.exoplayer2.upstream.DataSource;

public interface RtspDataSource extends DataSource {
    String getHost();

    boolean isInterleaved();

    RtspMessageChannel$InterleavedBinaryDataListener getInterleavedListener();

    int getLocalPort();
}
