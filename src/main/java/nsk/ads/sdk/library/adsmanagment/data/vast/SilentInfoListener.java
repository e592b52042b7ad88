package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

/**
 * Слушатель информационных событий MediaPlayer
 * 
 * По умолчанию не обрабатывает события (возвращает true)
 */
public final class SilentInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning true marks each info event as handled; none is acted on.
        return true; // По умолчанию не обрабатываем
    }
}
