/*
 * One Handler.Callback class serves several media targets; kind, fixed at construction, decides
 * how target is cast and which handling runs. Kinds 0, 1, 4, 5 and 6, and the default, hand the
 * message to a handler of the target. Kinds 2 and 3 drive a download preparation. A success
 * message builds the prepared result. A failure message marks the target released once, sends an
 * empty follow-up message and reports the IOException. Any message that arrives after release is
 * refused by returning false.
 */
package valvovia;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource2;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class MediaHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MediaHandlerCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i;
        switch (this.kind) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
            case 1:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
            case 2:
                com.google.android.exoplayer2.offline.a aVar = (com.google.android.exoplayer2.offline.a) this.target;
                DownloadHelper downloadHelper = aVar.c;
                // Once k is set, every later message goes unhandled.
                if (aVar.k) {
                    return false;
                }
                // Code 0 means the media is prepared and code 1 means preparation failed; any
                // other code returns false.
                i = message.what;
                if (i != 0) {
                    if (i != 1) {
                        return false;
                    }
                    if (!aVar.k) {
                        // k is set before the follow-up, so empty message 3 goes out only once.
                        aVar.k = true;
                        aVar.h.sendEmptyMessage(3);
                    }
                    downloadHelper.onMediaPreparationFailed((IOException) Util.castNonNull(message.obj));
                    return true;
                }
                try {
                    downloadHelper.onMediaPrepared();
                    return true;
                } catch (ExoPlaybackException e) {
                    // A failure inside onMediaPrepared is wrapped in an IOException and sent as
                    // code 1 through f; this message still counts as handled.
                    aVar.f.obtainMessage(1, new IOException(e)).sendToTarget();
                    return true;
                }
            case 3:
                MediaSessionWrapper mediaSessionWrapper = (MediaSessionWrapper) this.target;
                DownloadPreparationHelper preparationHelper = mediaSessionWrapper.helper;
                if (mediaSessionWrapper.released) {
                    return false;
                }
                // Kind 3 uses codes one higher than kind 2: code 1 builds track selections and
                // code 2 reports failure.
                int i3 = message.what;
                if (i3 != 1) {
                    if (i3 != 2) {
                        return false;
                    }
                    if (!mediaSessionWrapper.released) {
                        mediaSessionWrapper.released = true;
                        mediaSessionWrapper.handler.sendEmptyMessage(4);
                    }
                    IOException iOException = (IOException) message.obj;
                    // The failure is posted to the helper's own handler rather than reported
                    // directly from this callback.
                    preparationHelper.handler.post(new TaskDispatcher(25, preparationHelper, iOException));
                    return true;
                }
                try {
                    preparationHelper.buildTrackSelections();
                    return true;
                } catch (androidx.media3.exoplayer.ExoPlaybackException e2) {
                    // A build failure is wrapped in an IOException and sent as code 2 through
                    // errorHandler.
                    mediaSessionWrapper.errorHandler.obtainMessage(2, new IOException(e2)).sendToTarget();
                    return true;
                }
            case 4:
                return DownloadManager.a((DownloadManager) this.target, message);
            case 5:
                return ListenerSet.b((ListenerSet) this.target, message);
            case 6:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
            default:
                // Any kind outside 0 to 6 casts target to qg1 and returns its answer.
                return ((yads.qg1) this.target).a(message);
        }
    }
}
