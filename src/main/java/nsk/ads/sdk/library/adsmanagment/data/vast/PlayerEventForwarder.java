package nsk.ads.sdk.library.adsmanagment.data.vast;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;

import java.util.ArrayList;

import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.AdItem;
import valvovia.DebugLog;
import valvovia.TrackingListener;

/**
 * Relays player events to the view's tracking listeners. Every handler does nothing until the view
 * has started displaying its current ad.
 */
public final class PlayerEventForwarder
{
    public final VastView vastView;

    public PlayerEventForwarder(VastView vastview)
    {
        vastView = vastview;
    }

    public final void onError2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        // On error, each enabled listener gets the error message first. The ad is then dropped
        // from that listener's active ads.
        for (TrackingListener listener : (ArrayList<TrackingListener>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onError() "), vastView.name);
            AdItem ad = vastView.currentAd;
            if (listener.enabled)
            {
                listener.sendMessage(JavaScriptMessage.MsgType.error, ad, null);
                listener.activeAds.remove(ad);
            }
        }

    }

    public final void onPause2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        for (TrackingListener listener : (ArrayList<TrackingListener>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onPause() "), vastView.name);
            AdItem ad = vastView.currentAd;
            if (listener.enabled)
            {
                listener.sendMessage(JavaScriptMessage.MsgType.pause, ad, null);
            }
        }

    }

    public final void onPlay2()
    {
        if (!vastView.adDisplayed)
        {
            return;
        }
        // Only logs, once per registered listener. No message is sent.
        for (TrackingListener listener : (ArrayList<TrackingListener>) vastView.callbacks)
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
        for (TrackingListener listener : (ArrayList<TrackingListener>) vastView.callbacks)
        {
            DebugLog.appendAndLog(new StringBuilder("### VideoAdPlayer onResume() "), vastView.name);
            AdItem ad = vastView.currentAd;
            if (listener.enabled)
            {
                // Resume is reported with the play message type, the same as a fresh start.
                listener.sendMessage(JavaScriptMessage.MsgType.play, ad, null);
            }
        }

    }
}
