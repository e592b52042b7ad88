/*
 * Describes one stub by id, URL and duration, plus show bookkeeping: a running show count and a
 * showed flag that callers can clear between rounds while the count keeps growing. The natural
 * order sorts by ascending duration, and the nested comparator gives the descending order.
 */
package nsk.ads.sdk.library.configurator.data;

import java.util.Comparator;

public class StubLink implements Comparable<StubLink> {

    private final int stubId;
    private final String url;
    private final double duration;
    /**
     * Counts every show and is never reset; after two shows and a resetShowed it reads 2 while
     * isShowed returns false.
     */
    private int showCount;
    private boolean showed;

    public StubLink(int stubId, String url, double duration) {
        this.stubId = stubId;
        this.url = url;
        this.duration = duration;
        this.showCount = 0;
        this.showed = false;
    }

    public static double durationOf(StubLink link) {
        return link.duration;
    }

    @Override
    public int compareTo(StubLink other) {
        return Double.compare(duration, other.duration);
    }

    public double getDuration() {
        return duration;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getStubId() {
        return stubId;
    }

    public String getStubUrl() {
        return url;
    }

    /**
     * Does the same bookkeeping as show, but also returns the URL, so a single call both fetches
     * the URL and records the show.
     */
    public String getUrlAndShow() {
        showCount++;
        showed = true;
        return url;
    }

    public boolean isShowed() {
        return showed;
    }

    public void resetShowed() {
        this.showed = false;
    }

    public void show() {
        showCount++;
        showed = true;
    }

    @Override
    public String toString() {
        return "StubLink{" +
                "id='" + stubId + '\'' +
                ", url=" + url +
                ", duration=" + duration +
                ", showCount=" + showCount +
                ", showed=" + showed +
                '}';
    }

    public static class DurationComparatorDescending implements Comparator<StubLink> {

        @Override
        public int compare(StubLink a, StubLink b) {
            // Negating Double.compare reverses the order: for 5.0 against 10.0 the result is
            // positive, so 10.0 sorts first.
            return Double.compare(StubLink.durationOf(a), StubLink.durationOf(b)) * -1;
        }
    }

}
