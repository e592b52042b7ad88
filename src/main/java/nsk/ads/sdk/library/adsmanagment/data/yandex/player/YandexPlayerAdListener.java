/*
 * Attached to an InstreamAdBinder for ad and video playback events. Every callback logs its
 * VideoAd. Only onAdClicked goes further: it forwards the click to the player's YPlayerListener
 * when one is set. prepareVideo2 registers two separate instances on the binder for the same
 * player.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import com.yandex.mobile.ads.instream.InstreamAdListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public final class YandexPlayerAdListener implements InstreamAdListener, VideoAdPlaybackListener {
    /**
     * Held for the life of the binder. Its listener field is read on each click, so a listener
     * assigned after binding still receives clicks.
     */
    public final YPlayerEasy player;

    public YandexPlayerAdListener(YPlayerEasy easy) {
        this.player = easy;
    }

    @Override
    public void onAdStarted(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdStarted(): " + videoAd);
    }

    @Override
    public void onAdResumed(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdResumed(): " + videoAd);
    }

    @Override
    public void onAdPaused(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdPaused(): " + videoAd);
    }

    @Override
    public void onAdCompleted(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdCompleted(): " + videoAd);
    }

    @Override
    public void onAdStopped(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdStopped(): " + videoAd);
    }

    /**
     * Only the ad is logged here; the volume argument is ignored.
     */
    @Override
    public void onVolumeChanged(VideoAd videoAd, float volume) {
        Logger2.x("### VideoAdPlaybackListener onVolumeChanged(): " + videoAd);

    }

    @Override
    public void onAdSkipped(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdSkipped(): " + videoAd);

    }

    @Override
    public void onAdPrepared(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdPrepared(): " + videoAd);
    }

    @Override
    public void onImpression(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onImpression(): " + videoAd);
    }

    @Override
    public void onAdError(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdError(): " + videoAd);
    }
    @Override
    public void onAdClicked(VideoAd videoAd) {
        Logger2.x("### VideoAdPlaybackListener onAdClicked(): " + videoAd);
        // The click goes straight to the listener rather than through dispatchEvent(80).
        // dispatchEvent would also release the ExoPlayer, so this keeps playback alive after a
        // click. A null listener means the click is only logged.
        YPlayerListener listener = player.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
