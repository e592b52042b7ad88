/*
 * A player event holding a volume level, with equality based on that value.
 */
package valvovia;

public final class VolumeChanged implements PlayerEvent {
    public final float volume;

    public VolumeChanged(float f) {
        this.volume = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeChanged)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.volume, ((VolumeChanged) obj).volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.volume);
    }

    @Override
    public final String toString() {
        // Example: a volume of 0.5 prints OnVolumeChanged(value=0.5).
        return "OnVolumeChanged(value=" + this.volume + ')';
    }
}
