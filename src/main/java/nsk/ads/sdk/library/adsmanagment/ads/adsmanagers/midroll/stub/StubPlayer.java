/*
 * Plays a chain of stub videos in an Android VideoView, packed so that their total duration fits a
 * given length. setVideoDuration converts the length to seconds and greedily fills links from the
 * stub map, tier by priority tier. showPreroll or showFirstStub then start the head of the chain
 * through playNextLink, first building the view on the main thread when none exists. Each load
 * arms a timeout on a main-looper Handler. CompletionHandler, ErrorHandler and PlayerTask cancel
 * that timeout or act on it as playback ends, fails or stalls. They also read and write this
 * class's public flags directly.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belroro.R;

import java.util.ArrayList;
import java.util.Iterator;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.MidrollListener;
import nsk.ads.sdk.library.adsmanagment.data.vast.VideoPreparedListener;
import nsk.ads.sdk.library.configurator.data.StubLink;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.StubOnePriorityArray;
import nsk.ads.sdk.library.configurator.data.StubOneQualityMap;
import nsk.ads.sdk.library.configurator.data.StubPriority;
import nsk.ads.sdk.library.configurator.utils.Logger2;


public final class StubPlayer {
    public final Context context;
    /**
     * Queue of stubs to play. Index 0 is the one loading or playing, and CompletionHandler removes
     * it when it finishes.
     */
    public final ArrayList<StubLink> links;
    public final Handler handler;
    /**
     * A single PlayerTask with action 1, reused for every load, so one removeCallbacks call
     * cancels whichever delay is pending.
     */
    public final PlayerTask timeoutRunnable;
    public final StubMap stubMap;
    public boolean firstLoad = true;
    public boolean isPreroll = false;
    public VideoView videoView;
    public boolean isReady = false;
    public boolean pendingStart = false;
    /**
     * pendingFirst and pendingPreroll record which show call was deferred while no view existed.
     * createViews clears the flag and replays that call once.
     */
    public boolean pendingFirst = false;
    public boolean pendingPreroll = false;
    public MidrollListener listener;
    public String currentStubId = "";
    public String currentUrl = "";
    public int savedPositionMs = 0;
    public boolean wasPlayingBeforePause = false;
    public boolean isLoading = false;

    /**
     * Seconds still to fill. fillLinks subtracts each added link's duration, so after filling it
     * holds the unfilled remainder.
     */
    public double videoDuration;
    public boolean hasNewLinks;
    /**
     * Chooses an 8000 ms or a 4000 ms timeout in playNextLink. resumeVideoView2 clears it when a
     * non-preroll stub starts, and resetState sets it again.
     */
    public boolean firstAttempt = true;
    /**
     * True from the moment playNextLink arms a timeout until a handler or PlayerTask disarms it.
     * PlayerTask acts only while it is true.
     */
    public boolean timeoutArmed;
    public boolean resumed = false;

    /**
     * Starts loading the head of links without removing it and returns whether a load began.
     */
    public final boolean playNextLink() {
        logChainDuration();
        if (this.links.isEmpty()) {
            this.isLoading = false;
            return false;
        } else if (this.videoView == null) {
            initVideoView();
            return false;
        } else {
            Logger2.debug("### STUB Player setVideoURI, " + this.links.get(0).toString());
            StubLink rtbLink = this.links.get(0);

            String stubUrl = rtbLink.getStubUrl();
            this.videoView.setVideoURI(Uri.parse(stubUrl));
            this.currentStubId = String.valueOf(rtbLink.getStubId());
            // currentUrl is only reported to the listener; the player gets the unchanged URL.
            // Every '&' is replaced by '~', so a?x=1&y=2 becomes a?x=1~y=2.
            this.currentUrl = stubUrl.replace('&', '~');
            int timeout = firstAttempt ? 8000 : 4000;
            // Removing any earlier callback before posting keeps at most one timeout pending.
            this.handler.removeCallbacks(this.timeoutRunnable);
            this.handler.postDelayed(this.timeoutRunnable, timeout);
            this.timeoutArmed = true;
            this.isLoading = true;
            return true;
        }
    }

    /**
     * Appends links from one priority tier of the quality map while they still fit in
     * videoDuration.
     */
    public final void fillLinks(StubOneQualityMap stubOneQualityMap, StubPriority stubPriority) {
        ArrayList<StubLink> filteredStubLinksHighestShowcount;
        StubOnePriorityArray stubOnePriorityArray = stubOneQualityMap.getStabOnePriorityArrayOrEmpty(stubPriority);
        boolean hasIncreased;
        do {
            // A non-positive remainder ends the loop; without this check the do-while would make a
            // pass even with nothing left to fill.
            if (this.videoDuration <= 0) {
                break;
            }

            // Show counts are taken in ascending order, and within each count the links are tried
            // longest first. Example: with 30 s left and durations 20, 15 and 10, 20 fits (10
            // left), 15 does not, and 10 fits (0 left).
            ArrayList<Integer> sortedShowcountList =
                    stubOnePriorityArray.getShowCountListAscending(this.videoDuration);

            hasIncreased = false;
            Iterator showcountIterator = sortedShowcountList.iterator();
            while (showcountIterator.hasNext()) {
                StubOnePriorityArray filtered = stubOnePriorityArray.filter((Integer) showcountIterator.next(), this.videoDuration);
                filteredStubLinksHighestShowcount = filtered.sortByDurationDescending();
                Iterator i2 = filteredStubLinksHighestShowcount.iterator();
                while (i2.hasNext()) {
                    StubLink link = (StubLink) i2.next();
                    if (((double) link.getDuration()) <= this.videoDuration) {
                        this.links.add(link);
                        hasIncreased = true;
                        this.hasNewLinks = true;
                        this.videoDuration -= (double) link.getDuration();
                    }
                }
            }
        } while (this.videoDuration > 0 && stubPriority == StubPriority.FOURTH && hasIncreased);
    }

    public StubPlayer(Context context, StubMap stubMap) {
        this.context = context;
        this.stubMap = stubMap;
        this.links = new ArrayList();
        // Bound to the main looper, so the timeout task runs on the UI thread whatever thread
        // built the player.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new PlayerTask(this, 1);
    }

    /**
     * Builds the VideoView at most once and attaches completion and error handlers with type 0,
     * which selects their StubPlayer branches. The MediaController is hidden, so no playback
     * controls appear.
     */
    public final void createViews() {
        Logger2.debug("### STUB Player createViewsInternal");
        if (this.videoView == null) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            this.videoView = new VideoView(this.context);
            this.videoView.setLayoutParams(rlp);
            MediaController mediaController = new MediaController(this.context);
            mediaController.setAnchorView(this.videoView);
            mediaController.setMediaPlayer(this.videoView);
            mediaController.setVisibility(View.GONE);
            this.videoView.setMediaController(mediaController);
            this.videoView.setId(R.id.stub_container);
            this.videoView.setTag("videoView - STUB");
            Logger2.debug("### STUB Player setListeners");
            this.videoView.setOnCompletionListener(new CompletionHandler(0, this));
            this.videoView.setOnErrorListener(new ErrorHandler(0, this));
            this.videoView.setOnPreparedListener(new VideoPreparedListener(2, this));
            // If both flags are set, the preroll wins and only that one deferred call runs.
            if (this.pendingPreroll) {
                this.pendingPreroll = false;
                showPreroll();
            } else if (this.pendingFirst) {
                this.pendingFirst = false;
                showFirstStub();
            }
        }
    }

    /**
     * Calls createViews directly on the main thread and otherwise posts action 0 to it, because
     * Android views must be created on the UI thread. isLoading is cleared because no load starts
     * while the view is missing.
     */
    public final void initVideoView() {
        this.isLoading = false;
        Logger2.debug("StubPlayer.initVideoView() time=" + System.currentTimeMillis());
        if (this.videoView == null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                createViews();
            } else {
                new Handler(Looper.getMainLooper()).post(new PlayerTask(this, 0));
            }
        }
    }

    /**
     * Returns true while links remain or a stub is still loading. After the last link is removed,
     * it stays true until isLoading is cleared by an error, resetState, resumeVideoView2 or
     * playNextLink on an empty list.
     */
    public final boolean hasLinks() {
        boolean hasLinks = true;
        logChainDuration();
        if (this.links.isEmpty() && !this.isLoading) {
            hasLinks = false;
        }
        return hasLinks;
    }

    /**
     * Precondition: links is not empty, because the log line reads links.get(0) before any check
     * and would throw otherwise.
     */
    public final void showPreroll() {
        this.isPreroll = true;
        Logger2.debug("### Preroll STUB to show: " + this.links.get(0).toString());
        if (this.videoView == null) {
            this.pendingPreroll = true;
            initVideoView();
            return;
        }
        if (playNextLink()) {
            this.pendingStart = false;
        }
    }

    public final void showFirstStub() {
        this.isPreroll = false;
        Logger2.debug("### STUB first to show: " + this.links.get(0).toString());
        if (this.videoView == null) {
            this.pendingFirst = true;
            initVideoView();
            return;
        }
        // Disarms any timeout left from an earlier load, so a stale PlayerTask run does nothing
        // before playNextLink arms a new one.
        if (this.timeoutArmed) {
            this.timeoutArmed = false;
            stopTimeout();
        }
        if (playNextLink()) {
            this.pendingStart = false;
        }
    }

    /**
     * Saves the position only after resumeVideoView2 has started the stub, which sets resumed. It
     * marks wasPlayingBeforePause true without asking the view, unlike pauseVideoView2.
     */
    public final void onAppBackground2() {
        Logger2.debug("### STUB Player onAppBackground()");
        if (this.videoView != null && this.resumed) {
            try {
                this.savedPositionMs = this.videoView.getCurrentPosition();
                this.wasPlayingBeforePause = true;
                Logger2.debug("### STUB Player onAppBackground() saved position: " + this.savedPositionMs);
            } catch (Exception e) {
                Logger2.debug("### STUB Player onAppBackground() error: " + e.getMessage());
            }
        }
    }

    /**
     * Records the position and whether the view was playing, then pauses. An IllegalStateException
     * from a view in the wrong state is ignored.
     */
    public final void pauseVideoView2() {
        if (this.videoView != null) {
            try {
                this.wasPlayingBeforePause = this.videoView.isPlaying();
                this.savedPositionMs = this.videoView.getCurrentPosition();
                Logger2.debug("### STUB Player pauseVideoView() saved position: " + this.savedPositionMs + ", wasPlayingBeforePause ? " + this.wasPlayingBeforePause);
                this.videoView.pause();
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Returns the playback flags to their starting values, releases the view's media through
     * suspend and cancels the timeout. links, currentStubId and timeoutArmed are left unchanged.
     */
    public final void resetState() {
        if (this.videoView != null) {
            this.videoView.suspend();
        }
        this.firstAttempt = true;
        this.resumed = false;
        this.isLoading = false;
        this.isReady = false;
        this.pendingStart = false;
        this.savedPositionMs = 0;
        this.wasPlayingBeforePause = false;
        stopTimeout();
    }

    /**
     * Only removes the pending task; callers clear timeoutArmed themselves where needed.
     */
    public final void stopTimeout() {
        try {
            this.handler.removeCallbacks(this.timeoutRunnable);
            Logger2.debug("### STUB Player TimeoutTimer removed");
        } catch (Exception e) {
            Logger2.debug("### STUB Player ERROR stopRunnable: " + e);
        }
    }

    /**
     * Acts only when isReady is set and clears it first, so repeated calls start playback once.
     */
    public final void resumeVideoView2() {
        Logger2.debug("### STUB Player resumeVideoView() " + (this.videoView != null ? String.valueOf(this.videoView.getCurrentPosition()) : "no view") + ", isReady? " + this.isReady + ", savedPositionMs = " + this.savedPositionMs + ", wasPlayingBeforePause? " + this.wasPlayingBeforePause);
        if (this.isReady) {
            this.isReady = false;
            if (this.videoView != null) {
                try {
                    // A positive saved position means the stub was paused mid-play, so playback
                    // seeks back and continues with no listener calls. A saved position of 0
                    // counts as a fresh start: playback runs from the beginning and onAdsCompleted
                    // is called.
                    if (this.savedPositionMs > 0) {
                        Logger2.debug("### STUB Player resumeVideoView() restoring from pause, position: " + this.savedPositionMs);
                        this.videoView.seekTo(this.savedPositionMs);
                        this.videoView.start();
                        this.savedPositionMs = 0;
                        this.wasPlayingBeforePause = false;
                    } else {
                        this.videoView.seekTo(0);
                        this.videoView.start();
                        if (this.listener != null) {
                            this.listener.onAdsCompleted();
                        }
                        if (!this.isPreroll) {
                            // From now on playNextLink uses the 4000 ms timeout, and a timeout
                            // calls onAdsLoaded instead of reloading the link.
                            firstAttempt = false;
                            Logger2.debug("### STUB Player STARTED");
                            if (this.listener != null) {
                                this.listener.onAdClick(this.currentStubId, this.currentUrl);
                            }
                        }
                    }
                    this.resumed = true;
                    this.isLoading = false;
                } catch (IllegalStateException e) {
                    Logger2.debug("### STUB Player resumeVideoView() error: " + e.getMessage());
                }
            }
        }
    }

    public final void setVideoDuration(long durationMs) {
        Logger2.debug("StubPlayer.setVideoDuration(" + durationMs + ") time=" + System.currentTimeMillis());
        // Float division, then widened to double: 45500 ms becomes 45.5 seconds.
        this.videoDuration = durationMs / 1000.0F;
        StubMap map = this.stubMap;
        if (StubMap.stabMapIsNotEmpty(map)) {
            Logger2.debug("StubPlayer.createMediaItems() time=" + System.currentTimeMillis());
            // The chain is rebuilt from scratch each time; an empty stub map leaves links as they
            // were.
            this.links.clear();
            // Each round resets the showed marks and fills from the "sq" quality map, running
            // tiers FIRST to FOURTH in order. Rounds repeat while time remains and the last round
            // added a link, so a round that adds nothing ends the loop.
            do {
                this.hasNewLinks = false;
                this.stubMap.resetShowedInStabMap();
                StubOneQualityMap stabOneQualityMapOrEmpty = map.getStubOneQualityMapOrEmpty("sq");
                fillLinks(stabOneQualityMapOrEmpty, StubPriority.FIRST);
                fillLinks(stabOneQualityMapOrEmpty, StubPriority.SECOND);
                fillLinks(stabOneQualityMapOrEmpty, StubPriority.THIRD);
                fillLinks(stabOneQualityMapOrEmpty, StubPriority.FOURTH);
            } while (this.videoDuration > 0 && this.hasNewLinks);
        }
    }


    /**
     * Sums the durations of all queued links and logs the total for debugging; playNextLink and
     * hasLinks call it.
     */
    public final void logChainDuration() {
        double totalDuration = 0d;
        for (StubLink link : this.links) {
            totalDuration += link.getDuration();
        }
        Logger2.debug("### Стабы в цепочке готовы на " + totalDuration);
    }
}
