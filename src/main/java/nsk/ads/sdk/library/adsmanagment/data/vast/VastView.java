/*
 * A RelativeLayout that owns one named ad slot. The constructor builds an invisible, full-size
 * FrameLayout container holding an EasyVideoPlayer, registers a PlayerEventForwarder on it, and
 * exposes a VastVideoAdPlayer plus a content progress provider. The container is not added to this
 * layout here; callers fetch it through getVastUiContainer. Playback state sits in public fields
 * that VastVideoAdPlayer and PlayerEventForwarder read and write. release2 cancels the timer,
 * resets and drops any AdPodsPlayer, then stops and nulls the player and container, after which
 * getCurrentVideoPosition returns 0.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belroro.R;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.adpods.VideoPreloader;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class VastView extends RelativeLayout
{

    /**
     * The ad last given to loadAd; pauseAd and stopAd compare URLs against it.
     */
    public AdMediaInfo currentAd;
    /**
     * Every path that cancels the timer also nulls it, so playAd can tell when it must create a
     * new one.
     */
    public Timer adTimer;
    /**
     * True from playAd's first start until loadAd or stopAd; it chooses resume over start and
     * gates PlayerEventForwarder.
     */
    public boolean adDisplayed;
    public FrameLayout container;
    /**
     * Must be a BaseVastManager for loadAd's casts to succeed.
     */
    public VastViewListener listener;
    public EasyVideoPlayer player;
    public VastVideoAdPlayer videoAdPlayer;
    public ContentProgressProvider progressProvider;
    /**
     * While set, VastVideoAdPlayer hands ad commands to it; the constructor leaves it null.
     */
    public AdPodsPlayer adPodsController;
    /**
     * Creatives whose media URLs count as duplicates when dropSimilarAds is on; loadAd only reads
     * this list.
     */
    public List adCreatives;
    /**
     * Raw list of VideoAdPlayerCallback objects, filled by addCallback and walked by
     * PlayerEventForwarder.
     */
    public final ArrayList callbacks = new ArrayList(1);
    /**
     * Compared with the first string resource to choose the first or second manager and container
     * id.
     */
    public String name;

    public VastView(Context context, String s)
    {
        super(context);
        adPodsController = null;
        adCreatives = new ArrayList();
        VastVideoAdPlayer vastvideoadplayer = new VastVideoAdPlayer(this);
        name = s;
        adDisplayed = false;
        container = new FrameLayout(context);
        // Gravity 17 centres the player both ways.
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutparams);
        container.setLayoutParams(layoutparams);
        container.setTag("vastUiContainer");
        // The container takes up layout space but is not shown until made visible.
        container.setVisibility(View.INVISIBLE);
        container.setClickable(true);
        container.setFocusable(true);
        // Colour 0 is fully transparent.
        container.setBackgroundColor(0);
        // 0x60000 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, so the focusable container takes focus
        // instead of its children.
        container.setDescendantFocusability(0x60000);
        FrameLayout.LayoutParams layoutparams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutparams1.gravity = 17;
        player = new EasyVideoPlayer(context, name);
        player.setLayoutParams(layoutparams1);
        player.setTag(name + "PLAY");
        player.bringToFront();
        // This instance only receives player state; the second one, stored in videoAdPlayer, is
        // the one getVideoAdPlayer hands out.
        player.setPlayerStateListener(vastvideoadplayer);
        container.addView(player);
        videoAdPlayer = new VastVideoAdPlayer(this);
        // The view plays ads only, so it has no content progress to report.
        progressProvider = () -> VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        EasyVideoPlayer easyvideoplayer = player;
        PlayerEventForwarder forwarder = new PlayerEventForwarder(this);
        // This registration is what lets player events reach the callbacks in callbacks.
        easyvideoplayer.listeners.add(forwarder);
    }

    public final void release2()
    {
        Timer timer = adTimer;
        if (timer != null)
        {
            timer.cancel();
            adTimer = null;
        }
        AdPodsPlayer adpodsexoplayer = adPodsController;
        if (adpodsexoplayer != null)
        {
            Logger2.log("### AdPodsExoPlayer release(), " + adpodsexoplayer.podId);
            // The pod player's ExoPlayer is released and its fields reset before it is dropped, so
            // VastVideoAdPlayer stops delegating to it.
            adpodsexoplayer.cancelPendingTimeout();
            adpodsexoplayer.exoPlayer.release();
            adpodsexoplayer.adItems.clear();
            adpodsexoplayer.currentAd = null;
            adpodsexoplayer.podLoaded = false;
            adpodsexoplayer.resumePending = false;
            adpodsexoplayer.vastNotified = false;
            adpodsexoplayer.playStarted = false;
            adpodsexoplayer.failedAd = null;
            adpodsexoplayer.failedIndex = -1;
            adPodsController = null;
        }
        // The container is nulled only together with the player, so getVastUiContainer returns
        // null afterwards.
        if (player != null)
        {
            player.stopPlayback();
            player.setVisibility(View.GONE);
            player = null;
            container.setVisibility(View.GONE);
            container = null;
            setVisibility(View.GONE);
        }
        if (videoAdPlayer != null)
        {
            if (currentAd != null)
            {
                videoAdPlayer.stopAd(currentAd);
            }
            videoAdPlayer = null;
        }
    }

    public void setAdVideoPreloader(VideoPreloader preloader)
    {
    }

    public ContentProgressProvider getContentProgressProvider()
    {
        return progressProvider;
    }

    public int getCurrentVideoPosition()
    {
        VideoView videoview = player;
        if (videoview != null)
        {
            // Any exception while reading the position is logged and reported as 0 ms, the same
            // result as a missing player.
            try
            {
                int i = videoview.getCurrentPosition();
                Logger2.log("### VastView getCurrentVideoPosition() = " + i + " ms, " + name);
                return i;
            }
            catch (Exception exception)
            {
                Logger2.log(">>> VastView getCurrentVideoPosition() - failed to get position: " + exception.getMessage());
                return 0;
            }
        } else
        {
            DebugLog.appendAndLog(new StringBuilder(">>> VastView getCurrentVideoPosition() - easyVideoPlayer is null, "), name);
            return 0;
        }
    }

    public String getName()
    {
        return name;
    }

    public FrameLayout getVastUiContainer()
    {
        return container;
    }

    public VideoAdPlayer getVideoAdPlayer()
    {
        return videoAdPlayer;
    }

    public void setName(String s)
    {
        name = s;
        // The first string resource gives the container first_container and any other name gives
        // second_container; the container must still exist, so this belongs before release2.
        boolean isFirst = s.equals(getContext().getString(R.string.first));
        View view = container;
        if (isFirst)
        {
            view.setId(R.id.first_container);
            return;
        } else
        {
            view.setId(R.id.second_container);
            return;
        }
    }

    public void setVastViewInterface(VastViewListener vastviewlistener)
    {
        // Also passed to an attached pod player, so both paths report to the same listener.
        listener = vastviewlistener;
        AdPodsPlayer adpodsexoplayer = adPodsController;
        if (adpodsexoplayer != null)
        {
            adpodsexoplayer.adListener = vastviewlistener;
        }
    }
}
