package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewListener;

/**
 * Обёртка над ExoPlayer для воспроизведения одного ad-пода как единого
 * непрерывного stream'а.
 * <p>
 * Обработка событий вынесена во внутренние классы:
 * <ul>
 *   <li>{@link AdPodPlayerListener} — loaded/play, окончание item'ов и пода, ошибки воспроизведения,</li>
 *   <li>{@link AdPodLoadErrorListener} — HTTP 4xx во время playback.</li>
 * </ul>
 * Здесь остаётся только:
 * <ul>
 *   <li>инициализация ExoPlayer + композиция listener'ов,</li>
 *   <li>shared state (flags + adItems/currentAd/failed fields), через него общаются внутренние классы.</li>
 * </ul>
 */
public final class AdPodsPlayer {

    public final Context context;
    public final String podId;
    public final ArrayList analyticsListeners = new ArrayList();

    public final PlayerView playerView;
    public final ExoPlayer exoPlayer;

    // --- State ---
    // Поля ниже читаются/пишутся listener-классами AdPodPlayerListener и AdPodLoadErrorListener.
    public final ArrayList adItems = new ArrayList();
    public AdMediaInfo currentAd = null;

    /** Ad, на котором случился HTTP-4xx, установленный AdPodLoadErrorListener. */
    public AdMediaInfo failedAd = null;
    /**
     * -1 means no failed index is recorded. onPlayerError resets it to -1 whenever it consumes
     * failedAd.
     */
    public int failedIndex = -1;

    public VastViewListener adListener;
    /**
     * Per-item flags. They are reset together on item end, pod end and player error.
     */
    public boolean podLoaded = false;
    public boolean resumePending = false;
    public boolean vastNotified = false;
    public boolean playStarted = false;
    /**
     * Set by playAd and cleared by stopAd: a play while the ad is displayed is a resume.
     */
    public boolean adDisplayed = false;

    public Runnable pendingTimeout;
    /**
     * Posts to the main looper, so the pending timeout runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final VideoAdPlayer videoAdPlayer = new AdPodVideoAdPlayer(this);

    public AdPodsPlayer(Context context, String podId) {
        this.context = context;
        this.podId = podId;
        this.playerView = new PlayerView(context);
        this.playerView.setUseController(false);
        this.playerView.setResizeMode(0);
        this.playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setEnableDecoderFallback(true);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        // The builder checks the buffer values against each other: bufferForPlaybackMs 500 and
        // bufferForPlaybackAfterRebufferMs 1000 <= minBufferMs 15000 <= maxBufferMs 50000.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(15000, 50_000, 500, 1_000)
                .setTargetBufferBytes(144179200)
                .build();

        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(4000)
                .setReadTimeoutMs(4000);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                new DefaultDataSource.Factory(context, httpDataSourceFactory));
        // 28 is the retry count given to the base policy. 4xx responses bypass it and fail at
        // once.
        mediaSourceFactory.setLoadErrorHandlingPolicy(new AdPodLoadErrorPolicy(28));

        this.exoPlayer = new ExoPlayer.Builder(context, renderersFactory)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        // playWhenReady=false: без явного запуска плеер не начинает воспроизведение после буферизации.
        this.exoPlayer.setPlayWhenReady(false);

        AdPodPlayerListener playerListener = new AdPodPlayerListener(this);
        // The player listener goes through addListener, and the load-error listener through
        // addAnalyticsListener. Both read and write this object's public state.
        this.exoPlayer.addListener(playerListener);

        AdPodLoadErrorListener analyticsListener = new AdPodLoadErrorListener(this);
        this.exoPlayer.addAnalyticsListener(analyticsListener);
    }

    // --- Internal ---

    /**
     * NOT_READY until the duration is known and an ad is displayed.
     */
    public final VideoProgressUpdate getAdProgress() {
        long duration = exoPlayer.getDuration();
        if (duration <= 0 || !adDisplayed) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(exoPlayer.getCurrentPosition(), duration);
    }

    /**
     * Sends the current ad's progress to the callbacks and posts itself again in 200 ms, until
     * cancelPendingTimeout stops it.
     */
    public final void reportProgress() {
        if (currentAd != null) {
            for (Object callback : analyticsListeners) {
                ((VideoAdPlayerCallback) callback).onAdProgress(currentAd, getAdProgress());
            }
        }
        handler.postDelayed(pendingTimeout, 200L);
    }

    public final void cancelPendingTimeout() {
        // Can be called repeatedly. It does nothing when no timeout is pending and clears the
        // field after removal.
        Runnable pending = this.pendingTimeout;
        if (pending != null) {
            handler.removeCallbacks(pending);
            this.pendingTimeout = null;
        }
    }

}
