/*
 * Periodic task for an RTSP client: each run builds a message through the client's i object and
 * sends it, then posts itself again 30 seconds later on a handler bound to the constructing
 * thread's looper. close drops any pending post.
 */
package valvovia;

import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

import java.io.Closeable;

public final class RtspKeepAliveTask implements Runnable, Closeable {
    public boolean isScheduled;
    public final Handler keepAliveHandler;
    public final com.google.android.exoplayer2.source.rtsp.c rtspClient;

    public RtspKeepAliveTask(com.google.android.exoplayer2.source.rtsp.c rtspClient) {
        this.rtspClient = rtspClient;
        this.keepAliveHandler = Util.createHandlerForCurrentLooper();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.isScheduled = false;
        this.keepAliveHandler.removeCallbacks(this);
    }

    // sends the request and reschedules itself every 30 seconds
    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.exoplayer2.source.rtsp.c rtspClient = this.rtspClient;
        rtspClient.i.c(rtspClient.i.a(4, rtspClient.m, RtspMessageSet.EMPTY, rtspClient.j));
        // Nothing here posts the first run, so the caller starts the cycle, and only close stops
        // it.
        this.keepAliveHandler.postDelayed(this, 30000L);
    }
}
