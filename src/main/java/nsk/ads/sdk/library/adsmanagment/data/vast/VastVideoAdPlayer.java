/*
 * Implements the IMA VideoAdPlayer on top of one VastView. Each ad command goes to the view's
 * AdPodsPlayer when one is attached, and otherwise drives the view's EasyVideoPlayer. loadAd sets
 * the URL and clears adDisplayed. playAd starts a 250 ms progress timer and, on the first call,
 * shows and starts the player; pauseAd and stopAd cancel the timer. All state lives in VastView
 * fields (currentAd, adDisplayed, adTimer, player), which PlayerEventForwarder and
 * VastView.release2 share, and changes are reported to the view's VastViewListener under the
 * view's name.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.belroro.R;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class VastVideoAdPlayer
    implements VideoAdPlayer, PlayerStateListener
{

    /**
     * VastView builds one instance as its player's state listener and another for
     * getVideoAdPlayer; both act on this same view and share all its state.
     */
    public final VastView vastView;

    public VastVideoAdPlayer(VastView vastview)
    {
        vastView = vastview;
    }

    /**
     * Shows or hides the view's player, if it still has one; visibility is a View constant.
     */
    private void setPlayerVisibility(int visibility)
    {
        View player = vastView.player;
        if (player != null)
        {
            player.setVisibility(visibility);
        }
    }

    @Override
    public void loadAd(AdMediaInfo adItem, AdPodInfo zzd1)
    {
        VastView vastview = vastView;
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        // With a pod player attached, the ad goes there and none of the view's own fields change.
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.loadAd(adItem, zzd1);
            return;
        }
        StringBuilder builder = new StringBuilder("### VastView loadAd() ");
        String url = adItem.getUrl();
        DebugLog.appendAndLog(builder.append(url).append(", adPodInfo DURATION = ").append(zzd1.getMaxDuration()).append(", adDuration = ").append("?").append(", "), vastview.name);
        // When dropSimilarAds is on, a URL equal to any stored creative's media URL is reported as
        // a match and not loaded, leaving currentAd and the player untouched.
        if (NskConfigurator.dropSimilarAds)
        {
            for (AdCreativeData adcreativedata : (List<AdCreativeData>) vastview.adCreatives)
            {
                if (adcreativedata.getMediaUrl().equals(url))
                {
                    Logger2.log("### VastView Check Is new Media?\nOld = " + adcreativedata.getMediaUrl() + "\nnew = " + url);
                    VastViewListener listener = vastview.listener;
                    // A name equal to the first string resource reports firstVastManager's current
                    // ad; any other name reports secondVastManager's.
                    boolean flag = vastview.name.equals(vastview.getContext().getString(R.string.first));
                    // The listener must be a BaseVastManager, or this cast throws
                    // ClassCastException.
                    BaseVastManager manager = (BaseVastManager) listener;
                    manager.onMatchedAdFound(flag, (flag ? manager.firstVastManager : manager.secondVastManager).session.getCurrentAd(), "Similar_ads_error_");
                    return;
                }
            }
        }
        // currentAd is recorded before the player check, so pauseAd and stopAd compare against it
        // even if the player has been released.
        vastview.currentAd = adItem;
        // Clearing adDisplayed makes the next playAd start the player from position 0 instead of
        // resuming.
        vastview.adDisplayed = false;
        EasyVideoPlayer player = vastview.player;
        if (player != null)
        {
            player.setVideoPath(url);
            // The listener receives the pod's maximum duration along with the URL.
            vastview.listener.onVideoLoaded(vastview.name, url, zzd1.getMaxDuration());
            VastViewListener listener = vastview.listener;
            boolean flag = vastview.name.equals(vastview.getContext().getString(R.string.first));
            ((BaseVastManager) listener).saveCreativeToStorage(flag);
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adItem)
    {
        VastView vastview = vastView;
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.pauseAd(adItem);
            return;
        }
        VideoView player = vastview.player;
        if (player == null)
        {
            DebugLog.appendAndLog(new StringBuilder(">>> Player is NULL ! "), vastview.name);
            return;
        }
        // A playing state is only logged; the pause below runs either way.
        if (player.isPlaying())
        {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView state: PLAYING, "), vastview.name);
        }
        AdMediaInfo currentAd = vastview.currentAd;
        // A pause for a URL other than currentAd's is ignored; with no currentAd recorded, any
        // item is paused.
        if (currentAd != null && !adItem.getUrl().equals(currentAd.getUrl()))
        {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView: This video already has been used BEFORE !!! ").append(adItem.getUrl()).append(", PauseAd, "), vastview.name);
            return;
        }
        DebugLog.appendAndLog(new StringBuilder("### VastView pauseAd() ").append(adItem.getUrl()).append(", "), vastview.name);
        // Cancelling the timer halts progress updates while paused, and playAd creates a fresh one
        // on resume.
        Timer timer = vastview.adTimer;
        if (timer != null)
        {
            timer.cancel();
            vastview.adTimer = null;
        }
        Logger2.log(">>> VastView pauseAd(), IS AdDisplayed ? " + vastview.adDisplayed);
        vastview.player.pause();
        vastview.listener.onPaused(vastview.name);
    }

    @Override
    public void playAd(AdMediaInfo adItem)
    {
        VastView vastview = vastView;
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.playAd(adItem);
            return;
        }
        if (vastview.player == null)
        {
            return;
        }
        DebugLog.appendAndLog(new StringBuilder("### VastView playAd() ").append(adItem.getUrl()).append(", "), vastview.name);
        // At most one timer exists, because one is created only when none is stored; it first
        // fires after 250 ms and then every 250 ms.
        if (vastview.adTimer == null)
        {
            vastview.adTimer = new Timer();
            vastview.adTimer.schedule(new ProgressUpdateTask(vastview), 250L, 250L);
        }
        vastview.listener.onPlaying(vastview.name);
        // A displayed ad was paused earlier, so it resumes instead of restarting.
        if (vastview.adDisplayed)
        {
            Logger2.log("### VastView playAd(), WAS started");
            vastview.player.resume();
            return;
        }
        Logger2.log("### VastView playAd(), NOT YET started");
        Logger2.log("### Volume = " + vastview.player.getVolume());
        // Set before the forwarders run below, so onPlay2 passes its adDisplayed check.
        vastview.adDisplayed = true;
        // The player is read when this runs, because release can null it in between.
        (new Handler(Looper.getMainLooper())).postDelayed(() -> setPlayerVisibility(View.VISIBLE), 0L);
        EasyVideoPlayer player = vastview.player;
        // Start, the position reset, the forwarder walk and the switch to PLAYING happen under the
        // player's lock as one step.
        synchronized (player.lock)
        {
            player.requestFocus();
            player.start();
            player.savedPosition = 0;
            player.wasPlayingBeforePause = false;
            for (PlayerEventForwarder forwarder : (ArrayList<PlayerEventForwarder>) player.listeners)
            {
                forwarder.onPlay2();
            }
            player.playbackState = PlaybackState.PLAYING;
        }
    }

    @Override
    public void release()
    {
        VastView vastview = vastView;
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.release();
            return;
        }
        DebugLog.appendAndLog(new StringBuilder("### VastView release(), "), vastview.name);
        // Only the progress timer is stopped here; VastView.release2 is what stops and drops the
        // player.
        Timer timer = vastview.adTimer;
        if (timer != null)
        {
            timer.cancel();
            vastview.adTimer = null;
        }
        VideoView player = vastview.player;
        if (player != null && player.isPlaying())
        {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView state: PLAYING, "), vastview.name);
        }
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback trackinglistener)
    {
        StringBuilder builder = new StringBuilder("### VastView removeCallback(), ");
        VastView vastview = vastView;
        DebugLog.appendAndLog(builder, vastview.name);
        // The callback leaves the view's list even when a pod player is attached, and the pod
        // player's list too, mirroring addCallback.
        vastview.callbacks.remove(trackinglistener);
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.removeCallback(trackinglistener);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adItem)
    {
        VastView vastview = vastView;
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.stopAd(adItem);
            return;
        }
        DebugLog.appendAndLog(new StringBuilder("### VastView stopAd() ").append(adItem.getUrl()).append(", "), vastview.name);
        if (vastview.player != null)
        {
            AdMediaInfo currentAd = vastview.currentAd;
            // Stops only when the item matches currentAd or none is recorded; a mismatched URL or
            // a released player does nothing beyond the log.
            if (currentAd == null || adItem.getUrl().equals(currentAd.getUrl()))
            {
                Timer timer = vastview.adTimer;
                if (timer != null)
                {
                    timer.cancel();
                    vastview.adTimer = null;
                }
                // Clearing adDisplayed makes the forwarder drop later events and makes the next
                // playAd start from the beginning.
                vastview.adDisplayed = false;
                vastview.player.stopPlayback();
                // The listener is told first; hiding is then posted to the main looper, so it runs
                // on the UI thread whichever thread calls stopAd.
                vastview.listener.onStopped(vastview.name);
                (new Handler(Looper.getMainLooper())).postDelayed(() -> setPlayerVisibility(View.GONE), 0L);
                return;
            }
        }
    }

    @Override
    public void addCallback(VideoAdPlayerCallback trackinglistener)
    {
        VastView vastview = vastView;
        // Also kept on the view because PlayerEventForwarder notifies from the view's own list.
        vastview.callbacks.add(trackinglistener);
        AdPodsPlayer adpodsexoplayer = vastview.adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.videoAdPlayer.addCallback(trackinglistener);
        }
    }
}
