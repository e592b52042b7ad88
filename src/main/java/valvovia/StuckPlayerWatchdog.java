/*
 * Watches a player that should be playing but stays held back by the same suppression reason. The
 * first such check arms a timer and posts message 4 to fire after timeoutMs. A later check with
 * the same reason past the timeout reports a StuckPlayerException as a player error.
 */
package valvovia;

import android.os.SystemClock;

import androidx.media3.common.util.StuckPlayerException;
import androidx.media3.exoplayer.ExoPlaybackException;

public final class StuckPlayerWatchdog {
    public final ny9 holder;
    public final int timeoutMs;
    public boolean isArmed;
    public int suppressionReason;
    public long armTimeMs;

    public StuckPlayerWatchdog(ny9 owner, int timeoutMs) {
        this.holder = owner;
        this.timeoutMs = timeoutMs;
    }

    public final void check() {
        ny9 owner = this.holder;
        MessageFactory internalHandler = (MessageFactory) owner.messageHandler;
        xw5 player = (xw5) owner.player;
        int reason = player.getPlaybackSuppressionReason();
        // Not playing when ready, state 1 or 4, or reason 0 or 1 disarms the watchdog and drops
        // any pending message.
        if (!player.getPlayWhenReady() || player.getPlaybackState() == 1 || player.getPlaybackState() == 4 || reason == 0 || reason == 1) {
            if (this.isArmed) {
                internalHandler.removeMessages(4);
            }
            this.isArmed = false;
            return;
        }
        ((SystemTimeSource) ((TimeSource) owner.clock)).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With the same reason, it reports once the timeout is reached: armed at 10000 with
        // timeoutMs 5000, a check at 14999 does nothing and one at 15000 reports. A new reason
        // re-arms below.
        if (this.isArmed && this.suppressionReason == reason) {
            if (elapsedRealtime - this.armTimeMs >= this.timeoutMs) {
                ((ErrorRelay) owner.errorRelay).target.onPlayerError(ExoPlaybackException.createForUnexpected(new StuckPlayerException(4, this.timeoutMs), 1003));
                return;
            }
            return;
        }
        this.isArmed = true;
        this.armTimeMs = elapsedRealtime;
        this.suppressionReason = reason;
        // Removing first leaves a single pending message 4, so re-arming restarts the delay
        // instead of stacking messages.
        internalHandler.removeMessages(4);
        LooperHandler handler = internalHandler.handler;
        handler.sendEmptyMessageDelayed(4, this.timeoutMs);
    }
}
