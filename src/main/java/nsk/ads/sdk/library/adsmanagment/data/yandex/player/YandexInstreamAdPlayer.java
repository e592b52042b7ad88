/*
 * Adapts the Yandex instream ad player interface to a Media3 ExoPlayer. The constructor builds the
 * player with decoder fallback and extension renderers, then attaches it to the view along with a
 * YandexExoPlayerListener. prepareAd picks a DASH, HLS or progressive source from the ad's media
 * URL. The other callbacks report position, volume and playing state, pause on stop or release, or
 * pass duration and skip events to YPlayerEasy; pauseAd and resumeAd only log. The playing and
 * ready flags are shared across these calls: prepareAd refuses while either is set, and stopAd,
 * releaseAd and skipAd clear both.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Plays Yandex instream ads on an ExoPlayer bound to the given PlayerView. prepareAd only reads
 * playing and ready.
 */
public final class YandexInstreamAdPlayer implements InstreamAdPlayer {
    /**
     * Used only in log lines, to tell one instance's calls from another's.
     */
    public final String playerTag  ;
    public final PlayerView playerView;
    public final ExoPlayer exoPlayer;
    /**
     * stopAd, releaseAd and skipAd clear both flags. playing also keeps delayedTask rescheduling,
     * and if either flag is set prepareAd returns without loading.
     */
    public boolean playing = false;
    /**
     * Each quartile flag only ever goes from false to true in this class; stopAd and releaseAd
     * leave them as they are.
     */
    public boolean firstQuartileReported = false;
    public boolean midpointReported = false;
    public boolean thirdQuartileReported = false;
    public boolean ready = false;

    /**
     * Set by setInstreamAdPlayerListener and may stay null; stopAd checks it before calling
     * onAdStopped.
     */
    public InstreamAdPlayerListener listener;
    public VideoAd videoAd;
    public MediaFile mediaFile;
    public final Context context;
    /**
     * The player whose listener hears the ad duration in playAd.
     */
    public YPlayerEasy adPlayerInterface;

    /**
     * muted remembers that a zero volume was tracked, so the next positive volume can track an
     * unmute.
     */
    public boolean muted = false;
    public boolean firstVolumeChange = true;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YandexPlayerAdListener skipController;

    /**
     * Runs every second while the ad plays and marks each quartile once when it is passed. The
     * duration is C.TIME_UNSET, a large negative value, until it is known, so no quartile is
     * marked before that.
     */
    public final Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                // Example: at 16000 ms of a 30000 ms ad the progress is about 0.53, so first
                // quartile and midpoint are set but not the third quartile.
                float progress = (float) exoPlayer.getCurrentPosition() / exoPlayer.getDuration();
                // The checks are nested, so a jump past 0.75 between two ticks sets all three
                // flags on the same tick.
                if (progress >= 0.25f) {
                    firstQuartileReported = true;
                    if (progress >= 0.5f) {
                        midpointReported = true;
                        if (progress >= 0.75f) {
                            thirdQuartileReported = true;
                        }
                    }
                }
                // Reposts only while playing is true; once it is false the loop ends and has to be
                // posted again to resume.
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public YandexInstreamAdPlayer(PlayerView playerView, Context context, String playerTag){
        this.playerTag = playerTag;
        this.playerView = playerView;
        // With the controller off, the view shows no seek bar and no play or pause buttons over
        // the ad.
        playerView.setUseController(false);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Decoder fallback lets ExoPlayer try another decoder if the first fails to initialise.
        // EXTENSION_RENDERER_MODE_ON uses extension renderers bundled with the app but ranks them
        // after the platform ones.
        renderersFactory.setEnableDecoderFallback(true);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        exoPlayer = new ExoPlayer.Builder(context).setRenderersFactory(renderersFactory).build();
        // Keeps prepare from starting playback on its own.
        exoPlayer.setPlayWhenReady(false);
        YandexExoPlayerListener exoPlayerListener = new YandexExoPlayerListener(this);
        exoPlayer.addListener(exoPlayerListener);
        playerView.setPlayer(exoPlayer);
        // Stored for setVolume, which reads the device music volume through AudioManager;
        // prepareAd uses the view's context instead.
        this.context = context;
    }

    @Override
    public final void setInstreamAdPlayerListener(InstreamAdPlayerListener instreamAdPlayerListener) {
        listener = instreamAdPlayerListener;
    }

    @Override
    public final void prepareAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer prepareAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        // A second prepareAd while an ad is playing, or prepared and waiting, keeps the current
        // source. Only stopAd, releaseAd or skipAd clear both flags so that a new source can load.
        if(this.playing) {
            Logger2.log(">>> ALREADY PLAYING!!! ");
            return;
        }
        if(this.ready) {
            Logger2.log(">>> Player is READY and WAITING!!! ");
            return;
        }
        this.videoAd = videoAd;
        mediaFile = videoAd.getMediaFile();
        Context context = playerView.getContext();
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
        Uri uri =  Uri.parse(mediaFile.getUrl());
        MediaItem mediaItem = MediaItem.fromUri(uri);
        MediaSource mediaSource;
        // inferContentType goes by the URI path: a .mpd URL becomes DASH, .m3u8 becomes HLS, and
        // anything else, such as an .mp4 file, falls to the progressive source.
        switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
            case C.CONTENT_TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
            default:
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        // Starts loading and buffering the source; with playWhenReady false the ad waits at its
        // start.
        exoPlayer.prepare(mediaSource);
    }

    @Override
    public final void playAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer playAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        // playAd does not change the playback state; it only forwards the current duration to the
        // YPlayerEasy listener when both are set.
        YPlayerEasy easyPlayer = this.adPlayerInterface;
        if (easyPlayer != null) {
            // This is C.TIME_UNSET while the duration is not known yet, and that value is
            // forwarded as is.
            long adDur = exoPlayer.getDuration();
            DebugLog.logWithValue(new StringBuilder("YPlayerEasy setAdPlayerGetDurationInterface(): "), easyPlayer.adTag);
            YPlayerListener durationInterface = easyPlayer.listener;
            if (durationInterface != null) {
                durationInterface.onDurationChanged(adDur);
            }
        }
    }

    @Override
    public final void pauseAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer pauseAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
    }

    @Override
    public final void resumeAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer resumeAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
    }

    @Override
    public final void stopAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer stopAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        // Pauses rather than stops or releases the player, so the loaded source stays prepared;
        // the flags are cleared before the listener hears onAdStopped.
        exoPlayer.setPlayWhenReady(false);
        playing = false;
        ready = false;

        if(listener != null) {
            listener.onAdStopped(videoAd);
        }
    }

    /**
     * Pauses and clears the playing and ready flags. The ExoPlayer instance stays alive and the
     * released flag is not touched.
     */
    @Override
    public final void releaseAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer releaseAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        exoPlayer.setPlayWhenReady(false);
        playing = false;
        ready = false;
    }

    @Override
    public final long getAdPosition(VideoAd videoAd) {
        // Position in milliseconds straight from ExoPlayer, the same unit as getDuration.
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final float getVolume(VideoAd videoAd) {
        // Returns what the player holds, which can be half the value last given to setVolume.
        return exoPlayer.getVolume();
    }

    @Override
    public final void setVolume(VideoAd videoAd, float f) {
        // Example: f is 1.0 and the music stream is at 10 of 15, a ratio of about 0.67, so the
        // player gets 0.5. At 3 of 15 the ratio is exactly 0.2, not above it, so the player gets
        // 1.0.
        float vol = f / 2;
        // A positive volume counts as unmuted. Zero goes to the else branch and counts as a mute,
        // except on the very first call.
        if(context != null && f > 0){
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Halve the ad volume when the device music volume is above 20%
            exoPlayer.setVolume(((float)currentVolume / (float)maxVolume) > 0.2f ? vol : f);
            // muted makes the unmute event fire once per change from muted to unmuted, not on
            // every positive volume.
            if(muted){
                muted = false;
                NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_UNMUTE, null, null);
            }
        } else {
            exoPlayer.setVolume(f);
            // This path does not check muted, so each zero-volume call after the first tracks
            // another mute event.
            if(!firstVolumeChange) {
                muted = true;
                NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_MUTE, null, null);
            }
        }
        // The first call clears this whichever branch it took, so an initial volume of zero is
        // never tracked as a mute.
        if (firstVolumeChange){
            firstVolumeChange = false;
        }
    }

    @Override
    public final void skipAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer skipAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        // Only the flags change here and exoPlayer is not paused by this method; the rest goes
        // through skipController's player.
        playing = false;
        ready = false;
        YandexPlayerAdListener skipController = this.skipController;
        if (skipController != null) {
            // easyPlayer is used without a null check, so a skipController without a player throws
            // NullPointerException here.
            YPlayerEasy easyPlayer = skipController.player;
            Logger2.log("YPlayerEasy onAdSkipped(): " + easyPlayer.adTag);
            easyPlayer.pauseVideo3();
            easyPlayer.dispatchEvent(50);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_SKIP, null, null);
        }
    }

    @Override
    public final boolean isPlayingAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer isPlayingAd(): " + videoAd.getMediaFile().getUrl());
        // Reports ExoPlayer's own playing state, not the playing field, so the two can differ.
        return exoPlayer.isPlaying();
    }
}
