/*
 * Receives ExoPlayer events for one YandexInstreamAdPlayer and forwards them to the SDK's
 * InstreamAdPlayerListener. When skipController is set, it also forwards them to that controller's
 * YPlayerEasy and its YPlayerListener. It keeps wrapper.playing and wrapper.ready in step with
 * playback and sets or clears YPlayerEasy.adPrepared. It also schedules or cancels
 * wrapper.delayedTask on the wrapper's mainHandler. The first move into playing is reported as
 * started and later ones as resumed, until an end or an error resets the flag.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class YandexExoPlayerListener implements Player.Listener {
    /**
     * Shared state: this listener reads and writes the wrapper's playing and ready flags and its
     * delayed task.
     */
    public final YandexInstreamAdPlayer wrapper;
    /**
     * Starts at 0, which matches none of ExoPlayer's state constants (1 to 4), so the first state
     * received always counts as new.
     */
    public int lastPlaybackState;

    public YandexExoPlayerListener(YandexInstreamAdPlayer wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

        Logger2.x("YandexExoPlayer isLoading? " + this.wrapper.playerTag + ": " + isLoading + "");

    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        String tag = this.wrapper.playerTag;
        StringBuilder message;
        // A pause while no ad is playing is only logged.
        if (!isPlaying && !this.wrapper.playing) {
            message = new StringBuilder(">>> YandexExoPlayer onIsPlayingChanged(), ");
            message.append(tag);
            message.append(": THE SAME STATE, ");
            message.append(isPlaying);
            Logger2.x(message.toString());
        } else {
            // When wrapper.listener is null, neither the SDK nor the skipController's player hears
            // about start or resume. Only the flag and the delayed task below are updated.
            if (isPlaying) {
                message = new StringBuilder("YandexExoPlayer onResumePlayback(), ");
                message.append(tag);
                message.append(": ");
                message.append(this.wrapper.videoAd.getMediaFile().getUrl());
                Logger2.x(message.toString());
                InstreamAdPlayerListener adPlayerListener = this.wrapper.listener;
                if (adPlayerListener != null) {
                    // Example: on the first play, playing is false, so the ad is reported as
                    // started. A pause leaves playing true, so the next play is reported as
                    // resumed.
                    if (this.wrapper.playing) {
                        adPlayerListener.onAdResumed(this.wrapper.videoAd);
                        if (this.wrapper.skipController != null) {
                            message = new StringBuilder("YPlayerEasy onAdResumed(): ");
                            DebugLog.appendAndLog(message, this.wrapper.skipController.player.adTag);
                            YPlayerListener listener = this.wrapper.skipController.player.listener;
                            if (listener != null) {
                                listener.onResumed();
                            }
                        }
                    } else {
                        adPlayerListener.onAdStarted(this.wrapper.videoAd);
                        if (this.wrapper.skipController != null) {
                            message = new StringBuilder("YPlayerEasy onAdStarted(): ");
                            DebugLog.appendAndLog(message, this.wrapper.skipController.player.adTag);
                            // Raises the ad container above its sibling views so the started ad is
                            // drawn on top.
                            this.wrapper.skipController.player.adContainer.bringToFront();
                            this.wrapper.skipController.player.listener.onAdStarted2();
                        }
                    }
                }

                // Set only after the notifications above, so the check on playing still saw the
                // state from before this transition.
                this.wrapper.playing = true;
                // The delayed task is posted one second after every transition into playing. End,
                // error, pause and dispatchEvent remove it.
                this.wrapper.mainHandler.postDelayed(this.wrapper.delayedTask, (long) 1000);
            } else {
                // Reached only when playback stops while wrapper.playing is true. The flag is
                // kept, so the next play is reported as a resume.
                message = new StringBuilder("YandexExoPlayer onPausePlayback(), ");
                message.append(tag);
                message.append(": ");
                message.append(this.wrapper.videoAd.getMediaFile().getUrl());
                Logger2.x(message.toString());
                InstreamAdPlayerListener adPlayerListener = this.wrapper.listener;
                if (adPlayerListener != null) {
                    adPlayerListener.onAdPaused(this.wrapper.videoAd);
                }
                this.wrapper.mainHandler.removeCallbacks(this.wrapper.delayedTask);
            }
        }

    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        String tag = this.wrapper.playerTag;
        StringBuilder message = new StringBuilder("YandexExoPlayer onPlaybackStateChanged(), ");
        message.append(tag);
        message.append(": ");
        message.append(playbackState);
        Logger2.x(message.toString());
        // A new state is recorded and then handled by calling this method again. The second call
        // sees an equal state and takes the ready or ended branch. Example: READY arrives after
        // BUFFERING, so lastPlaybackState becomes READY, the re-entry logs again and runs the
        // ready handling once. Any other repeated state is only logged.
        if (this.lastPlaybackState != playbackState) {
            this.lastPlaybackState = playbackState;
            this.onPlaybackStateChanged(playbackState);
        } else if (playbackState == Player.STATE_READY) {
            this.wrapper.ready = true;
            message = new StringBuilder("YandexExoPlayer onReadyState(), ");
            message.append(tag);
            message.append(": ");
            message.append(this.wrapper.videoAd.getMediaFile().getUrl());
            Logger2.x(message.toString());
            InstreamAdPlayerListener adPlayerListener = this.wrapper.listener;
            if (adPlayerListener != null) {
                adPlayerListener.onAdPrepared(this.wrapper.videoAd);
            }

            if (this.wrapper.skipController != null) {
                message = new StringBuilder("YPlayerEasy onAdPrepared(): 1, ");
                DebugLog.appendAndLog(message, this.wrapper.skipController.player.adTag);
                YPlayerEasy controller = this.wrapper.skipController.player;
                // Setting this lets YandexAdsManager.playVideo2 show the views and start playback.
                controller.adPrepared = true;
                YPlayerListener listener = controller.listener;
                if (listener != null) {
                    listener.onPlayerAdPrepared();
                }
            }

        } else if (playbackState == Player.STATE_ENDED) {
            // Clearing playing here makes the next play of this wrapper report a start rather than
            // a resume.
            this.wrapper.ready = false;
            message = new StringBuilder("YandexExoPlayer onEndedState(), ");
            message.append(tag);
            message.append(": ");
            message.append(this.wrapper.videoAd.getMediaFile().getUrl());
            Logger2.x(message.toString());
            this.wrapper.playing = false;
            if (this.wrapper.skipController != null) {
                message = new StringBuilder("YPlayerEasy onAdCompleted(): ");
                DebugLog.appendAndLog(message, this.wrapper.skipController.player.adTag);
                YPlayerEasy controller = this.wrapper.skipController.player;
                controller.adCompleted = true;
                // The views are hidden only when an ad view exists.
                if (controller.adView != null) {
                    controller.hideView2();
                }
                YPlayerListener listener = controller.listener;
                if (listener != null) {
                    listener.onAdCompleted2();
                }
            }

            InstreamAdPlayerListener adPlayerListener = this.wrapper.listener;
            if (adPlayerListener != null) {
                adPlayerListener.onAdCompleted(this.wrapper.videoAd);
            }

            this.wrapper.mainHandler.removeCallbacks(this.wrapper.delayedTask);
        }

    }

    /**
     * Resets both flags and reports the failure to the SDK with reason UNKNOWN, wrapping the
     * ExoPlayer exception.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        String tag = this.wrapper.playerTag;
        StringBuilder message = new StringBuilder("YandexExoPlayer onPlayerError(), ");
        message.append(tag);
        message.append(": ");
        message.append(this.wrapper.videoAd.getMediaFile().getUrl());
        Logger2.x(message.toString());
        this.wrapper.playing = false;
        this.wrapper.ready = false;
        InstreamAdPlayerListener adPlayerListener = this.wrapper.listener;
        if (adPlayerListener != null) {
            adPlayerListener.onError(this.wrapper.videoAd, new InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error));
        }

        if (this.wrapper.skipController != null) {
            message = new StringBuilder("YPlayerEasy onAdSourceError(): ");
            DebugLog.appendAndLog(message, this.wrapper.skipController.player.adTag);
            YPlayerEasy controller = this.wrapper.skipController.player;
            controller.adPrepared = false;
            YPlayerListener listener = controller.listener;
            if (listener != null) {
                listener.onAdSourceError2();
            }

            // The error is tracked only when a skipController is attached.
            NskConfigurator.trackEvent(TrackerEnum.ERROR, null, null);
        }

        // Cancels the delayed task, as the end and pause paths also do.
        this.wrapper.mainHandler.removeCallbacks(this.wrapper.delayedTask);
    }
}
