/*
 * Wraps one YPlayerEasy and one InstreamAd behind prepare, play, pause, resume and stop calls.
 * Each call logs managerId and does nothing more when payload is null. prepareVideo2 must run
 * first: it clears adPrepared, points the wrapper at the player, replaces any earlier binder and
 * binds the ad to the player's ad view. playVideo2 then starts playback only after
 * YandexExoPlayerListener has set adPrepared on the ready state; otherwise it hides the views and
 * reports onVideoNotReady. Pause, resume and stop hand off to the player.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex;

import androidx.media3.exoplayer.ExoPlayer;

import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;

import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerListener;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexInstreamAdPlayer;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YandexPlayerAdListener;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

/**
 * Controls one Yandex instream ad: payload is the YPlayerEasy and target the InstreamAd.
 */
public final class YandexAdsManager {
    /**
     * Cast to YPlayerEasy in every method, so anything else stored here throws ClassCastException
     * on the next call.
     */
    public Object payload;
    /**
     * Read only by prepareVideo2, which casts it to InstreamAd.
     */
    public final Object target;
    /**
     * Used only in log lines.
     */
    public int managerId;
    /**
     * Set while this manager's ad plays.
     */
    public boolean playing;

    public void pauseVideo2() {
        Logger2.x("YandexAdsManager pauseVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.pauseVideo3();
        }

    }

    public void playVideo2() {
        Logger2.x("YandexAdsManager playVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("YPlayerEasy playAd(): ");
            DebugLog.appendAndLog(sb, player.adTag);
            // Both checks are needed. adPrepared stays false from prepareVideo2 until the
            // ExoPlayer reports a repeated ready state. It also drops back to false after an error
            // or after dispatchEvent.
            if (player.wrapper != null && player.adPrepared) {
                // A value of 0 is View.VISIBLE, which undoes the GONE set by hideView2.
                player.adContainer.setVisibility(0);
                player.playerView.setVisibility(0);
                YandexInstreamAdPlayer wrapper = player.wrapper;
                ExoPlayer exoPlayer = wrapper.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.setPlayWhenReady(true);
                    wrapper.firstVolumeChange = true;
                    wrapper.playerView.onResume();
                }
            } else {
                Logger2.x("YPlayerEasy NOT ready " + player.adTag);
                // Hiding the views first means an ad that is not ready leaves nothing on screen
                // before the owner is told.
                player.hideView2();
                YPlayerListener listener = player.listener;
                if (listener != null) {
                    listener.onVideoNotReady();
                }
            }
        }

    }

    public void prepareVideo2() {
        Logger2.x("YandexAdsManager prepareVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            InstreamAd ad = (InstreamAd) target;
            // Cleared before rebinding, so a play call that arrives before the new ad is ready
            // takes the not-ready branch.
            player.adPrepared = false;
            YandexInstreamAdPlayer wrapper = player.wrapper;
            // Dereferenced without a check, so the player's wrapper must already be assigned when
            // this runs.
            wrapper.adPlayerInterface = player;
            // The old binder is unbound before it is replaced, so two ads are never bound to the
            // same view at once.
            if (player.adBinder != null) {
                player.adBinder.unbind();
            }
            player.adBinder = new InstreamAdBinder(player.context, ad, wrapper, player);
            player.adBinder.setInstreamAdListener(new YandexPlayerAdListener(player));
            player.adBinder.setVideoAdPlaybackListener(new YandexPlayerAdListener(player));
            player.adBinder.bind(player.adView);
        }
    }
    public void resumeVideo2() {
        Logger2.x("YandexAdsManager resumeVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.resumeVideo3();
        }

    }

    public void stopVideo2() {
        Logger2.x("YandexAdsManager stopVideo(), managerId = " + this.managerId);
        YPlayerEasy player = (YPlayerEasy)this.payload;
        if (player != null) {
            player.closeAd2();
        }
    }

    /**
     * playing starts false for every new manager.
     */
    public YandexAdsManager(YPlayerEasy player, InstreamAd ad, int managerId) {
        this.playing = false;
        this.payload = player;
        this.target = ad;
        this.managerId = managerId;
    }
}
