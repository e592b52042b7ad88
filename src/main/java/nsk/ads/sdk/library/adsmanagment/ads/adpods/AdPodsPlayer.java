package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import io.sentry.android.core.n;

import java.util.ArrayList;
import java.util.HashMap;

import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewListener;

import valvovia.BitReader;
import valvovia.ConnectionConfig;
import valvovia.ExoPlayerBuilder;
import valvovia.ExoPlayerImpl;
import valvovia.LoadControl;
import valvovia.LoadControlConfig;
import valvovia.MediaSourceFactory;
import valvovia.MediaSourceProvider;
import valvovia.TrackType;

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
    public final ExoPlayerImpl exoPlayer;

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

    public n pendingTimeout;
    /**
     * Posts to the main looper, so the pending timeout runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final io.sentry.e progressChecker = new io.sentry.e(8, this);

    public AdPodsPlayer(Context context, String podId) {
        this.context = context;
        this.podId = podId;
        this.playerView = new PlayerView(context);
        this.playerView.setUseController(false);
        this.playerView.setResizeMode(0);
        // -1 is MATCH_PARENT for both width and height.
        this.playerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        LoadControl loadControl = new LoadControl(context);
        loadControl.enabled = true;
        loadControl.priority = 1;

        HashMap<Integer, Integer> priorityTaskManagerBuilder = new HashMap<Integer, Integer>();
        priorityTaskManagerBuilder.put(TrackType.VIDEO.ID, 144179200);

        // Проверки согласованности параметров буфера
        LoadControlConfig.requireAtLeast(500, 0, "bufferForPlaybackMs", "0");
        LoadControlConfig.requireAtLeast(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        LoadControlConfig.requireAtLeast(15000, 500, "minBufferMs", "bufferForPlaybackMs");
        LoadControlConfig.requireAtLeast(15000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        LoadControlConfig.requireAtLeast(50000, 15000, "maxBufferMs", "minBufferMs");

        LoadControlConfig lcConfig = new LoadControlConfig(
                new BitReader(1),
                15000, // minBufferMs
                15000, // minBufferMs
                50_000, // maxBufferMs
                50_000, // maxBufferMs
                500, // bufferForPlaybackMs
                500, // bufferForPlaybackMs
                1_000, // bufferForPlaybackAfterRebufferMs
                1_000, // bufferForPlaybackAfterRebufferMs
                false,
                false,
                priorityTaskManagerBuilder);

        ConnectionConfig connectionConfig = new ConnectionConfig();
        connectionConfig.connectTimeoutMs = 4000;
        connectionConfig.readTimeoutMs = 4000;
        MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(context, connectionConfig);
        MediaSourceProvider mediaSourceProvider = new MediaSourceProvider(mediaSourceFactory);
        // 28 is the retry count given to the base policy. 4xx responses bypass it and fail at
        // once.
        mediaSourceProvider.setLoadErrorPolicy(new AdPodLoadErrorPolicy(28));

        ExoPlayerBuilder builder = new ExoPlayerBuilder(context, loadControl);
        builder.setLoadControlConfig(lcConfig);
        builder.setMediaSourceProvider(mediaSourceProvider);
        this.exoPlayer = builder.build();

        // playWhenReady=false: без явного запуска плеер не начинает воспроизведение после буферизации.
        this.exoPlayer.setPlayWhenReady(false);

        AdPodPlayerListener playerListener = new AdPodPlayerListener(this);
        // The player listener goes straight into listenerSet, and the load-error listener goes
        // through addAnalyticsListener. Both read and write this object's public state.
        this.exoPlayer.listenerSet.add(playerListener);

        AdPodLoadErrorListener analyticsListener = new AdPodLoadErrorListener(this);
        this.exoPlayer.addAnalyticsListener(analyticsListener);
    }

    // --- Internal ---

    public final void cancelPendingTimeout() {
        // Can be called repeatedly. It does nothing when no timeout is pending and clears the
        // field after removal.
        n pending = this.pendingTimeout;
        if (pending != null) {
            handler.removeCallbacks(pending);
            this.pendingTimeout = null;
        }
    }

}
