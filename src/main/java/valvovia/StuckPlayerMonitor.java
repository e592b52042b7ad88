/*
 * checkStuck takes a snapshot of the playing player: period uid, ad group index, ad index in group
 * and position. It keeps the realtime at which that snapshot was first seen. A later call that
 * sees the same snapshot after thresholdMs or more reports a StuckPlayerException through the
 * error sink. A changed snapshot restarts the timer and reschedules message 2 on the handler,
 * thresholdMs later.
 */
package valvovia;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.Objects;

/**
 * Reports an error when a playing player keeps the same position for longer than the threshold.
 */
public final class StuckPlayerMonitor {
    /**
     * Set only by a playing check that records a snapshot. Cleared by any non-playing check.
     */
    public boolean isTracking;
    public int lastAdGroupIndex;
    public int lastAdIndex;
    public Object lastPeriodUid;
    public long lastPositionMs;
    public final PlayerComponents playerHolder;
    public final int thresholdMs;
    public long trackingStartMs;

    public StuckPlayerMonitor(PlayerComponents playerComponents, int i) {
        this.playerHolder = playerComponents;
        this.thresholdMs = i;
    }

    public final void checkStuck() {
        PlayerComponents playerHolder = this.playerHolder;
        MessageFactory messageFactory = (MessageFactory) playerHolder.messageFactory;
        PlayerImpl player = (PlayerImpl) playerHolder.player;
        if (!player.isPlaying()) {
            // The pending message 2 is removed only if a snapshot was being tracked.
            if (this.isTracking) {
                messageFactory.removeMessages(2);
            }
            this.isTracking = false;
            return;
        }
        EmptyTimeline currentTimeline = player.getCurrentTimeline();
        // An empty timeline gives a null uid, which also skips the position adjustment below.
        Object uidOfPeriod = currentTimeline.isEmpty() ? null : currentTimeline.getUidOfPeriod(player.getCurrentPeriodIndex());
        int currentAdGroupIndex = player.getCurrentAdGroupIndex();
        int currentAdIndexInAdGroup = player.getCurrentAdIndexInAdGroup();
        long currentPosition = player.getCurrentPosition();
        if (uidOfPeriod != null && currentAdGroupIndex == -1) {
            currentPosition -= Util2.usToMs(currentTimeline.getPeriodByUid(uidOfPeriod, (TimelinePeriod) playerHolder.periodHolder).durationUs);
        }
        ((ClockWrapper) playerHolder.clock).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i = this.thresholdMs;
        // Example with a threshold of 4000: a first call at realtime 10000 at position 5000 starts
        // tracking. A call at 14000 with the same position, period and ad indices gives 14000 -
        // 10000 = 4000 >= 4000 and reports.
        if (this.isTracking && Objects.equals(uidOfPeriod, this.lastPeriodUid) && currentAdGroupIndex == this.lastAdGroupIndex && currentAdIndexInAdGroup == this.lastAdIndex && currentPosition == this.lastPositionMs) {
            if (elapsedRealtime - this.trackingStartMs >= i) {
                ErrorSink errorSink = (ErrorSink) playerHolder.errorSink;
                StuckPlayerException exception = new StuckPlayerException(2, i);
                errorSink.listener.onError(ExoPlaybackException.createForUnexpected(exception, 1003));
            }
            // Tracking state is kept after reporting, so every later call with the same snapshot
            // past the threshold reports again. No new message is scheduled on this path.
            return;
        }
        this.isTracking = true;
        this.trackingStartMs = elapsedRealtime;
        this.lastPeriodUid = uidOfPeriod;
        this.lastAdGroupIndex = currentAdGroupIndex;
        this.lastAdIndex = currentAdIndexInAdGroup;
        this.lastPositionMs = currentPosition;
        // Any earlier message 2 is cleared before the new one is scheduled thresholdMs ahead.
        messageFactory.removeMessages(2);
        messageFactory.handler.sendEmptyMessageDelayed(2, i);
    }
}
