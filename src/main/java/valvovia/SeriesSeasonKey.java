/*
 * Value key for a series id and a season number, equal only when both fields match.
 */
package valvovia;

public final class SeriesSeasonKey extends CollectionKey {
    public final long seriesId;
    public final int seasonNum;

    public SeriesSeasonKey(long j, int i) {
        this.seriesId = j;
        this.seasonNum = i;
    }

    public final int getSeasonNum() {
        return this.seasonNum;
    }

    public final long getSeriesId() {
        return this.seriesId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesSeasonKey)) {
            return false;
        }
        SeriesSeasonKey seriesSeasonKey = (SeriesSeasonKey) obj;
        return this.seriesId == seriesSeasonKey.seriesId && this.seasonNum == seriesSeasonKey.seasonNum;
    }

    @Override
    public final int hashCode() {
        // Example: seriesId 10, seasonNum 2 gives 10 * 31 + 2 = 312; Long.hashCode folds the high
        // 32 bits of the id into the low ones first.
        return Integer.hashCode(this.seasonNum) + (Long.hashCode(this.seriesId) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is OpenVideoContentSeriesAndSeason, not this class's name.
        return "OpenVideoContentSeriesAndSeason(seriesId=" + this.seriesId + ", seasonNum=" + this.seasonNum + ")";
    }
}
