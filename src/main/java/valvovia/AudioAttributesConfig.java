/*
 * Describes audio attributes by one content type and builds the matching platform AudioAttributes
 * on demand. Equality and hashing look only at contentType, so two configs with the same type are
 * interchangeable. getAudioAttributes builds the platform object on its first call and caches it
 * in a public field for later calls.
 */
package valvovia;

import android.media.AudioAttributes;
import android.os.Build;

import androidx.media3.common.util.Util;

public final class AudioAttributesConfig {
    /**
     * Shared instance for content type 0.
     */
    public static final AudioAttributesConfig DEFAULT = new AudioAttributesConfig(0);
    /**
     * Null until getAudioAttributes first runs; setting it back to null makes the next call
     * rebuild it.
     */
    public AudioAttributes audioAttributes;
    public final int contentType;

    static {
        // The bundle keys of the seven fields.
        for (int field = 0; field <= 6; field++) {
            Util.intToStringMaxRadix(field);
        }
    }

    public AudioAttributesConfig(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && AudioAttributesConfig.class == obj.getClass() && this.contentType == ((AudioAttributesConfig) obj).contentType);
    }

    @Override
    public final int hashCode() {
        // Mixes in only contentType, matching equals; every other term is a constant.
        return (((527 + this.contentType) * 961 + 1) * 31 + 1) * 29791 + 1;
    }

    public final AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType);
            builder.setFlags(0);
            builder.setUsage(1);
            int sdkInt = Build.VERSION.SDK_INT;
            // These setters exist only on API 29 and above, and on API 32 and above: capture by
            // all apps, haptic channels muted, automatic spatialization, content not spatialized.
            if (sdkInt >= 29) {
                builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
                builder.setHapticChannelsMuted(true);
            }
            if (sdkInt >= 32) {
                builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
                builder.setIsContentSpatialized(false);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }
}
