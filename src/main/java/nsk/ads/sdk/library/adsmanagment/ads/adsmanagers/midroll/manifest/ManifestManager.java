/*
 * Turns ad markers from a stream manifest into cues, queues them in one shared CueStorage and
 * schedules midroll ads for the cue at its head. catchTags (tag lists) and processDashObject (DASH
 * event objects) each start a background task that parses cues and appends them while holding this
 * manager's lock. Back on the main thread, the task starts the head cue only when no other cue is
 * active. startCue either posts show runnables with the computed delay or, when the cue has no
 * positive duration, sends a duration request. requestNextCue drops the head cue and starts the
 * next one, or reopens the gate once storage is empty.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.cue.Cue;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueParser;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;

import valvovia.logging.LogHelper;
import valvovia.manifest.ShowAdsRunnable;

public class ManifestManager {

    /**
     * Receives the upid, avail number and padded ad duration in startCue; catchTags and
     * processDashObject do nothing while it is null.
     */
    public MidrollAdsManager primaryAdsManager;

    public MidrollAdsManager secondaryAdsManager;

    public MidrollAdsManager tertiaryAdsManager;

    public MidrollAdsManager quaternaryAdsManager;

    /**
     * Registered as the duration downloader's listener when a cue arrives without a positive
     * duration.
     */
    public MidrollAdsManager durationAdsManager;

    /**
     * Holds the list from the latest catchTags call, which the background task reads; a later call
     * replaces it even while a task is still running.
     */
    public ArrayList<String> manifestTags;
    /**
     * Holds the last list that was parsed; equals compares contents, so a repeated identical list
     * is skipped.
     */
    public ArrayList<String> lastTags;
    public CueStorage cueStorage;

    /**
     * Set only in onPostExecute, so processDashObject filters out a repeated time only after that
     * DASH task has finished.
     */
    public long lastDashTime = 0;

    /**
     * Set to false while a cue is being handled, so only the head cue starts; requestNextCue or
     * the no-duration branch sets it back to true.
     */
    public boolean canStartCue = true;

    /**
     * Handlers and runnables are created lazily once and then reused, so the runnables keep the ad
     * duration from the first cue that created them.
     */
    public Handler firstHandler;
    public ShowAdsRunnable firstShowRunnable;
    public Handler attemptHandler;
    public ShowAdsRunnable attemptShowRunnable;

    @SuppressLint("StaticFieldLeak")
    public class TaskCatchingTags extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] params) {
            // The first element is the time shift passed by catchTags.
            Long[] times = (Long[]) params;
            try {
                long time = times[0];
                if (lastTags != null && lastTags.equals(manifestTags)) {
                    return false;
                }
                lastTags = manifestTags;
                LinkedList<Cue> cues = CueParser.parseCues(lastTags, time);
                if (cues.isEmpty()) {
                    return false;
                }

                // Locks the outer instance, the same monitor that requestNextCue synchronizes on,
                // so storage changes don't interleave with cue removal.
                synchronized (ManifestManager.this) {
                    if (cueStorage == null) {
                        cueStorage = new CueStorage(new LinkedList<Cue>());
                    }
                    NLog.logCue("Cues = " + cues);
                    cueStorage.addCues(cues);
                    // Reports success whenever storage holds any cue, not only the ones just
                    // added.
                    return !cueStorage.cues.isEmpty();
                }
            } catch (Exception e) {
                NLog.logManifest(">>> Exception in doInBackground" + e.getMessage());
                return false;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            synchronized (ManifestManager.this) {
                // A cue parsed while another is active only waits in storage; requestNextCue
                // starts it later.
                if (success && canStartCue &&
                        cueStorage != null
                        && !cueStorage.cues.isEmpty()
                ) {
                    Cue cue = cueStorage.cues.getFirst();
                    if (cue != null) {
                        startCue(cue);
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class TaskDashCatchingTags extends AsyncTask {

        public long dashTime;

        @Override
        public final Object doInBackground(Object[] objects) {
            DashDataObject[] dashDataObjects = (DashDataObject[]) objects;
            DashDataObject dashDataObject = dashDataObjects[0];
            // Recorded before parsing so onPostExecute can store it even when createCue fails.
            dashTime = dashDataObject.time;
            try {
                Cue cue = CueParser.createCue(dashDataObject);
                if (cue == null) {
                    return false;
                }

                synchronized (ManifestManager.this) {
                    if (cueStorage == null) {
                        cueStorage = new CueStorage(new LinkedList<>());
                    }
                    LinkedList<Cue> cues = new LinkedList<>();
                    cues.add(cue);
                    NLog.logCue("Cues = " + cue);
                    cueStorage.addCues(cues);
                    return !cueStorage.cues.isEmpty();
                }
            } catch (Exception e) {
                NLog.logManifest(">>> Exception in doInBackground" + e.getMessage());
                return false;
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Boolean success = (Boolean) result;
            // Updated whatever the result, so an object with the same time is not retried by
            // processDashObject.
            lastDashTime = dashTime;
            synchronized (ManifestManager.this) {
                if (success && canStartCue
                        && cueStorage != null
                        && !cueStorage.cues.isEmpty()) {
                    Cue cue = cueStorage.cues.getFirst();
                    if (cue != null) {
                        startCue(cue);
                    }
                }
            }
        }
    }

    public final void startCue(Cue cue) {
        canStartCue = false;
        long maxDuration = cue.duration;
        int cue_id = cue.availNum;
        String upid = cue.upid;

        long currentTime = System.currentTimeMillis();
        // Remaining delay, reduced by the time the cue has already waited
        long cueDelayFromStartAd = cue.startDelay - (currentTime - cue.receivedTime);

        NLog.logCue(">>> CueId = " + cue.id);
        NLog.logCue("Start after delayBeforeAdStart = " + cueDelayFromStartAd + ", duration " + maxDuration);

        // The ad point has already passed; requestNextCue removes the head cue, which is expected
        // to be this one, and moves on.
        if (cueDelayFromStartAd < 0) {
            NLog.logCue(">>> ALARM!!! cueDelayFromStartAd is " + cueDelayFromStartAd + ", tagsListManifest = " + cue.tags);
            requestNextCue();
            return;
        }
        if (maxDuration > 0) {
            // Example: a remaining delay of 7000 minus the configured lead time gives the moment
            // the show attempt fires.
            long delayBeforeForceHandlerAfterLoad = (cueDelayFromStartAd - NskConfiguration.adsLeadTime);
            // Pads the cue duration by one second, e.g. 30000 becomes 31000.
            long currentAdDuration = maxDuration + 1000L;

            primaryAdsManager.setUpid(upid);
            primaryAdsManager.setAvailNum(cue_id);
            primaryAdsManager.setAdDuration(currentAdDuration);

            initializationAdsHandlers(delayBeforeForceHandlerAfterLoad, currentAdDuration);

            LogHelper.logWithTime(new StringBuilder("attemptShowMidrolls(").append(delayBeforeForceHandlerAfterLoad).append(") time="));
            if (attemptHandler != null && attemptShowRunnable != null) {
                attemptHandler.postDelayed(attemptShowRunnable, delayBeforeForceHandlerAfterLoad);
                NLog.logAds("attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, " + delayBeforeForceHandlerAfterLoad + ") time=" + System.currentTimeMillis());
            }

            // Scheduled with the same delay as the attempt runnable.
            quaternaryAdsManager.scheduleShow(delayBeforeForceHandlerAfterLoad);

        } else {
            NLog.logCue(">>> ALARM!!! Duration is " + maxDuration);
            // The gate reopens so later cues can start, while this cue stays at the head of
            // storage.
            canStartCue = true;
            MidrollAdsManager requestingAdsManager = durationAdsManager;
            // The listener is set before the request so the response reaches durationAdsManager.
            NskConfiguration.durationDownloader.listener = requestingAdsManager;
            NLog.logDuration("### DURATION request started, time = " + System.currentTimeMillis());
            BaseDownloader baseDownloader = NskConfiguration.durationDownloader;
            String streamId = NskConfiguration.streamId;
            String bundleId = NskConfiguration.bundleId;
            String cueId = String.valueOf(cue_id);
            // The same URI is built twice: once for the log and once for the request.
            NLog.logDuration("durationRequesterUrl = " + new Uri.Builder().scheme("https").authority("adserver.example").appendEncodedPath("blocks/dur").appendQueryParameter("stream_id", streamId).appendQueryParameter("bundle_id", bundleId).appendQueryParameter("upid", upid).appendQueryParameter("avail_num", cueId).build());
            baseDownloader.sendRequest(new Uri.Builder().scheme("https").authority("adserver.example").appendEncodedPath("blocks/dur").appendQueryParameter("stream_id", streamId).appendQueryParameter("bundle_id", bundleId).appendQueryParameter("upid", upid).appendQueryParameter("avail_num", cueId).build().toString());
        }
    }

    private void initializationAdsHandlers(long delayBeforeForceHandlerAfterLoad, long currentAdDuration) {
        NLog.logAds("initializationAdsHandlers(" + delayBeforeForceHandlerAfterLoad + ", " + currentAdDuration + ")  time=" + System.currentTimeMillis());
        if (firstHandler == null) {
            firstHandler = new Handler(Looper.getMainLooper());
        }
        if (firstShowRunnable == null) {
            firstShowRunnable = new ShowAdsRunnable(this, currentAdDuration, 0);
        }
        if (attemptHandler == null) {
            attemptHandler = new Handler(Looper.getMainLooper());
        }
        if (attemptShowRunnable == null) {
            attemptShowRunnable = new ShowAdsRunnable(this, currentAdDuration, 1);
        }
    }

    public final void processDashObject(DashDataObject dashDataObject) {
        if (primaryAdsManager != null) {
            long timeShift = dashDataObject.timeShift;
            long duration = dashDataObject.duration;
            long currentDashTime = dashDataObject.time;
            long timescale = dashDataObject.timescale;

            // A negative shift is clamped to zero so it cannot pull the marker earlier.
            if (timeShift <= 0) {
                timeShift = 0;
            }

            // Long division truncates presentationTime/timescale; e.g. 900000/90 = 10000, plus
            // shift 0, minus startTime+offset 4000, gives 6000.
            long delay = (timeShift + (dashDataObject.presentationTime/timescale)) - (dashDataObject.startTime + dashDataObject.offset);
            NLog.logManifest("### DELAY with timeShift = " + delay + ", timescale = " + timescale);
            // Only a new marker time that still lies ahead and has a positive duration starts a
            // task.
            if (currentDashTime != lastDashTime && delay > 0 && duration > 0) {
                NLog.logManifest(">>> Метка! " + currentDashTime + ", duration = " + (duration/1000.0) + ", DELAY = " + (delay/1000.0));
                new TaskDashCatchingTags().execute(new DashDataObject[]{dashDataObject});
            }
        }
    }

    public final void catchTags(ArrayList<String> tagsListManifest, long timeShift) {
        if (primaryAdsManager != null) {
            manifestTags = tagsListManifest;
            new TaskCatchingTags().execute(new Long[]{timeShift});
        }
    }

    /**
     * Synchronized on the same monitor the tasks lock, so removal and starting cannot interleave
     * with additions.
     */
    public final synchronized void requestNextCue() {
        if (cueStorage == null) {
            return;
        }
        NLog.logCue(">>> requestNextCueFromStorage! Cue SIZE is " + cueStorage.cues.size());
        if (!cueStorage.cues.isEmpty()) {
            CueStorage cueStorage = this.cueStorage;
            boolean isEmpty = true;
            if (cueStorage != null) {
                LinkedList<Cue> cueLinkedList = cueStorage.cues;
                isEmpty = false;
                if (!cueLinkedList.isEmpty()) {
                    NLog.logCue(">>> CUE with id " + cueLinkedList.getFirst().id + " will be removed");
                    // Drops the cue that was just handled or rejected; the next head becomes the
                    // candidate.
                    cueLinkedList.pollFirst();
                    isEmpty = cueLinkedList.isEmpty();
                }
            }

            // With cues left, the new head starts right away while canStartCue stays false.
            if (isEmpty == false) {
                NLog.logCue(">>> useCueFromStorage!");
                Cue requestCue = this.cueStorage.cues.getFirst();
                startCue(requestCue);
                return;
            }
        }
        // Storage is missing or empty, so the gate reopens and the next parsed cue can start from
        // onPostExecute.
        canStartCue = true;
        NLog.logCue(">>> CueStorage is empty!");
    }
}
