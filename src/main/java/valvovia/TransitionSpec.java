/*
 * Immutable set of ten values: for each of sides A and B, a duration, a Timeline, a count and a
 * MediaPeriodId, plus start and end offsets. Equality and hashing cover all ten fields, so equal
 * instances always hash alike.
 */
package valvovia;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.Objects;

public final class TransitionSpec {
    public final long durationA;
    public final Timeline easingA;
    public final int countA;
    public final MediaSource.MediaPeriodId delayA;
    public final long durationB;
    public final Timeline easingB;
    public final int countB;
    public final MediaSource.MediaPeriodId delayB;
    public final long startOffset;
    public final long endOffset;

    public TransitionSpec(long durationA, Timeline easingA, int countA, MediaSource.MediaPeriodId delayA, long durationB, Timeline easingB, int countB, MediaSource.MediaPeriodId delayB, long startOffset, long endOffset) {
        this.durationA = durationA;
        this.easingA = easingA;
        this.countA = countA;
        this.delayA = delayA;
        this.durationB = durationB;
        this.easingB = easingB;
        this.countB = countB;
        this.delayB = delayB;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        // The exact-class check means an object of any other class, including null, is never
        // equal.
        if (other != null && TransitionSpec.class == other.getClass())
        {
            TransitionSpec that = (TransitionSpec) other;
            // The cheap primitive fields are compared first. `easingA` is compared with its own
            // `equals`, so it must be non-null on the receiver, while the other reference fields
            // go through `Objects.equals` and tolerate null.
            return this.durationA == that.durationA
                    && this.countA == that.countA
                    && this.durationB == that.durationB
                    && this.countB == that.countB
                    && this.startOffset == that.startOffset
                    && this.endOffset == that.endOffset
                    && this.easingA.equals(that.easingA)
                    && Objects.equals(this.delayA, that.delayA)
                    && Objects.equals(this.easingB, that.easingB)
                    && Objects.equals(this.delayB, that.delayB);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // `Objects.hash` boxes every field into an array on each call, and a null field
        // contributes 0 to the result.
        return Objects.hash(
            this.durationA,
            this.easingA,
            this.countA,
            this.delayA,
            this.durationB,
            this.easingB,
            this.countB,
            this.delayB,
            this.startOffset,
            this.endOffset
        );
    }
}
