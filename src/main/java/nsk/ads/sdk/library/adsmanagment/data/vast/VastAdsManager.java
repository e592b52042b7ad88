package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.os.Handler;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.zzg;
import com.google.ads.interactivemedia.v3.impl.data.zzh;

import java.util.HashMap;
import java.util.List;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastErrorListener;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import valvovia.AdsSession;
import valvovia.DebugLog;
import valvovia.JsMessage;
import valvovia.JsWebViewHolder;
import valvovia.StringFormatter;
import valvovia.TypedHolder2;

/**
 * Обёртка над AdsSession.
 *
 * Управляет сессией рекламы и жизненным циклом
 */
public final class VastAdsManager {
    /**
     * Must be true for pauseCurrentAd2 and resumeCurrentAd2 to act.
     */
    public boolean adActive = false;
    public final VastView vastView;
    public int adIndex;
    public MidrollAdEventListener adBreakListener;
    public MidrollVastErrorListener playerListener;
    public boolean paused = false;
    public AdsSession session;

    public VastAdsManager(VastView vastView, AdsSession session, int position, List creatives) {
        this.vastView = vastView;
        this.session = session;
        this.adIndex = position;

        // Creatives are stored on the shared VastView, replacing any list set there before.
        vastView.adCreatives = creatives;
    }

    /**
     * Уничтожить сессию рекламы
     */
    public final void destroy2() {
        AdsSession sess = this.session;
        if (sess != null) {
            // Progress callbacks are removed and the web view is hidden before the destroy message
            // is sent.
            sess.cleanUp();

            TypedHolder2 prog = sess.progressTracker;
            if (prog != null) {
                ((Handler) prog.primary).removeCallbacksAndMessages(null);
                sess.progressTracker = null;
            }

            JsWebViewHolder wv = sess.webViewHolder;
            if (wv != null) {
                ((WebView) wv.webView).setVisibility(4);
                sess.webViewHolder = null;
            }

            sess.sendMessage(JavaScriptMessage.MsgType.destroy);
            Logger2.log("### AdsManager destroy(), vastView -- " + vastView.getName());
        }

        // Cleared even when it is already null, so repeat calls do nothing.
        this.session = null;
    }

    /**
     * Отменить рекламный блок (skip)
     */
    public final void discardAdBreak2() {
        AdsSession sess = this.session;
        if (sess != null) {
            sess.sendMessage(JavaScriptMessage.MsgType.discardAdBreak);
            Logger2.log("### AdsManager discardAdBreak(), vastView -- " + vastView.getName());
        }
    }

    /**
     * Инициализировать сессию рекламы
     */
    public final void init(zzh renderingSettings) {
        // Requires a live session; after destroy2 this throws NullPointerException.
        AdsSession sess = this.session;
        sess.renderingSettings = renderingSettings;
        sess.renderingConfig.settings = renderingSettings;

        HashMap<String, Object> map = new HashMap<>();
        map.put("adsRenderingSettings", zzg.b(renderingSettings).a());

        TypedHolder2 prog = sess.progressTracker;
        if (prog != null) {
            VideoProgressUpdate cur = ((ContentProgressProvider) prog.tertiary).getContentProgress();
            if (!cur.equals(VideoProgressUpdate.VIDEO_TIME_NOT_READY)) {
                // Content time is sent in seconds, so 12500 ms becomes 12.5; it is omitted while
                // progress is NOT_READY.
                map.put("contentStartTime", (double) (cur.getCurrentTimeMs() / 1000.0F));
            }
        }

        sess.messenger.send(new JsMessage(JavaScriptMessage.MsgChannel.adsManager, JavaScriptMessage.MsgType.init, sess.sessionId, map));
        // Throws NullPointerException if eventCallbacks is null, but only after the init message
        // has already been sent.
        sess.eventCallbacks.getClass();
    }

    /**
     * Приостановить сессию рекламы
     */
    public final void pause2() {
        AdsSession sess = this.session;
        if (sess == null) return;
        // paused changes only when a session exists.
        paused = true;
        sess.sendMessage(JavaScriptMessage.MsgType.pause);
        Logger2.log("### AdsManager pause(), vastView -- " + vastView.getName());
    }

    /**
     * Приостановить текущий рекламный блок
     */
    public final void pauseCurrentAd2() {
        // The position is read and logged before the session and adActive checks, so this runs
        // even when nothing gets paused.
        int position = vastView.getCurrentVideoPosition();
        Logger2.log("### AdsManager pause(), vastView -- " + vastView.getName() +
                ", current video position: " + position + " ms");

        Logger2.log(">>> VastAdsManager pauseCurrentAd()");
        if (session == null || !adActive) return;

        // Save the current video position in the player
        VastView view = vastView;
        EasyVideoPlayer player = view.easyVideoPlayer;
        if (player != null) {
            synchronized (player.lock) {
                // A negative position leaves the player's saved state untouched.
                if (position >= 0) {
                    // Stored as defaultPosition, which EasyVideoPlayer.pause falls back to when
                    // the player is not playing.
                    player.defaultPosition = position;
                    player.wasPlayingBeforePause = player.playbackState == PlaybackState.PLAYING;
                    Logger2.log("### EasyVideoPlayer saveVideoPosition() - saved position: "
                            + player.savedPosition + ", wasPlaying: " + player.wasPlayingBeforePause + ", " + player.tag);
                } else {
                    Logger2.log(">>> EasyVideoPlayer saveVideoPosition() - invalid position: "
                            + position + ", " + player.tag);
                }
            }
            DebugLog.appendAndLog(StringFormatter.surround(position, "### VastView saveCurrentVideoPosition() - saved ", " ms, "), view.name);
        } else {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView saveCurrentVideoPosition() - easyVideoPlayer is null, "), view.name);
        }

        // Sent only after the position has been captured, so the saved value reflects the moment
        // before the pause.
        session.sendMessage(JavaScriptMessage.MsgType.pause);
    }

    /**
     * Удалить слушатели событий
     */
    public final void unregisterListeners() {
        AdsSession sess = this.session;
        if (sess != null) {
            // destroy2 clears session, so this must run before destroy2 or the listeners stay
            // registered.
            sess.adEventListeners.remove(this.adBreakListener);
            ((List) sess.errorDispatcher.listeners).remove(this.playerListener);
        }
    }

    /**
     * Возобновить сессию рекламы
     */
    public final void resume2() {
        AdsSession sess = this.session;
        if (sess == null) return;
        paused = false;
        sess.sendMessage(JavaScriptMessage.MsgType.resume);
        Logger2.log("### AdsManager resume(), vastView -- " + vastView.getName());
    }

    /**
     * Возобновить текущий рекламный блок
     */
    public final void resumeCurrentAd2() {
        Logger2.log(">>> VastAdsManager resumeCurrentAd()");
        // Unlike resume2, this leaves the paused flag unchanged.
        if (session == null || !adActive) return;
        session.sendMessage(JavaScriptMessage.MsgType.resume);
    }

    /**
     * Запустить сессию рекламы
     */
    public final void start2() {
        AdsSession sess = this.session;
        if (sess == null) return;
        // Clears paused only when a session exists.
        paused = false;
        sess.sendMessage(JavaScriptMessage.MsgType.start);
        Logger2.log("### AdsManager start(), vastView -- " + vastView.getName());
    }
}
