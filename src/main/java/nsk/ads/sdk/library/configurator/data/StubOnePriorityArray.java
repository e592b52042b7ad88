package nsk.ads.sdk.library.configurator.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeSet;

/** The stubs of one priority. */
public final class StubOnePriorityArray extends ArrayList<StubLink> {

    /**
     * The distinct show counts of the stubs no longer than maxDuration, smallest first.
     */
    public ArrayList<Integer> getShowCountListAscending(double maxDuration) {
        TreeSet<Integer> showCounts = new TreeSet<>();
        for (StubLink link : this) {
            if (link.getDuration() <= maxDuration) {
                showCounts.add(link.getShowCount());
            }
        }
        return new ArrayList<>(showCounts);
    }

    /**
     * The stubs shown showCount times and no longer than maxDuration.
     */
    public StubOnePriorityArray filter(int showCount, double maxDuration) {
        StubOnePriorityArray filtered = new StubOnePriorityArray();
        for (StubLink link : this) {
            if (link.getShowCount() == showCount && link.getDuration() <= maxDuration) {
                filtered.add(link);
            }
        }
        return filtered;
    }

    /**
     * A copy, longest stub first.
     */
    public ArrayList<StubLink> sortByDurationDescending() {
        ArrayList<StubLink> sorted = new ArrayList<>(this);
        Collections.sort(sorted, new StubLink.DurationComparatorDescending());
        return sorted;
    }
}
