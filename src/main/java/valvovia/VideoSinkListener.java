/*
 * Passes video-sink events to a VideoRenderer by updating its fields. The first rendered frame is
 * reported through the event dispatcher's handler and marks the renderer. A sink error is stored
 * on the renderer as an exception instead of being thrown. Dropped frames reach dropOutputBuffers
 * only while a surface exists, and frame releases go to the frame release helper when one is
 * present.
 */
package valvovia;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.video.VideoSink$VideoSinkException;

public final class VideoSinkListener implements VideoSizeListener {
    public final VideoRenderer renderer;

    public VideoSinkListener(VideoRenderer videoRenderer) {
        this.renderer = videoRenderer;
    }

    @Override
    public final void onFirstFrameRendered() {
        VideoRenderer videoRenderer = this.renderer;
        Surface surface = videoRenderer.outputSurface;
        // Nothing happens without an output surface; with one, renderedFirstFrame is set even when
        // no handler is present.
        if (surface != null) {
            EventDispatcher eventDispatcher = videoRenderer.eventDispatcher;
            Handler handler = (Handler) eventDispatcher.handler;
            if (handler != null) {
                // The timestamp is taken before posting, so the event carries the render time, not
                // the time the handler runs it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new FrameRenderedRunnable(eventDispatcher, surface, elapsedRealtime));
            }
            videoRenderer.renderedFirstFrame = true;
        }
    }

    @Override
    public final void onVideoSinkError(VideoSink$VideoSinkException exception) {
        Ac4Format ac4Format = exception.b;
        VideoRenderer videoRenderer = this.renderer;
        // Stored on the renderer rather than thrown from this callback.
        videoRenderer.rendererError = videoRenderer.createRendererException(exception, ac4Format, false, 7001);
    }

    @Override
    public final void onVideoFrameDropped() {
        VideoRenderer videoRenderer = this.renderer;
        if (videoRenderer.outputSurface != null) {
            videoRenderer.dropOutputBuffers(0, 1);
        }
    }

    @Override
    public final void onVideoFrameReleased() {
        FrameReleaseHelper frameReleaseHelper = this.renderer.frameReleaseHelper;
        if (frameReleaseHelper != null) {
            frameReleaseHelper.release();
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize3 videoSize) {
    }
}
