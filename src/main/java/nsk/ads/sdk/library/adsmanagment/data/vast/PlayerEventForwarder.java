/*
 * Walks every VideoAdPlayerCallback registered on one VastView and logs once per callback.
 * onPause2, onResume2 and onError2 also pass the view's current AdMediaInfo to the matching
 * callback method. VastView registers one forwarder in its player's listeners list, and
 * VastVideoAdPlayer.playAd calls onPlay2 on each. Every method returns at once unless the view has
 * marked its ad as displayed.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class PlayerEventForwarder
{
    public final VastView vastView;

    public PlayerEventForwarder(VastView vastview)
    {
        vastView = vastview;
    }

    public final void onError2()
    {
        // adDisplayed is set by playAd and cleared by loadAd and stopAd, so events between loading
        // and starting an ad, or after stopping it, are dropped.
        if (!vastView.adDisplayed)
        {
            return;
        }
        // The unchecked cast relies on callbacks holding only VideoAdPlayerCallback objects, which
        // addCallback guarantees; currentAd is reread for each callback.
        for (VideoAdPlayerCallback listener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onError() "), vastView.name);
            AdMediaInfo ad = vastView.currentAd;
            listener.onError(ad);
        }

    }

    public final void onPause2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        for (VideoAdPlayerCallback listener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onPause() "), vastView.name);
            AdMediaInfo ad = vastView.currentAd;
            listener.onPause(ad);
        }

    }

    public final void onPlay2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        for (VideoAdPlayerCallback listener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks)
        {
            Logger2.log("### VideoAdPlayer onPlay() " + vastView.name);
        }

    }

    public final void onResume2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        for (VideoAdPlayerCallback listener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onResume() "), vastView.name);
            AdMediaInfo ad = vastView.currentAd;
            listener.onResume(ad);
        }

    }
}
