/*
 * Serves subtitle cues by playback time, holding sorted event times beside cue storage. Kind 0
 * uses parallel ArrayLists, one event time per list of cues; any other kind uses a long array
 * paired with a Cue array. Each lookup binary-searches the event times with ExoPlayer's Util
 * helpers and maps the resulting index back into the cue storage.
 */
package valvovia;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubtitleCueSource implements Subtitle {
    public final int kind;
    public final Object cues;
    public final Object eventTimes;

    public SubtitleCueSource(final int kind, final Object cues, final Object eventTimes) {
        this.kind = kind;
        this.cues = cues;
        this.eventTimes = eventTimes;
    }

    @Override
    public final List getCues(long timeUs) {
        int kind = this.kind;
        Object cues = this.cues;
        Object eventTimes = this.eventTimes;
        switch (kind) {
            case 0: {
                // Floor search returns the last event at or before timeUs, or -1 when timeUs
                // precedes the first; times [0, 1000, 5000] with 3000 give index 1.
                int binarySearchFloor = Util.binarySearchFloor((ArrayList) eventTimes, Long.valueOf(timeUs), true, false);
                return binarySearchFloor == -1 ? Collections.EMPTY_LIST
                        : (List) ((ArrayList) cues).get(binarySearchFloor);
            }
            default: {
                int binarySearchFloor = Util.binarySearchFloor((long[]) eventTimes, timeUs, true, false);
                if (binarySearchFloor != -1) {
                    Cue cue = ((Cue[]) cues)[binarySearchFloor];
                    // A Cue.EMPTY slot yields an empty list rather than a one-element list holding
                    // it.
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.EMPTY_LIST;
            }
        }
    }

    @Override
    public final long getEventTime(final int index) {
        int kind = this.kind;
        boolean valid = true;
        Object eventTimes = this.eventTimes;
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) eventTimes;
                // Indexes outside 0 to size-1 fail these argument checks before the list is read.
                Assertions.checkArgument(index >= 0);
                Assertions.checkArgument(index >= list.size() ? false : valid);
                return (Long) list.get(index);
            }
            default: {
                long[] times = (long[]) eventTimes;
                Assertions.checkArgument(index >= 0);
                Assertions.checkArgument(index >= times.length ? false : valid);
                return times[index];
            }
        }
    }

    @Override
    public final int getEventTimeCount() {
        int kind = this.kind;
        Object eventTimes = this.eventTimes;
        switch (kind) {
            case 0:
                return ((ArrayList) eventTimes).size();
            default:
                return ((long[]) eventTimes).length;
        }
    }

    @Override
    public final int getNextEventTimeIndex(final long timeUs) {
        int kind = this.kind;
        int notFound = -1;
        Object eventTimes = this.eventTimes;
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) eventTimes;
                // A non-inclusive ceiling search gives the first event strictly after timeUs, or
                // the size when none remains, mapped to -1. With [0, 1000, 5000], 1000 gives 2 and
                // 5000 gives 3, hence -1.
                int binarySearchCeil = Util.binarySearchCeil(list, Long.valueOf(timeUs), false, false);
                return binarySearchCeil < list.size() ? binarySearchCeil : notFound;
            }
            default: {
                long[] times = (long[]) eventTimes;
                int binarySearchCeil = Util.binarySearchCeil(times, timeUs, false, false);
                return binarySearchCeil < times.length ? binarySearchCeil : notFound;
            }
        }
    }
}
