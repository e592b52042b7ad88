/*
 * Holds the views, binder, listener and ExoPlayer wrapper for one Yandex instream ad, and turns ad
 * lifecycle codes into YPlayerListener callbacks. The adPrepared flag is shared with
 * YandexAdsManager and YandexExoPlayerListener, which gate and update playback with it. closeAd2
 * unbinds the ad, hides both views and sends code 60. dispatchEvent then cancels the wrapper's
 * delayed task and releases its ExoPlayer. Pause and resume only toggle the ExoPlayer's
 * playWhenReady.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.InstreamAdBinder;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexInstreamView;

import valvovia.DebugLog;

public final class YPlayerEasy implements VideoPlayer {
    public final Context context;
    public InstreamAdBinder adBinder;
    public final String adTag;
    public final RelativeLayout adContainer;
    public final PlayerView playerView;
    public final YandexPlayerAdListener listenerAdapter;
    public final InstreamAdView adView;
    public VideoPlayerListener playerListener;
    /**
     * Set to true by YandexExoPlayerListener when playback reaches the ended state.
     */
    public boolean adCompleted;
    public YPlayerListener listener;
    /**
     * Not set by the constructor. It must be assigned before YandexAdsManager.prepareVideo2 runs.
     */
    public YandexInstreamAdPlayer wrapper;
    /**
     * True from the ExoPlayer's ready state until an error, a dispatchEvent call or a new prepare.
     */
    public boolean adPrepared;

    /**
     * Views come from the given YandexInstreamView. adBinder, listener and wrapper start null.
     */
    public YPlayerEasy(Context context, YandexInstreamView yandexPlayerViews, String adTag) {

        this.listenerAdapter = new YandexPlayerAdListener(this);
        this.context = context;
        this.adView = yandexPlayerViews.adView;
        this.adTag = adTag;
        this.adContainer = yandexPlayerViews.rootLayout;
        this.playerView = yandexPlayerViews.playerView;
        this.adCompleted = false;
    }

    public final void closeAd2() {

        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy closeAd(): "), this.adTag);
        // adBinder is null until prepareVideo2 has run, so closing earlier throws
        // NullPointerException.
        this.adBinder.unbind();
        this.hideView2();
        this.dispatchEvent(60);
    }

    /**
     * Maps codes to listener calls: 0 to onPaused, 40 to onAdCompleted2, 50 to onAdSkipped2, 60 to
     * onAdClosed, 80 to onAdClicked and 100 to onAdReleased. Any other code calls no listener. For
     * a mapped code, listener must be non-null. For example, code 60 calls onAdClosed and then
     * runs the release below.
     */
    public final void dispatchEvent(int eventCode) {

        if (eventCode != 0) {
            if (eventCode != 40) {
                if (eventCode != 50) {
                    if (eventCode != 60) {
                        if (eventCode != 80) {
                            if (eventCode == 100) {
                                this.listener.onAdReleased();
                            }
                        } else {
                            this.listener.onAdClicked();
                        }
                    } else {
                        this.listener.onAdClosed();
                    }
                } else {
                    this.listener.onAdSkipped2();
                }
            } else {
                this.listener.onAdCompleted2();
            }
        } else {
            this.listener.onPaused();
        }

        // Runs for every code, unmapped ones included. After it runs, playVideo2 takes its
        // not-ready branch until the ad is prepared again.
        YandexInstreamAdPlayer adPlayer = this.wrapper;
        if (adPlayer != null) {
            adPlayer.mainHandler.removeCallbacks(adPlayer.delayedTask);
            adPlayer.exoPlayer.release();
            this.adPrepared = false;
        }

    }

    public final void hideView2() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy hideView(): "), this.adTag);
        View container = this.adContainer;
        if (container != null) {
            // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
            container.setVisibility(View.GONE);
        }

        PlayerView view = this.playerView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * No-op when the wrapper or its ExoPlayer is null. Turning playWhenReady off makes the
     * ExoPlayer report onIsPlayingChanged(false) to YandexExoPlayerListener.
     */
    public final void pauseVideo3() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy pauseVideo(): "), this.adTag);
        YandexInstreamAdPlayer adPlayer = this.wrapper;
        if (adPlayer != null) {
            ExoPlayer exoPlayer = adPlayer.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }

    }

    /**
     * Mirror of pauseVideo3. Turning playWhenReady on leads to a started or resumed report once
     * playback actually runs.
     */
    public final void resumeVideo3() {
        DebugLog.appendAndLog(new StringBuilder("YPlayerEasy resumeVideo(): "), this.adTag);
        YandexInstreamAdPlayer adPlayer = this.wrapper;
        if (adPlayer != null) {
            ExoPlayer exoPlayer = adPlayer.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

}
