/*
 * Immutable record of one past pointer sample: its uptime, packed position, scale factor, packed
 * pan offset and start uptime, with getters and a readable text form.
 */
package valvovia;

public final class HistoricalChange {
    public final long uptimeMillis;
    /**
     * A packed offset value, printed through LongOffset rather than as a raw long.
     */
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long startUptimeMillis;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long startUptimeMillis) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.startUptimeMillis = startUptimeMillis;
    }

    public final long getStartUptimeMillis() {
        return this.startUptimeMillis;
    }

    public final long getPanOffset() {
        return this.panOffset;
    }

    public final long getPosition() {
        return this.position;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public String toString() {
        // Position and pan offset are formatted through LongOffset, and startUptimeMillis does not
        // appear in the text.
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + ((Object) LongOffset.asString(this.position)) + ", scaleFactor=" + this.scaleFactor + ", panOffset=" + ((Object) LongOffset.asString(this.panOffset)) + ')';
    }
}
