/*
 * Wraps an IMA AdsManager session for one VastView, forwarding start, pause, resume, discard and
 * destroy calls, and skipping them once destroy2 has nulled the session. The constructor hands the
 * creative list to the view, which then holds it. The current-ad pause and resume calls also
 * require adActive. Pausing also stores the view's video position in its EasyVideoPlayer, so that
 * player's later pause can fall back to it.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdEventListener;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastErrorListener;
import nsk.ads.sdk.library.configurator.utils.Logger2;
import valvovia.DebugLog;

/**
 * Обёртка над AdsManager.
 *
 * Управляет сессией рекламы и жизненным циклом
 */
public final class VastAdsManager {
    /**
     * Gates pauseCurrentAd2 and resumeCurrentAd2; nothing in this class sets it.
     */
    public boolean adActive = false;
    public final VastView vastView;
    public int adIndex;
    public MidrollAdEventListener adBreakListener;
    public MidrollVastErrorListener playerListener;
    /**
     * Set by pause2 and cleared by start2 and resume2; the current-ad variants leave it unchanged.
     */
    public boolean paused = false;
    /**
     * Null after destroy2; every method except init checks it before use.
     */
    public AdsManager session;

    public VastAdsManager(VastView vastView, AdsManager session, int position, List creatives) {
        this.vastView = vastView;
        this.session = session;
        this.adIndex = position;

        vastView.adCreatives = creatives;
    }

    /**
     * Уничтожить сессию рекламы
     */
    public final void destroy2() {
        AdsManager sess = this.session;
        if (sess != null) {
            sess.destroy();
            Logger2.log("### AdsManager destroy(), vastView -- " + vastView.getName());
        }

        // Assigned even when already null, so repeated destroy2 calls skip destroy().
        this.session = null;
    }

    /**
     * Отменить рекламный блок (skip)
     */
    public final void discardAdBreak2() {
        AdsManager sess = this.session;
        if (sess != null) {
            // Keeps the session, unlike destroy2, so later calls still reach it.
            sess.discardAdBreak();
            Logger2.log("### AdsManager discardAdBreak(), vastView -- " + vastView.getName());
        }
    }

    /**
     * Инициализировать сессию рекламы
     */
    public final void init(AdsRenderingSettings renderingSettings) {
        // Precondition: session is non-null, so this must come before destroy2; a null session
        // throws NullPointerException.
        this.session.init(renderingSettings);
    }

    /**
     * Приостановить сессию рекламы
     */
    public final void pause2() {
        AdsManager sess = this.session;
        if (sess == null) return;
        paused = true;
        sess.pause();
        Logger2.log("### AdsManager pause(), vastView -- " + vastView.getName());
    }

    /**
     * Приостановить текущий рекламный блок
     */
    public final void pauseCurrentAd2() {
        // The position is read and logged before the session and adActive checks, so it is logged
        // even when nothing gets paused.
        int position = vastView.getCurrentVideoPosition();
        Logger2.log("### AdsManager pause(), vastView -- " + vastView.getName() +
                ", current video position: " + position + " ms");

        Logger2.log(">>> VastAdsManager pauseCurrentAd()");
        if (session == null || !adActive) return;

        // Save the current video position in the player
        VastView view = vastView;
        EasyVideoPlayer player = view.player;
        if (player != null) {
            synchronized (player.lock) {
                // A negative position leaves defaultPosition untouched; 8000 ms, for example, is
                // stored so EasyVideoPlayer.pause can use it when the player reports 0 or is
                // PAUSED.
                if (position >= 0) {
                    player.defaultPosition = position;
                    // Recorded under player.lock, the same lock EasyVideoPlayer takes for its
                    // state.
                    player.wasPlayingBeforePause = player.playbackState == PlaybackState.PLAYING;
                    Logger2.log("### EasyVideoPlayer saveVideoPosition() - saved position: "
                            + player.defaultPosition + ", wasPlaying: " + player.wasPlayingBeforePause + ", " + player.tag);
                } else {
                    Logger2.log(">>> EasyVideoPlayer saveVideoPosition() - invalid position: "
                            + position + ", " + player.tag);
                }
            }
            DebugLog.appendAndLog(new StringBuilder("### VastView saveCurrentVideoPosition() - saved ").append(position).append(" ms, "), view.name);
        } else {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView saveCurrentVideoPosition() - easyVideoPlayer is null, "), view.name);
        }

        // The session is paused only after the position is saved, whether or not a player exists.
        session.pause();
    }

    /**
     * Удалить слушатели событий
     */
    public final void unregisterListeners() {
        AdsManager sess = this.session;
        if (sess != null) {
            // Removes the listeners stored in adBreakListener and playerListener, so these fields
            // must still hold the instances registered with the session.
            sess.removeAdEventListener(this.adBreakListener);
            sess.removeAdErrorListener(this.playerListener);
        }
    }

    /**
     * Возобновить сессию рекламы
     */
    public final void resume2() {
        AdsManager sess = this.session;
        if (sess == null) return;
        paused = false;
        sess.resume();
        Logger2.log("### AdsManager resume(), vastView -- " + vastView.getName());
    }

    /**
     * Возобновить текущий рекламный блок
     */
    public final void resumeCurrentAd2() {
        Logger2.log(">>> VastAdsManager resumeCurrentAd()");
        if (session == null || !adActive) return;
        session.resume();
    }

    /**
     * Запустить сессию рекламы
     */
    public final void start2() {
        AdsManager sess = this.session;
        if (sess == null) return;
        paused = false;
        sess.start();
        Logger2.log("### AdsManager start(), vastView -- " + vastView.getName());
    }
}
