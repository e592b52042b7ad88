/*
 * Four playback states; EasyVideoPlayer keeps one under its lock.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

/**
 * Состояние воспроизведения видео
 */
public enum PlaybackState {
    STOPPED, LOADED, PAUSED, PLAYING;

    PlaybackState() {
    }
}
