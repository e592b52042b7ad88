/*
 * Makes the EasyVideoPlayer's background transparent once the first video frame renders, and
 * consumes every info event by returning true. VideoPreparedListener installs it on the
 * MediaPlayer during mode-0 preparation.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

/**
 * Слушатель рендеринга видео
 *
 * Управляет фоном при начале рендеринга видео
 */
public final class VideoRenderListener implements MediaPlayer.OnInfoListener {
    public final EasyVideoPlayer view;

    public VideoRenderListener(EasyVideoPlayer view) {
        this.view = view;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            view.setBackgroundColor(0x00000000); // Прозрачный фон
        }
        return true;
    }
}
