/*
 * Immutable holder for one long duration, compared and hashed by that value alone, so two
 * instances with equal durations are interchangeable in equality checks and as map keys; toString
 * wraps the value in a fixed prefix and suffix.
 */
package valvovia;

public final class DurationChanged {
    public final long duration;

    public DurationChanged(long j) {
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof DurationChanged)) {
            return false;
        }
        return this.duration == ((DurationChanged) obj).duration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.duration);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap(this.duration, "DurationChanged(duration=", ")");
    }
}
