/*
 * Frame error listener that passes each VideoFrameProcessingException unchanged to the target's
 * reportFrameError.
 */
package valvovia;

import androidx.media3.common.VideoFrameProcessingException;

public final class VideoErrorForwarder implements FrameErrorListener {
    public final WrappedValue target;

    public VideoErrorForwarder(WrappedValue target) {
        this.target = target;
    }

    @Override
    public void onError(VideoFrameProcessingException error) {
        this.target.reportFrameError(error);
    }
}
