package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;

import com.appsflyer.internal.o;
import com.appsflyer.internal.w;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import io.sentry.android.core.n;

import java.util.Collections;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.ClipSettings;
import valvovia.ClipSettingsBuilder;
import valvovia.DebugLog;
import valvovia.DefaultDataSourceFactory;
import valvovia.DefaultHandler;
import valvovia.DrmProvider;
import valvovia.DrmProviderAdapter;
import valvovia.DrmSessionImpl;
import valvovia.DrmSessionReference;
import valvovia.DrmSessions;
import valvovia.DrmSpec;
import valvovia.DrmSpecBuilder;
import valvovia.EmptyMarker7;
import valvovia.ExoPlayerBuilder;
import valvovia.ExoPlayerImpl;
import valvovia.LoadControl;
import valvovia.MediaItemRecord;
import valvovia.MediaMetadata;
import valvovia.MediaSource;
import valvovia.MediaSpec;
import valvovia.Preconditions;
import valvovia.ProgressiveMediaSource;
import valvovia.ResultHolder;
import valvovia.StorageKey;
import valvovia.Util2;

/**
 * Plays Yandex instream ads on an ExoPlayer bound to the given PlayerView. Nothing in this class
 * sets the state flags; prepareAd only reads playing and ready.
 */
public final class YandexInstreamAdPlayer implements InstreamAdPlayer {
    public final String playerTag  ;
    public final PlayerView playerView;
    public final ExoPlayerImpl exoPlayer;
    public boolean playing = false;
    public boolean started = false;
    public boolean released = false;
    public boolean completed = false;
    public boolean ready = false;

    public InstreamAdPlayerListener listener;
    public VideoAd videoAd;
    public MediaFile mediaFile;
    public final Context context;
    public o adPlayerInterface;

    public boolean muted = false;
    public boolean firstVolumeChange = true;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YandexPlayerAdListener skipController;

    public final n delayedTask = new n(12, this);

    public YandexInstreamAdPlayer(PlayerView playerView, Context context, String playerTag){
        this.playerTag = playerTag;
        this.playerView = playerView;
        // Hides the view's built-in playback controls, so the viewer cannot pause or seek the ad
        // through them.
        playerView.setUseController(false);
        ExoPlayerBuilder exoPlayerBuilder = new ExoPlayerBuilder(context);
        LoadControl loadControl = new LoadControl(context);
        loadControl.decoderFallbackEnabled = true;
        loadControl.rendererMode = 1;
        loadControl.codecSelector = new w(9);
        exoPlayerBuilder.setLoadControl(loadControl);
        exoPlayer =  exoPlayerBuilder.build();
        // Nothing in this class ever sets playWhenReady to true, so preparing media never starts
        // playback on its own.
        exoPlayer.setPlayWhenReady(false);
        YandexExoPlayerListener exoPlayerListener = new YandexExoPlayerListener(this);
        exoPlayer.listeners.add(exoPlayerListener);
        playerView.setPlayer(exoPlayer);
        this.context = context;
    }

    @Override
    public final void setInstreamAdPlayerListener(InstreamAdPlayerListener instreamAdPlayerListener) {
        listener = instreamAdPlayerListener;
    }

    /**
     * Returns early while playing or ready is set. Until those flags are cleared, a new ad is
     * ignored and videoAd and mediaFile keep pointing at the earlier ad.
     */
    @Override
    public final void prepareAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer prepareAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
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
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context);
        Uri uri =  Uri.parse(mediaFile.getUrl());
        DrmProvider drmProvider = new DrmProvider();
        DrmSpecBuilder drmSpecBuilder = new DrmSpecBuilder();
        ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
        // Enforces the builder rule that a license URI needs a DRM scheme UUID. A DrmSpec is
        // attached only when a scheme is present.
        Preconditions.checkState(drmSpecBuilder.licenseUri == null || drmSpecBuilder.schemeUuid != null);
        MediaSpec mediaSpec;
        if (uri != null) {
            // The last argument is Long.MIN_VALUE + 1, which media3 uses to mark an unset time.
            mediaSpec = new MediaSpec(
                    uri,
                    null,
                    drmSpecBuilder.schemeUuid != null ? new DrmSpec(drmSpecBuilder) : null,
                    Collections.emptyList(),
                    null,
                    StorageKey.EMPTY,
                    -9223372036854775807L
            );
        } else {
            mediaSpec = null;
        }
        MediaItemRecord mediaItem = new MediaItemRecord(
                "",
                new DrmProviderAdapter(drmProvider),
                mediaSpec,
                new ClipSettings(clipSettingsBuilder),
                MediaMetadata.EMPTY,
                DefaultHandler.DEFAULT);
        // Type codes follow media3: 0 is DASH and 2 is HLS.
        int type = Util2.inferContentType(uri);
        MediaSource mediaSource;
        switch (type) {
            case 0:
                mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
            case 2:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                break;
            // Any other content type, including smooth streaming, is loaded as a progressive file.
            default:
                ResultHolder resultHolder = new ResultHolder();
                io.sentry.android.core.e p = new io.sentry.android.core.e(
                        25,
                        resultHolder
                );
                Object lock = new Object();
                EmptyMarker7 errorPolicy = new EmptyMarker7(28);
                mediaSpec.getClass();
                mediaItem.spec.getClass();
                DrmSpec drmSpec = mediaItem.spec.drmSpec;
                DrmSessionReference drmSessionReference;
                if (drmSpec == null) {
                    drmSessionReference = DrmSessionReference.NONE;
                } else {
                    synchronized (lock) {
                        DrmSessionImpl drmSession;
                        if (!drmSpec.equals(null)) {
                            drmSession = DrmSessions.create(drmSpec);
                        } else {
                            drmSession = null;
                        }
                        drmSession.getClass();
                        drmSessionReference = drmSession;
                    }
                }
                // 1048576 bytes is 1 MiB (1024 * 1024).
                mediaSource = new ProgressiveMediaSource(
                        mediaItem,
                        dataSourceFactory,
                        p,
                        drmSessionReference,
                        errorPolicy,
                        1048576,
                        null);
        }
        // This only loads the media. Because playWhenReady stays false, the ad does not start
        // here.
        exoPlayer.prepare(mediaSource);
    }

    /**
     * This does not start playback. It only reports the player's current duration to the
     * YPlayerEasy duration callback.
     */
    @Override
    public final void playAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer playAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        // If no adPlayerInterface is set, the call does nothing.
        o adPlayerInterface = this.adPlayerInterface;
        if (adPlayerInterface != null) {
            long adDur = exoPlayer.getDuration();
            YPlayerEasy easyPlayer = (YPlayerEasy) adPlayerInterface.c_2;
            DebugLog.logWithValue(new StringBuilder("YPlayerEasy setAdPlayerGetDurationInterface(): "), easyPlayer.playerTag);
            AdPlayerGetDurationInterface durationInterface = easyPlayer.durationInterface;
            if (durationInterface != null) {
                durationInterface.onDuration(adDur);
            }
        }
    }

    /**
     * Only logs; the player state is not changed.
     */
    @Override
    public final void pauseAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer pauseAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
    }

    /**
     * Only logs; the player state is not changed.
     */
    @Override
    public final void resumeAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer resumeAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
    }

    /**
     * Pauses the player instead of releasing it, then tells the listener that the ad stopped.
     */
    @Override
    public final void stopAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer stopAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        exoPlayer.setPlayWhenReady(false);

        if(listener != null) {
            listener.onAdStopped(videoAd);
        }
    }

    /**
     * Only pauses. The ExoPlayer instance stays alive and the released flag is not touched.
     */
    @Override
    public final void releaseAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer releaseAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public final long getAdPosition(VideoAd videoAd) {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final float getVolume(VideoAd videoAd) {
        ExoPlayerImpl player = exoPlayer;
        player.verifyThread();
        return player.volume;
    }

    /**
     * The unmute event fires only when muted was set before. Every non-positive call after the
     * first one sends a mute event, even if the ad is already muted.
     */
    @Override
    public final void setVolume(VideoAd videoAd, float f) {
        // Worked example with f = 1.0: a music stream at 5 of 15 (33%) gives 0.5, and 2 of 15
        // (13%) gives 1.0.
        float vol = f / 2;
        if(context != null && f > 0){
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Halve the ad volume when the device music volume is above 20%
            exoPlayer.setVolume(((float)currentVolume / (float)maxVolume) > 0.2f ? vol : f);
            if(muted){
                muted = false;
                NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_UNMUTE, null, null);
            }
        } else {
            // A zero or negative volume is passed through unchanged.
            exoPlayer.setVolume(f);
            if(!firstVolumeChange) {
                muted = true;
                NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_MUTE, null, null);
            }
        }
        // The first call only sets the starting volume, so it never counts as a mute.
        if (firstVolumeChange){
            firstVolumeChange = false;
        }
    }

    /**
     * When no skipController is set, the skip is ignored and no skip event is tracked.
     */
    @Override
    public final void skipAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer skipAd(), " +  this.playerTag + ": " + videoAd.getMediaFile().getUrl());
        YandexPlayerAdListener skipController = this.skipController;
        if (skipController != null) {
            YPlayerEasy easyPlayer = skipController.player;
            Logger2.log("YPlayerEasy onAdSkipped(): " + easyPlayer.playerTag);
            easyPlayer.stop();
            easyPlayer.finish(50);
            NskConfigurator.trackEvent(TrackerEnum.CLIENT_AD_BLOCK_SKIP, null, null);
        }
    }

    /**
     * Reflects ExoPlayer's own playing state, not the playing flag.
     */
    @Override
    public final boolean isPlayingAd(VideoAd videoAd) {
        Logger2.log("YandexExoPlayer isPlayingAd(): " + videoAd.getMediaFile().getUrl());
        return exoPlayer.isPlaying();
    }
}
