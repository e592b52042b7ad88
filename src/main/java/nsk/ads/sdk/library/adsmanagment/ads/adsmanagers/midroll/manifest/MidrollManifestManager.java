/*
 * Turns parsed ad cues into timed midroll breaks on the Android main looper. Cues reach cueStorage
 * through mainHandler. scheduleCue works out how far ahead a break starts and posts its start and
 * end tasks. It then either calls initAdsHandlers to post the attempt and stop tasks, or, for a
 * cue it skips, calls requestNextCue to drop the stored head and schedule the next one. Handlers
 * and tasks are kept in fields so clearPendingBreak and resetAll can cancel them. The tasks read
 * and write inBreak, pendingRefill and the shared attempt counter, and none of these fields is
 * synchronized.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueParser;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.adsmanagment.data.cue.DateRangeCue;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import valvovia.DebugLog;

public final class MidrollManifestManager {

    /**
     * Set by CueLoadTask.onPostExecute to the cueTime of the manifest cue it handled, whether or
     * not that cue parsed.
     */
    public long       lastCueTime = 0;
    /**
     * Created on the first cue addition and null until then; the readers here check for null
     * first.
     */
    public CueStorage        cueStorage;
    public boolean           loaded = false;

    // --- Threading components ---
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Cue additions are posted here so the storage changes on the same thread that schedules and
     * removes cues.
     */
    public final Handler         mainHandler        = new Handler(Looper.getMainLooper());

    public MidrollAdsManager containerAds;
    public MidrollAdsManager timerAds;
    public MidrollAdsManager durationAds ;
    public MidrollAdsManager blockAds;

    // scheduled ads
    public MidrollAdsManager primaryAds;
    public MidrollAdsManager scheduledAds;
    /**
     * Raised by the break start tasks; cleared by the end task and by clearPendingBreak.
     */
    public boolean           inBreak = false;
    /**
     * True when the current ads came from cueStorage; a skipped attempt then advances the storage
     * through requestNextCue.
     */
    public boolean           pendingRefill = false;
    public Handler           breakStartHandler;
    public Handler           breakEndHandler;
    /**
     * Typed as Runnable because the start task is a ScheduledBreakTask, or a LateBreakTask for a
     * late cue.
     */
    public Runnable breakStartTask;
    public Runnable breakEndTask;
    // attempt
    public final AttemptCounter attemptState = new AttemptCounter();
    /**
     * Created once and reused until resetAll or a skipped attempt sets it back to null.
     */
    public Handler attemptHandler;
    public ScheduledBreakTask attemptTask;
    // stop
    public Handler stopHandler;
    /**
     * Type 3 task that finishes the block through blockAds; its post delay comes from
     * scheduleStopAds.
     */
    public ScheduledBreakTask stopTask;

    /**
     * Each handler and task pair is null-checked, so this also works when nothing is pending; both
     * pairs end up null.
     */
    public void clearPendingBreak() {
        if (breakStartHandler != null && breakStartTask != null) {
            breakStartHandler.removeCallbacks(breakStartTask);
        }
        breakStartHandler = null;
        breakStartTask    = null;

        if (breakEndHandler != null && breakEndTask != null) {
            breakEndHandler.removeCallbacks(breakEndTask);
        }
        breakEndHandler = null;
        breakEndTask    = null;

        inBreak = false;
    }


    /**
     * isFromStorage means the cue is the head of cueStorage; it decides whether the cue is marked
     * in use and whether a skip advances the storage.
     */
    public void scheduleCue(DateRangeCue cue, boolean isFromStorage) {
        long duration = cue.getDuration();
        int availNum = cue.getAvailNum();
        String scteUpid = cue.getScteUpid();

        long elapsedTime = System.currentTimeMillis() - cue.getParsingTime();
        // Time spent since parsing is taken off the start delay; e.g. startDelay 20000 ms parsed
        // 5000 ms ago gives 15000, and a negative value means the break should already have begun.
        final long delayBeforeAdStart = cue.getStartDelay() - elapsedTime;

        // Initiate scheduled ad break handlers if duration > 0
        if (duration > 0) {
            // Cancels any earlier break's start and end tasks, so the newest cue with a positive
            // duration drives the break timers.
            clearPendingBreak();
            inBreak = false;

            if (delayBeforeAdStart >= 0) {
                breakStartHandler = new Handler(Looper.getMainLooper());
                breakStartTask    = new ScheduledBreakTask(this, duration, 1);
                breakStartHandler.postDelayed(breakStartTask, delayBeforeAdStart);

                breakEndHandler = new Handler(Looper.getMainLooper());
                breakEndTask    = new ScheduledBreakTask(this, 0L, 2);
                // The end comes duration ms after the start; e.g. delay 15000 with duration 60000
                // posts the end at 75000 ms.
                breakEndHandler.postDelayed(breakEndTask, delayBeforeAdStart + duration);
            } else {
                // Delay already passed: late recovery
                long handled = Math.abs(delayBeforeAdStart);
                // E.g. delay -5000 with duration 60000 gives handled 5000 and remaining 55000, so
                // the break starts at once and ends in 55000 ms.
                long remaining = duration - handled;
                if (remaining <= 0) {
                    Logger2.logBreak(">>> SCHEDULED AD BREAK: window already passed (late=" + handled + "ms, duration=" + duration + "ms). Skipping.");
                } else {
                    breakStartHandler = new Handler(Looper.getMainLooper());
                    breakStartTask    = new LateBreakTask(this, duration, handled, 0);
                    breakStartHandler.post(breakStartTask);

                    breakEndHandler = new Handler(Looper.getMainLooper());
                    // Here the end task's duration holds the lateness, which appears only in its
                    // log line.
                    breakEndTask    = new ScheduledBreakTask(this, handled, 2);
                    breakEndHandler.postDelayed(breakEndTask, remaining);
                }
            }
        }
        Logger2.logBreak(">>> CueId = " + cue.getDateRangeId() + "\nStart after delayBeforeAdStart = " + delayBeforeAdStart + ", duration " + duration);
        // Negative delays also pass this check, so late cues report their negative delay to
        // onAdProgress as well.
        if (delayBeforeAdStart < 8000) {
            Logger2.logBreak(">>> WARNING: Insufficient ad lead time! Available=" + delayBeforeAdStart + "ms, required=8000ms. Consider increasing player live offset (current recommendation: 20000ms).");

            scheduledAds.onAdProgress(delayBeforeAdStart);
        }
    // This stage plans the ads themselves, apart from the break timers above; late cues get an
    // 8000 ms buffer, timely cues use their own delay.
    if (delayBeforeAdStart < 0) {
        if (duration == 0) {
            Logger2.logBreak(">>> Late cue recovery: duration=0, requesting. Marking as using.");
            markCueUsing(cue, isFromStorage);
            durationAds.requestDuration(availNum, scteUpid);
        } else if (duration < 0) {
            Logger2.logBreak(">>> Late cue recovery: negative duration=" + duration + ". Skipping.");
            // Only storage cues advance the storage; a cue that did not come from storage is just
            // dropped.
            if (isFromStorage) {
                requestNextCue();
            }
        } else {
            long lateBy    = Math.abs(delayBeforeAdStart);
            long bufferMs  = 8000;
            // E.g. duration 60000 late by 10000 gives adjusted 42000, which passes both checks (at
            // least 15000 and at least 30000), so ads start in 8000 ms and run 42000 ms.
            long adjusted  = duration - (lateBy + bufferMs);

            double minPlay = 0.25;
            boolean enoughRatioRemaining = adjusted >= (long) (duration * minPlay);   // covers both negative and too-small cases

            long minPlayAbsMs = 30000;
            boolean enoughAbsMsRemaining = adjusted >= minPlayAbsMs; // covers both negative and too-small cases

            // One check is enough; duration 20000 late by 8000 gives adjusted 4000, below both
            // 5000 and 30000, so the cue is skipped.
            if (adjusted > 0 && (enoughRatioRemaining || enoughAbsMsRemaining)) {
                Logger2.logBreak(">>> Late cue recovery: late=" + lateBy + ", buffer=" + bufferMs + ", adjustedDuration=" + adjusted + ", startIn=" + bufferMs + "ms");
                markCueUsing(cue, isFromStorage);
                initAdsHandlers(cue, bufferMs, adjusted, isFromStorage);
            } else {
                Logger2.logBreak(">>> Late cue recovery: remaining=" + adjusted + "ms insufficient (late=" + lateBy + ", buffer=" + bufferMs +
                          ", minRatio=" + minPlay + ", minAbsolute=" + minPlayAbsMs + "). Skipping.");
                if (isFromStorage) {
                    requestNextCue();
                }
            }
        }
    } else {
        // Timely cue: the raw delay and duration go to initAdsHandlers, which applies midrollDelay
        // and the 1000 ms pad.
        if (duration > 0) {
            Logger2.logBreak("IN WORK: Cue = " + cue);
            markCueUsing(cue, isFromStorage);
            initAdsHandlers(cue, delayBeforeAdStart, duration, isFromStorage);
        } else if (duration == 0) {
            Logger2.logBreak(">>> Duration is still 0. Requesting duration.");
            // Unlike the late branch, a timely zero-duration cue is not marked in use before the
            // duration request.
            durationAds.requestDuration(availNum, scteUpid);
        } else {
            Logger2.logBreak(">>> ALARM!!! Negative Duration: " + duration + ". Nothing to do.");
            if (isFromStorage) {
                requestNextCue();
            }
        }
    }
}

/**
 * Runs on backgroundExecutor: parses the HLS tags, then stores their cues on the main thread. When
 * the storage had no cue before, its head is scheduled there.
 */
public void loadHlsCues(ArrayList<String> tags, long currentPos) {
    LinkedList<DateRangeCue> cues = CueParser.parseHlsCues(tags, currentPos, System.currentTimeMillis());
    // An empty result returns without creating the storage or posting to the main thread.
    if (cues.isEmpty()) {
        return;
    }
    mainHandler.post(() -> {
        if (cueStorage == null) {
            cueStorage = new CueStorage(new LinkedList<>());
        }
        // Emptiness is read before adding, so only a change from empty to non-empty schedules
        // here; with cues already stored, the next one is scheduled by requestNextCue once the
        // head is handled.
        boolean wasEmpty = cueStorage.cues.isEmpty();
        Logger2.logCue("Cues = " + cues);
        cueStorage.addCues(cues);
        if (wasEmpty && !cueStorage.cues.isEmpty()) {
            final DateRangeCue head = cueStorage.cues.getFirst();
            scheduleCue(head, true);
        }
    });
}

/**
 * Creates the stop handler and task only once; delay becomes only the task's logged planned
 * duration, and a later call keeps the existing task.
 */
public void initStopHandler(long delay){
    // midroll initStopHandler(duration+1000)
    if (stopHandler == null) {
        stopHandler = new Handler(Looper.getMainLooper());
    }
    if (stopTask == null) {
        stopTask = new ScheduledBreakTask(this, delay, 3);
    }
}

/**
 * initStopHandler must run first, because stopHandler and stopTask are used here without null
 * checks.
 */
public void scheduleStopAds(long delay) {
    DebugLog.logTime(new StringBuilder("launchStopAds(").append(delay).append(") time="));
    stopHandler.postDelayed(stopTask, delay);
    // stopHandler will be removed in resetAll
}


/**
 * Flags the first stored cue with the same id as in use; a cue not from storage, a null or empty
 * storage, or an unknown id changes nothing and at most logs.
 */
public void markCueUsing(DateRangeCue cue, boolean isFromStorage) {
    if (isFromStorage) {
        if (cueStorage != null) {
            final List<DateRangeCue> cues = cueStorage.cues;

            if (cues.isEmpty()) {
                Logger2.logCue("Attempted to mark cue (ID: " + cue.getDateRangeId() + ") as using, but CueStorage is empty.");
                return;
            }

            // cues are compared by id
            DateRangeCue cueInStorage = null;
            for (DateRangeCue storedCue : cues) {
                if (storedCue.getDateRangeId().equals(cue.getDateRangeId())) {
                    cueInStorage=storedCue;
                    break;
                }
            }
              

            if (cueInStorage == null) {
                // Cue was not found in the storage to mark as using
                Logger2.logCue("Cue (ID: " + cue.getDateRangeId() + ") to mark as using was not found in CueStorage.");
            } else {
                if (cueInStorage.isUsing()) {
                    Logger2.logCue("Cue (ID: " + cue.getDateRangeId() + ") in storage was already marked as isUsing=true.");
                } else {
                    cueInStorage.setUsing(true);
                    Logger2.logCue("Cue (ID: " + cue.getDateRangeId() + ") in storage marked as isUsing=true.");
                }
            }
        }
    }
}

/**
 * Sets up the midroll parameters and schedules the attempt and stop handlers.
 */
public void initAdsHandlers(DateRangeCue cue, long delay, long duration, boolean isFromStorage) {
    // The start is moved earlier by NskConfigurator.midrollDelay.
    long computedDelay = delay - NskConfigurator.midrollDelay;
    // E.g. delay 15000, midrollDelay 2000 and duration 60000 give an attempt at 13000 ms and a
    // stop 61000 ms after the ads start.
    long computedDuration = 1000 + duration;

    // The cue's data goes onto the primary manager's VAST manager; when that is null the break is
    // still scheduled.
    final MidrollVastManager vastManager = primaryAds.vastManager;
    if (vastManager != null) {
        vastManager.upid = cue.getScteUpid();
    }
    if (vastManager != null) {
        vastManager.availNum = cue.getAvailNum();
    }

    if (vastManager != null) {
        vastManager.playedOffset = 0;
        vastManager.adDuration = computedDuration;
    }
    if (vastManager != null) {
        vastManager.midrollDuration = duration;
        vastManager.midrollPosition = duration;
    }

    Logger2.log("initializationAdsHandlers(" + computedDelay + ", " + computedDuration + ")"
            + "  time=" + System.currentTimeMillis());
    // Read by a skipped attempt to decide whether the storage must move on.
    pendingRefill = isFromStorage;

    initStopHandler(computedDuration);

    if (attemptHandler == null) {
        attemptHandler = new Handler(Looper.getMainLooper());
    }
    if (attemptTask == null) {
        // An existing task is reused, so its duration stays the one from its creation until
        // resetAll or a skip sets it back to null.
        attemptTask = new ScheduledBreakTask(this, computedDuration, 0);
    }
    // midroll attempt launching
    DebugLog.logTime(new StringBuilder("attemptShowMidrolls(").append(computedDelay).append(") time="));
    if (attemptHandler != null && attemptTask != null) {
        // Resetting before posting gives each break its own three retries.
        attemptState.attempts = 0;
        attemptHandler.postDelayed(attemptTask, computedDelay);
        Logger2.log("attemptShowAdsHandler.postDelayed(attemptShowAdsRunnable, " + computedDelay + ") time="
                + System.currentTimeMillis());
    }

    // The timer manager gets the delay after midrollDelay is taken off, not the raw one.
    timerAds.checkDuration(computedDelay);
}

/**
 * Cancels the pending break, attempt and stop tasks and nulls them, so the next initAdsHandlers
 * builds fresh ones; an exception is printed and not rethrown.
 */
public void resetAll(){
    try {
        clearPendingBreak();
        if (attemptHandler != null && attemptTask != null) {
            attemptHandler.removeCallbacks(attemptTask);
        }
        attemptHandler = null;
        attemptTask    = null;

        if (stopHandler != null && stopTask != null) {
            stopHandler.removeCallbacks(stopTask);
        }
        stopHandler = null;
        stopTask    = null;

    } catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Drops the head cue, which is the one just handled or skipped, prunes with removeUsedCues and
 * schedules the new head. Because scheduleCue can call back here for an unusable cue, a run of
 * such cues is dropped one after another within one call.
 */
public void requestNextCue() {
    if (cueStorage != null) {
        List<DateRangeCue> cues = cueStorage.cues;
        if (cues.isEmpty()) {
            Logger2.logCue("Attempted to remove first cue, but storage is empty.");
        } else {
            // Get an iterator to retrieve the first element without iterating the whole set.
            DateRangeCue firstCue = cues.iterator().next();

            // remove(Object) deletes the first equal element, which is the head just read.
            if (cues.remove(firstCue)) {
                Logger2.logCue("Removed first CUE with id " + firstCue.getDateRangeId() + " from storage.");
            } else {
                // This is unlikely, but good to handle as a safe-guard.
                Logger2.logCue("Error: Failed to remove first cue (ID: " + firstCue.getDateRangeId() + ") even though it was found.");
            }
        }
        Logger2.logCue(">>> requestNextCueFromStorage! Cue SIZE is " + cueStorage.cues.size());

        // Pruning and rescheduling happen only when something is left after the head is removed.
        if (!cueStorage.cues.isEmpty() && cueStorage != null) {
            cueStorage.removeUsedCues();
            if (!cueStorage.cues.isEmpty()) {
                Logger2.logCue(">>> useCueFromStorage!");
                final List<DateRangeCue> storedCues = cueStorage.cues;
                // Peek without removal: the head stays stored until a later requestNextCue drops
                // it.
                final DateRangeCue cueToUse = storedCues.isEmpty() ? null : storedCues.iterator().next(); // peek, not removing
                if (cueToUse != null) {
                    // will call scheduleCue() method with arg isFromStorage = true
                    scheduleCue(cueToUse, true);
                }
                return;
            }
        }
        Logger2.logBreak(">>> CueStorage is empty!");
    }
    
}

}
