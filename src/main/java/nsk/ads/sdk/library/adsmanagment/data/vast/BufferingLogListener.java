/*
 * Logs each MediaPlayer buffering update with the owning player's tag and the buffered percent,
 * for example "-> 45". It changes no player state. VideoPreparedListener attaches it when the ad
 * player is prepared.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Слушатель обновления буфера
 *
 * Логирует информацию о буферизации видео
 */
public final class BufferingLogListener implements MediaPlayer.OnBufferingUpdateListener {
    public final EasyVideoPlayer videoView;

    public BufferingLogListener(EasyVideoPlayer videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer player, int percent) {
        Logger2.log("### EasyVideoPlayer BufferingUpdate, " + videoView.tag + " -> " + percent);
    }
}
