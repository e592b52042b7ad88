/*
 * Keeps timed cue groups in a list sorted by start time and answers playback queries over it:
 * which cues show at a time, when the shown set last or next changes, and which groups can be
 * dropped. addCues inserts in order, so each query walks from the front and can stop at the first
 * group starting after the query time. Overlapping groups are merged by CUE_ORDERING. Times are
 * microseconds, and -9223372036854775807 is treated as unset.
 */
package valvovia;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.ArrayList;

public final class TimeWindowList implements CueTimelineResolver {
    /**
     * Orders by ascending start time and, for equal starts, by descending duration, so longer
     * groups come first.
     */
    public static final CompoundOrdering CUE_ORDERING = new CompoundOrdering(Ordering.natural().onResultOf(cues -> ((CuesWithTiming) cues).startTimeUs), Ordering.natural().reverse().onResultOf(cues -> ((CuesWithTiming) cues).durationUs));

    /**
     * Sorted by startTimeUs through addCues; groups with equal starts keep their arrival order.
     */
    public final ArrayList cuesWithTiming = new ArrayList();

    @Override
    public final long getPreviousCueChangeTimeUs(long timeUs) {
        ArrayList list = this.cuesWithTiming;
        // An empty list, or a time before the first start, gives the unset value.
        if (!list.isEmpty() && timeUs >= ((CuesWithTiming) list.get(0)).startTimeUs) {
            long previousChangeUs = ((CuesWithTiming) list.get(0)).startTimeUs;
            for (int i = 0; i < list.size(); i++) {
                long startTimeUs = ((CuesWithTiming) list.get(i)).startTimeUs;
                long endTimeUs = ((CuesWithTiming) list.get(i)).endTimeUs;
                // Ended groups contribute their end, started groups their start, and the first
                // group starting after timeUs stops the walk; groups [0,5) and [3,10) at timeUs 7
                // give max(0,5,3)=5.
                if (endTimeUs <= timeUs) {
                    previousChangeUs = Math.max(previousChangeUs, endTimeUs);
                } else {
                    if (startTimeUs > timeUs) {
                        return previousChangeUs;
                    }
                    previousChangeUs = Math.max(previousChangeUs, startTimeUs);
                }
            }
            return previousChangeUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final long getNextCueChangeTimeUs(long timeUs) {
        long min;
        int i = 0;
        long nextChangeUs = -9223372036854775807L;
        while (true) {
            if (i >= this.cuesWithTiming.size()) {
                break;
            }
            long startTimeUs = ((CuesWithTiming) this.cuesWithTiming.get(i)).startTimeUs;
            long endTimeUs = ((CuesWithTiming) this.cuesWithTiming.get(i)).endTimeUs;
            // Takes the minimum over the ends of groups active at timeUs and the first future
            // start. For example, [0,5) and [3,10) at 4 give 5, and [0,5) and [8,9) at 6 give 8.
            if (timeUs >= startTimeUs) {
                if (timeUs < endTimeUs) {
                    if (nextChangeUs == -9223372036854775807L) {
                        min = endTimeUs;
                    } else {
                        min = Math.min(nextChangeUs, endTimeUs);
                    }
                    nextChangeUs = min;
                }
                i++;
            } else {
                if (nextChangeUs != -9223372036854775807L) {
                    startTimeUs = Math.min(nextChangeUs, startTimeUs);
                }
                nextChangeUs = startTimeUs;
                break;
            }
        }
        // With no upcoming change, Long.MIN_VALUE is returned rather than the unset marker.
        return nextChangeUs != -9223372036854775807L ? nextChangeUs : Long.MIN_VALUE;
    }

    @Override
    public final void discardCuesBeforeTimeUs(long timeUs) {
        int i = 0;
        while (true) {
            ArrayList list = this.cuesWithTiming;
            if (i < list.size()) {
                long startTimeUs = ((CuesWithTiming) list.get(i)).startTimeUs;
                // Removes only groups that started and ended strictly before timeUs; the index
                // steps back so the group shifted into this slot is examined next.
                if (timeUs > startTimeUs && timeUs > ((CuesWithTiming) list.get(i)).endTimeUs) {
                    list.remove(i);
                    i--;
                } else if (timeUs < startTimeUs) {
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void clear() {
        this.cuesWithTiming.clear();
    }

    @Override
    public final boolean addCues(CuesWithTiming cues, long timeUs) {
        long startTimeUs = cues.startTimeUs;
        // Start and duration must be set; checkArgument throws IllegalArgumentException otherwise.
        Assertions.checkArgument(startTimeUs != -9223372036854775807L);
        boolean isActive = true;
        Assertions.checkArgument(cues.durationUs != -9223372036854775807L);
        // The return value reports whether the new group shows at timeUs, meaning start <= timeUs
        // < end.
        if (startTimeUs > timeUs || timeUs >= cues.endTimeUs) {
            isActive = false;
        }
        ArrayList list = this.cuesWithTiming;
        // Scans from the back for the last group starting no later than the new one and inserts
        // after it, putting ties after existing groups; starts [0,4,4,9] with a new start of 4
        // insert at index 3.
        for (int index = list.size() - 1; index >= 0; index--) {
            if (startTimeUs >= ((CuesWithTiming) list.get(index)).startTimeUs) {
                list.add(index + 1, cues);
                return isActive;
            }
        }
        // No group starts at or before the new one, so it becomes first.
        list.add(0, cues);
        return isActive;
    }

    @Override
    public final ImmutableList getCuesAtTimeUs(long timeUs) {
        ArrayList list = this.cuesWithTiming;
        if (!list.isEmpty() && timeUs >= ((CuesWithTiming) list.get(0)).startTimeUs) {
            ArrayList visible = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                CuesWithTiming cues = (CuesWithTiming) list.get(i);
                // Keeps groups with start <= timeUs < end; the scan stops once a group starts
                // after timeUs.
                if (timeUs >= cues.startTimeUs && timeUs < cues.endTimeUs) {
                    visible.add(cues);
                }
                if (timeUs < cues.startTimeUs) {
                    break;
                }
            }
            // Sorting by CUE_ORDERING before flattening puts cues of earlier groups first and, at
            // equal starts, cues of longer groups first.
            ImmutableList sorted = ImmutableList.sortedCopyOf(CUE_ORDERING, visible);
            ImmutableList.Builder builder = ImmutableList.builder();
            for (int i2 = 0; i2 < sorted.size(); i2++) {
                builder.addAll(((CuesWithTiming) sorted.get(i2)).cues);
            }
            return builder.build();
        }
        // Reading the field only forces class initialization.
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        return ImmutableList.of();
    }
}
