/*
 * Handles MediaPlayer preparation for three owners chosen by mode. Mode 0 sets up a fresh
 * EasyVideoPlayer, mode 1 restores an EasyVideoPlayer's position after resume, and any other value
 * prepares a StubPlayer. view is cast to the type its mode expects, so a mismatched pair throws
 * ClassCastException. Mode 0 is installed by the EasyVideoPlayer constructor and mode 1 by its
 * resume; mode 1 clears the prepared listener after running.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.BufferingListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import valvovia.DebugLog;

/**
 * Слушатель подготовки видео
 *
 * Реализует OnPreparedListener для запуска воспроизведения
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final Object view;

    public VideoPreparedListener(int mode, Object view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int mode         = this.mode;
        Object view      = this.view;
        switch (mode) {
            case 0: {
                EasyVideoPlayer videoPlayer = (EasyVideoPlayer) view;
                // Duration is logged in seconds: 15000 ms shows as 15.0.
                Logger2.log("### EasyVideoPlayer onPrepared! " + (videoPlayer.tag
                        + ", media duration = " + (player.getDuration() / 1e3)));

                if (videoPlayer.stateListener != null) {
                    // stateListener is cast to VastVideoAdPlayer; its VastView is told via
                    // onReleased only when both a listener and a current ad exist.
                    VastVideoAdPlayer vastVideoAdPlayer = (VastVideoAdPlayer) videoPlayer.stateListener;

                    StringBuilder sb = new StringBuilder();
                    sb.append("### VastView Got message about 'onMediaPlayerPrepared', ");
                    VastView obj = vastVideoAdPlayer.vastView;
                    DebugLog.appendAndLog(sb, obj.name);

                    if (obj.listener != null && obj.currentAd != null)
                        obj.listener.onReleased(
                                obj.name
                        );
                }

                // Replaces the info listener on the MediaPlayer, so the background is made
                // transparent when rendering starts.
                player.setOnInfoListener(new VideoRenderListener(videoPlayer));

                AudioManager audio = (AudioManager) videoPlayer.getContext().getSystemService(
                        Context.AUDIO_SERVICE
                );

                // Full volume on both channels, no screen wake lock, and scale-to-fit are applied
                // on each mode-0 preparation.
                player.setVolume(1.0f, 1.0f);
                player.setScreenOnWhilePlaying(false);
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

                player.setOnBufferingUpdateListener(new BufferingLogListener(videoPlayer));

                break;
            }
            case 1: {
                EasyVideoPlayer videoPlayer = (EasyVideoPlayer) view;
                try {
                    Logger2.log(">>> EasyVideoPlayer try seekTo() " + videoPlayer.savedPosition);
                    // Seeks 500 ms past the saved point, so 12000 becomes 12500; a failed seek is
                    // logged and the start check still follows.
                    videoPlayer.seekTo(videoPlayer.savedPosition + 500);
                } catch (IllegalStateException e) {
                    Logger2.log(">>> EasyVideoPlayer resume() - seekTo failed: " + e.getMessage());
                }

                // Playback restarts only if the flag is still set when preparation completes.
                if (videoPlayer.wasPlayingBeforePause) {
                    videoPlayer.start();
                }

                // Clears the prepared listener, so later preparations of this player run neither
                // mode 0 nor mode 1.
                videoPlayer.setOnPreparedListener(null);

                break;
            }
            default: {
                StubPlayer stubPlayer = (StubPlayer) view;

                Logger2.logEvent("### STUB Player onPrepared() -> " + stubPlayer.videoView.getDuration());

                // Ready is marked and the timeout disarmed before the firstLoad check, so even a
                // disallowed load clears the timeout flag.
                stubPlayer.isReady = true;
                stubPlayer.timeoutArmed = false;

                // Проверяем allowed перед воспроизведением
                if (!stubPlayer.firstLoad) {
                    Logger2.logEvent("### STUB Player NOT allowed");
                    return;
                }

                // Восстанавливаем сохранённую позицию
                if (stubPlayer.savedPositionMs > 0) {
                    try {
                        Logger2.logEvent("### STUB Player restoring from pause, position: " + stubPlayer.savedPositionMs);
                        stubPlayer.videoView.seekTo(stubPlayer.savedPositionMs);
                    } catch (IllegalStateException e) {
                        Logger2.log("### STUB Player resume() - seekTo failed: " + e.getMessage());
                    }
                }

                // Restore playback state using wasPlayingBeforePause
                if (stubPlayer.wasPlayingBeforePause) {
                    // Was playing → resume playback
                    stubPlayer.wasPlayingBeforePause = false;
                    stubPlayer.videoView.start();
                } else {
                    // Preroll or a pending start resumes through resumeVideoView2; other content
                    // stays paused.
                    if (stubPlayer.isPreroll || stubPlayer.pendingStart) {
                        stubPlayer.resumeVideoView2();
                    } else {
                        // Regular content → keep paused
                        stubPlayer.videoView.pause();
                    }
                }

                // onAdsSkipped fires after every allowed preparation, whichever playback branch
                // ran.
                if (stubPlayer.listener != null) {
                    stubPlayer.listener.onAdsSkipped();
                }

                // Installed last, and only on the allowed path.
                player.setOnBufferingUpdateListener(new BufferingListener());

                break;
            }
        }
    }
}
