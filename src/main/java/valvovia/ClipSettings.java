/*
 * Immutable value holding startUs, endUs, windowUs, speed and volume, copied from a mutable
 * ClipSettingsBuilder. toBuilder does the reverse, so a caller can copy an instance, change some
 * fields and build a new one. equals and hashCode both use all five fields.
 */
package valvovia;

import androidx.media3.common.util.Util;

public final class ClipSettings {
    public final long startUs;
    public final long endUs;
    public final long windowUs;
    public final float speed;
    public final float volume;

    static {
        // Builds one instance from default builder values and computes five radix strings when the
        // class loads; none of the results is stored.
        ClipSettingsBuilder defaults = new ClipSettingsBuilder();
        new ClipSettings(defaults);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    /**
     * Copies each primitive field out of the builder, so later changes to the builder do not
     * affect this instance.
     */
    public ClipSettings(ClipSettingsBuilder builder) {
        long start = builder.startUs;
        long end = builder.endUs;
        long window = builder.windowUs;
        float speed = builder.speed;
        float volume = builder.volume;
        this.startUs = start;
        this.endUs = end;
        this.windowUs = window;
        this.speed = speed;
        this.volume = volume;
    }

    public final ClipSettingsBuilder toBuilder() {
        // Starts from the builder's int constructor, then overwrites all five fields with this
        // instance's values.
        ClipSettingsBuilder builder = new ClipSettingsBuilder(0);
        builder.startUs = this.startUs;
        builder.endUs = this.endUs;
        builder.windowUs = this.windowUs;
        builder.speed = this.speed;
        builder.volume = this.volume;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipSettings)) {
            return false;
        }
        ClipSettings other = (ClipSettings) obj;
        // Floats are compared with ==, so 0.0f equals -0.0f, and a NaN speed or volume makes an
        // instance unequal even to itself.
        return this.startUs == other.startUs && this.endUs == other.endUs && this.windowUs == other.windowUs && this.speed == other.speed && this.volume == other.volume;
    }

    public final int hashCode() {
        long start = this.startUs;
        long end = this.endUs;
        long window = this.windowUs;
        // Each long is folded to an int by XORing its high and low 32 bits, the same way
        // Long.hashCode does, and then mixed in with the multiplier 31.
        int result = ((((int) (start ^ (start >>> 32))) * 31) + ((int) (end ^ (end >>> 32)))) * 31;
        int windowHash = (int) (window ^ (window >>> 32));
        int combined = (result + windowHash) * 31;
        float speed = this.speed;
        // A zero speed, including -0.0f, contributes 0 rather than its bit pattern, which keeps
        // the hash consistent with equals, where 0.0f == -0.0f.
        int withSpeed = (combined + (speed != 0.0f ? Float.floatToIntBits(speed) : 0)) * 31;
        float volume = this.volume;
        return withSpeed + (volume != 0.0f ? Float.floatToIntBits(volume) : 0);
    }
}
