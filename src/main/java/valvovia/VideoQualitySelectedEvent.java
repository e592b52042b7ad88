/*
 * Immutable action carrying a selected position. equals compares only positions and hashCode
 * hashes the same int, so equal events hash alike. toString builds an OnVideoQualitySelected label
 * from it.
 */
package valvovia;

public final class VideoQualitySelectedEvent implements VideoSettingsAction {
    public final int position;

    public VideoQualitySelectedEvent(int i) {
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoQualitySelectedEvent)) {
            return false;
        }
        VideoQualitySelectedEvent videoQualitySelectedEvent = (VideoQualitySelectedEvent) obj;
        return this.position == videoQualitySelectedEvent.position;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap(this.position, "OnVideoQualitySelected(position=", ")");
    }
}
