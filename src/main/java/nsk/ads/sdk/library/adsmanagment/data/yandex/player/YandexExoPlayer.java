/*
 * Adapts an ExoPlayer shown in a PlayerView to the Yandex InstreamAdPlayer contract, so the Yandex
 * SDK can prepare, query and stop an ad. It reports events to two audiences: the Yandex
 * InstreamAdPlayerListener and the program's own AdPlayerCallback. prepareAd picks a DASH, HLS or
 * progressive source from the media URL and prepares it without autoplay. The inner AdPlayerEvents
 * listener then turns ExoPlayer changes into prepared, started, resumed, paused, completed and
 * error notifications. The flags adPlaying and playerReady are shared by these paths: prepareAd
 * refuses to run while either is set, and end, error, skip, stop and release clear them. While
 * playing, a main-thread Handler runs progressRunnable every second to fire quartile callbacks,
 * and setVolume reports mute and unmute events to NskConfigurator.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public class YandexExoPlayer implements InstreamAdPlayer {
    /**
     * Set by the owner; playAd hands it ExoPlayer's current duration in milliseconds, which is
     * C.TIME_UNSET if the source has not reported one yet.
     */
    public AdPlayerGetDurationInterface durationInterface;
    /**
     * Optional; every call to it is null-checked, and in onIsPlayingChanged its started and
     * resumed calls happen only when instreamAdListener is also set.
     */
    public AdPlayerCallback adPlayerCallback;

    /**
     * True from the first onIsPlayingChanged(true) until end, error, skip, stop or release; a
     * pause leaves it set, which is how a later play is told apart as a resume.
     */
    public boolean adPlaying = false;

    /**
     * Receives the duration value that playAd reads from ExoPlayer.
     */
    public interface AdPlayerGetDurationInterface {
        void onDurationReceived(long duration);
    }

    /**
     * Program-side ad events, raised from AdPlayerEvents, skipAd and progressRunnable.
     */
    public interface AdPlayerCallback {
        // Методы для управления состоянием рекламы
        void onAdPrepared();
        void onAdStarted();
        void onAdResumed();
        void onAdSkipped();
        void onAdCompleted();
        void onAdError();
        void onFirstQuartile();
        void onMidpoint();
        void onThirdQuartile();
    }

    public final PlayerView playerView;
    public final ExoPlayer exoPlayer;
    public MediaFile currentMediaFile;
    /**
     * Set only by prepareAd and read by the error, ready, ended, play and pause handlers for
     * logging and listener calls.
     */
    public VideoAd currentAd;

    @Nullable
    public InstreamAdPlayerListener instreamAdListener;
    /**
     * Each quartile flag is only ever set to true in this class, so each quartile callback fires
     * at most once per YandexExoPlayer instance.
     */
    public boolean firstQuartileReported = false;
    public boolean midpointReported = false;
    public boolean thirdQuartileReported = false;
    public final Context context;

    public final String tag;
    /**
     * Set when ExoPlayer reaches STATE_READY; while true, prepareAd ignores new ads until one of
     * the clearing paths runs.
     */
    public boolean playerReady = false;
    /**
     * Records that setVolume last reported a mute, so the next audible call sends one unmute
     * event.
     */
    public boolean muted = false;

    /**
     * Bound to the main looper, so progressRunnable runs on the main thread; removeCallbacks on
     * this handler is what stops the progress loop.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public final void run() {
            // Логика для отслеживания прогресса
            ExoPlayer player = exoPlayer;
            if (adPlaying) {
                // Position and duration are both milliseconds; for example 11000 of 20000 gives
                // 0.55, which passes the 0.25 and 0.5 checks but not 0.75. Because the checks are
                // nested, a jump straight past 0.75 reports all three quartiles in order within
                // one run.
                float progress = (float) player.getCurrentPosition() / player.getDuration();
                if (progress >= 0.25f) { // Четверть пройдена
                    if (!firstQuartileReported) {
                        if (adPlayerCallback != null) adPlayerCallback.onFirstQuartile();
                        firstQuartileReported = true;
                    }
                    if (progress >= 0.5f) { // Середина пройдена
                        if (!midpointReported) {
                            if (adPlayerCallback != null) adPlayerCallback.onMidpoint();
                            midpointReported = true;
                        }
                        if (progress >= 0.75f) {  // Три четверти пройдены
                            if (!thirdQuartileReported) {
                                if (adPlayerCallback != null) adPlayerCallback.onThirdQuartile();
                                thirdQuartileReported = true;
                            }
                        }
                    }
                }
                // The loop keeps itself alive only while adPlaying is true; the error, end and
                // pause handlers also remove any pending run.
                handler.postDelayed(this, 1000); // Обновлять каждую секунду
            }
        }
    };


    @UnstableApi
    public YandexExoPlayer(
            @NonNull PlayerView playerView,
            Context context,
            String tag
    ) {
        this.tag = tag;
        this.playerView = playerView;
        // Hides the view's built-in transport controls.
        playerView.setUseController(false);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        DefaultRenderersFactory factory = new DefaultRenderersFactory(context);
        // Decoder fallback lets ExoPlayer try a lower-priority decoder when the first fails to
        // initialise; EXTENSION_RENDERER_MODE_ON adds any extension renderers behind the core
        // ones.
        factory.setEnableDecoderFallback(true);
        factory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        // The selector passes each query straight to MediaCodecUtil, listing all decoders for the
        // MIME type with the requested secure and tunnelling needs.
        factory.setMediaCodecSelector((mimeType, requiresSecureDecoder, requiresTunnelingDecoder) ->
                MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));

        builder.setRenderersFactory(factory);
        this.exoPlayer = builder.build();

        // With playWhenReady false, prepare in prepareAd only buffers; playback begins once
        // playWhenReady becomes true, and that transition reaches onIsPlayingChanged.
        exoPlayer.setPlayWhenReady(false);

        AdPlayerEvents events = new AdPlayerEvents();
        // AdPlayerEvents is an inner class and reads and writes the outer flags, callbacks and
        // handler directly.
        exoPlayer.addListener(events);
        playerView.setPlayer(exoPlayer);
        this.context = context;
    }

    @Override
    public final void setInstreamAdPlayerListener(@Nullable InstreamAdPlayerListener instreamAdPlayerListener) {
        this.instreamAdListener = instreamAdPlayerListener;
    }

    @Override
    @OptIn(markerClass = UnstableApi.class)
    public final void prepareAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer prepareAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
        // Both guards return before currentAd is replaced, so while an ad is playing or prepared a
        // new VideoAd is dropped and the earlier one keeps being reported.
        if(adPlaying) {
            NLog.a(">>> ALREADY PLAYING!!! ");
            return;
        }
        if(playerReady) {
            NLog.a(">>> Player is READY and WAITING!!! ");
            return;
        }

        this.currentAd = videoAd;
        currentMediaFile = currentAd.getMediaFile();

        // Built from the view's context, not the stored context field, on each call.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(playerView.getContext());

        MediaSource mediaSource;
        Uri uri = Uri.parse(currentMediaFile.getUrl());

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(uri)
                .build();

        // With no override extension the type comes from the URI path: a path ending in .mpd gives
        // CONTENT_TYPE_DASH, one ending in .m3u8 gives CONTENT_TYPE_HLS, and an .mp4 file or any
        // other type uses the progressive source with default extractors.
        @C.ContentType int type = Util.inferContentType(uri, null);

        switch (type) {
            case C.CONTENT_TYPE_DASH:
                mediaSource = new DashMediaSource
                        .Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;

            case C.CONTENT_TYPE_HLS:
                mediaSource = new HlsMediaSource
                        .Factory(dataSourceFactory)
                        .createMediaSource(mediaItem);
                break;

            default:
                mediaSource = new ProgressiveMediaSource
                        .Factory(dataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(mediaItem);
                break;
        }

        // Preparing leads toward STATE_READY, which AdPlayerEvents turns into onAdPrepared for
        // both listeners; a failure arrives in onPlayerError instead.
        exoPlayer.prepare(mediaSource);
    }

    @Override
    public final void playAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer playAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
        // Only forwards ExoPlayer's current duration when an interface is set; nothing in this
        // method changes playWhenReady.
        if(durationInterface!=null) {
            durationInterface.onDurationReceived(exoPlayer.getDuration());
        }
    }

    @Override
    public final void pauseAd(@NonNull VideoAd videoAd) {
        // Only logs; onAdPaused is sent from onIsPlayingChanged when ExoPlayer itself stops
        // playing.
        NLog.a("YandexExoPlayer pauseAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
    }

    @Override
    public final void resumeAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer resumeAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
    }

    @Override
    public final void skipAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer skipAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
        // Clears both flags so prepareAd accepts the next ad; the skip tracking event is sent only
        // when adPlayerCallback is set, because it sits inside that null check.
        adPlaying = false;
        playerReady = false;

        if(adPlayerCallback != null) {
            adPlayerCallback.onAdSkipped();
            NskConfigurator.trackEvent(
                    TrackerEnum.CLIENT_AD_BLOCK_SKIP,
                    null,
                    null
            );
        }
    }
    @Override
    public final void releaseAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer releaseAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
        // Pauses and clears the flags; the ExoPlayer instance is kept for reuse.
        exoPlayer.setPlayWhenReady(false);
        adPlaying = false;
        playerReady = false;
    }

    @Override
    public final void stopAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer stopAd(), " + tag + ": " + videoAd.getMediaFile().getUrl());
        // Pauses and clears the flags; the listener is told the ad stopped even if it was never
        // playing.
        exoPlayer.setPlayWhenReady(false);
        adPlaying = false;
        playerReady = false;
        if (instreamAdListener != null) {
            instreamAdListener.onAdStopped(videoAd);
        }
    }

    @Override
    public final void setVolume(@NonNull VideoAd videoAd, float volume) {
        // Этот метод вызывается при изменении громкости видео.
        // 1. Получаем системный сервис Audiomanager
        // 2. Получаем текущее значение громкости системы
        // 3. Если значение > 20%, то громкость рекламы уменьшить в два раза
        // 4. Если выключен принудительно, то отправляем на сервер и отметка, что выключен
        if(context != null && volume > 0f) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // val is the music stream level as a fraction of its maximum: 10 of 15 gives about
            // 0.67, above 0.2, so a requested 1.0 plays at 0.5; at 3 of 15, exactly 0.2, the
            // requested volume is kept.
            float val = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if(val > 0.2f) {
                volume = volume / 2f;
            }
            exoPlayer.setVolume(volume);
            // An unmute event follows only a reported mute, so repeated audible calls send
            // nothing.
            if(muted) {
                muted = false;
                NskConfigurator.trackEvent(
                        TrackerEnum.CLIENT_AD_UNMUTE,
                        null,
                        null
                );
            }
        } else {
            exoPlayer.setVolume(volume);
            // The first call never counts as a mute; each later silent call sets muted and sends a
            // mute event, even when muted is already true.
            if(!firstVolumeCall) {
                // Это не первый вызов
                muted = true;
                NskConfigurator.trackEvent(
                        TrackerEnum.CLIENT_AD_MUTE,
                        null,
                        null
                );
            }

        }
        // Cleared by the first call whether audible or silent, so only that very first call is
        // exempt from mute tracking.
        if(firstVolumeCall) {
            firstVolumeCall = false;
        }
    }
    /**
     * Starts true and is cleared by the first setVolume call.
     */
    public boolean firstVolumeCall = true;

    @Override
    public final float getVolume(@NonNull VideoAd videoAd) {
        return exoPlayer.getVolume();
    }

    @Override
    public final long getAdDuration(@NonNull VideoAd videoAd) {
        // Milliseconds straight from ExoPlayer; before the duration is known getDuration returns
        // C.TIME_UNSET.
        return exoPlayer.getDuration();
    }

    @Override
    public final long getAdPosition(@NonNull VideoAd videoAd) {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public final boolean isPlayingAd(@NonNull VideoAd videoAd) {
        NLog.a("YandexExoPlayer isPlayingAd(): " + videoAd.getMediaFile().getUrl());
        // Uses ExoPlayer's isPlaying, which is false while paused or buffering, rather than the
        // adPlaying flag.
        return exoPlayer.isPlaying();
    }

    public class AdPlayerEvents implements Player.Listener {
        @Override
        public final void onPlayerError(@NonNull PlaybackException error) {
            // Clears both flags so prepareAd can try again, passes the ExoPlayer exception to the
            // Yandex listener as an UNKNOWN-reason error, and sends the ERROR tracking event only
            // when adPlayerCallback is set.
            NLog.a("YandexExoPlayer onPlayerError(), " + tag+ ": " + currentAd.getMediaFile().getUrl());
            adPlaying = false;
            playerReady = false;
            if (instreamAdListener != null) {
                instreamAdListener.onError(currentAd, new InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error));
            }
            if (adPlayerCallback != null) {
                adPlayerCallback.onAdError();
                NskConfigurator.trackEvent(
                        TrackerEnum.ERROR, null, null
                );
            }
            handler.removeCallbacks(progressRunnable); // Останавливаем отслеживание
        }
        /**
         * Last state seen by onPlaybackStateChanged; it starts at 0, which matches no Player state
         * constant.
         */
        public int playbackState;
        @Override
        public final void onPlaybackStateChanged(int newState) {
            NLog.a("YandexExoPlayer onPlaybackStateChanged(), " + tag+ ": " + newState);

            // On a new state the else branch stores it and calls this method again, which now
            // finds the states equal and runs the switch; a repeated state runs the switch
            // directly, so each call handles its state once. A change from BUFFERING (2) to READY
            // (3) stores 3, recurses and runs the READY case.
            if(playbackState == newState) {
                switch (newState) {
                    case Player.STATE_BUFFERING:
                        // Player is buffering data.
                        break;
                    case Player.STATE_READY:
                        // Player is ready to play.
                        playerReady = true;
                        NLog.a("YandexExoPlayer onReadyState(), " + tag+ ": " + currentAd.getMediaFile().getUrl());
                        if (instreamAdListener != null) {
                            instreamAdListener.onAdPrepared(currentAd);
                        }
                        if (adPlayerCallback != null) {
                            adPlayerCallback.onAdPrepared();
                        }
                        break;
                    case Player.STATE_ENDED:
                        // Player has finished playing the media.

                        playerReady = false;
                        NLog.a("YandexExoPlayer onEndedState(), " + tag + ": " + currentAd.getMediaFile().getUrl());
                        adPlaying = false;
                        if (adPlayerCallback != null) {
                            adPlayerCallback.onAdCompleted();
                        }

                        if (instreamAdListener != null) {
                            instreamAdListener.onAdCompleted(currentAd);
                        }
                        handler.removeCallbacks(progressRunnable); // Останавливаем отслеживание
                        break;
                    case Player.STATE_IDLE:
                        break;
                    default:
                        // This should never be reached.
                        break;
                }
            } else {
                playbackState = newState;
                onPlaybackStateChanged(newState);
            }

        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // adPlaying is still false the first time playback starts, so the started callbacks
            // are chosen; adPlaying is set only after them.
            // A pause keeps adPlaying set, so playing again after it reports resumed.
            if(!isPlaying && !adPlaying) {
                NLog.a(">>> YandexExoPlayer onIsPlayingChanged(), " + tag+ ": THE SAME STATE, " + isPlaying);
                return;
            }

            if (isPlaying) {
                NLog.a("YandexExoPlayer onResumePlayback(), " + tag+ ": " + currentAd.getMediaFile().getUrl());
                // Вызываем методы обратного вызова для состояния воспроизведения
                if (instreamAdListener != null) {
                    if(adPlaying) {
                        instreamAdListener.onAdResumed(currentAd);
                        if (adPlayerCallback != null) {
                            adPlayerCallback.onAdResumed();
                        }
                    } else {
                        instreamAdListener.onAdStarted(currentAd);
                        if (adPlayerCallback != null) {
                            adPlayerCallback.onAdStarted();
                        }
                    }
                }

                adPlaying = true;
                // The first progress check runs one second after playback starts; progressRunnable
                // then reschedules itself while adPlaying holds.
                handler.postDelayed(progressRunnable, 1000); // Начать отслеживание прогресса
            } else {
                NLog.a("YandexExoPlayer onPausePlayback(), " + tag+ ": " + currentAd.getMediaFile().getUrl());
                if (instreamAdListener != null) {
                    instreamAdListener.onAdPaused(currentAd);
                }
                // Removing the pending run halts quartile checks until onIsPlayingChanged(true)
                // posts the loop again.
                handler.removeCallbacks(progressRunnable); // Останавливаем отслеживание
            }
        }

        @Override
        public final void onIsLoadingChanged(boolean isLoading) {
            // Loading changes are only logged; readiness is handled through
            // onPlaybackStateChanged.
            NLog.a("YandexExoPlayer isLoading? " + tag + ": " + isLoading);
        }
    }
}
