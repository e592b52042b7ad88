/*
 * Immutable description of one media period's positions and durations in microseconds, plus four
 * flags that the constructor checks for contradictions. The copy methods return the same instance
 * when the new value equals the old one, so an unchanged position allocates nothing.
 */
package valvovia;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class PeriodInfo {
    public final long contentDurationUs;
    public final long contentPositionUs;
    public final long durationUs;
    public final boolean hasDuration;
    public final boolean hasPostroll;
    public final boolean isFinal;
    public final boolean isFollowedByTransition;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long startPositionUs;

    public PeriodInfo(MediaSource.MediaPeriodId mediaPeriodId, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, boolean z4) {
        boolean z5 = true;
        // The flags arrive as isFinal, hasDuration, isFollowedByTransition, hasPostroll; this
        // check makes hasPostroll require hasDuration.
        Assertions.checkArgument(!z4 || z2);
        // isFollowedByTransition also requires hasDuration.
        Assertions.checkArgument(!z3 || z2);
        // A final period may set none of the other three flags; for example isFinal with
        // hasDuration both true fails the check below.
        if (z && (z2 || z3 || z4)) {
            z5 = false;
        }
        Assertions.checkArgument(z5);
        this.mediaPeriodId = mediaPeriodId;
        this.startPositionUs = j;
        this.contentPositionUs = j2;
        this.durationUs = j3;
        this.contentDurationUs = j4;
        this.isFinal = z;
        this.hasDuration = z2;
        this.isFollowedByTransition = z3;
        this.hasPostroll = z4;
    }

    public final PeriodInfo copyWithContentPositionUs(long j) {
        // A new record reruns the constructor checks, which pass because the flags are copied
        // unchanged.
        if (j == this.contentPositionUs) {
            return this;
        }
        return new PeriodInfo(this.mediaPeriodId, this.startPositionUs, j, this.durationUs, this.contentDurationUs, this.isFinal, this.hasDuration, this.isFollowedByTransition, this.hasPostroll);
    }

    public final PeriodInfo copyWithStartPositionUs(long j) {
        if (j == this.startPositionUs) {
            return this;
        }
        return new PeriodInfo(this.mediaPeriodId, j, this.contentPositionUs, this.durationUs, this.contentDurationUs, this.isFinal, this.hasDuration, this.isFollowedByTransition, this.hasPostroll);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && PeriodInfo.class == obj.getClass()) {
                PeriodInfo periodInfo = (PeriodInfo) obj;
                // The positions, durations and flags are compared directly, and mediaPeriodId is
                // compared with null-safe areEqual.
                return this.startPositionUs == periodInfo.startPositionUs && this.contentPositionUs == periodInfo.contentPositionUs && this.durationUs == periodInfo.durationUs && this.contentDurationUs == periodInfo.contentDurationUs && this.isFinal == periodInfo.isFinal && this.hasDuration == periodInfo.hasDuration && this.isFollowedByTransition == periodInfo.isFollowedByTransition && this.hasPostroll == periodInfo.hasPostroll && Util.areEqual(this.mediaPeriodId, periodInfo.mediaPeriodId);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each long is cast to int, keeping only its low 32 bits, so a durationUs of 5000000000
        // contributes 705032704; mediaPeriodId must be non-null here.
        return ((((((((((((((((this.mediaPeriodId.hashCode() + 527) * 31) + ((int) this.startPositionUs)) * 31) + ((int) this.contentPositionUs)) * 31) + ((int) this.durationUs)) * 31) + ((int) this.contentDurationUs)) * 31) + (this.isFinal ? 1 : 0)) * 31) + (this.hasDuration ? 1 : 0)) * 31) + (this.isFollowedByTransition ? 1 : 0)) * 31) + (this.hasPostroll ? 1 : 0);
    }
}
