package valvovia;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesConfig {
    public static final AudioAttributesConfig DEFAULT = new AudioAttributesConfig(0);
    public AudioAttributes audioAttributes;
    public final int contentType;

    static {
        Helpers.requireAll(0, 1, 2, 3, 4);
        Util2.validateAttribute(5);
        Util2.validateAttribute(6);
    }

    public AudioAttributesConfig(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Equality depends on contentType alone, and so does hashCode, so equal configs hash equally.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && AudioAttributesConfig.class == obj.getClass() && this.contentType == ((AudioAttributesConfig) obj).contentType);
    }

    @Override
    public final int hashCode() {
        return (((527 + this.contentType) * 961 + 1) * 31 + 1) * 29791 + 1;
    }

    /**
     * Built on the first call and kept. Later calls return the same object.
     */
    public final AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType);
            builder.setFlags(0);
            builder.setUsage(1);
            int sdkInt = Build.VERSION.SDK_INT;
            // These helpers are called only on API 29 and above, and on API 32 and above.
            if (sdkInt >= 29) {
                Api29Helper.applyCapturePolicy(builder);
                Api29Helper.applyHapticSettings(builder);
            }
            if (sdkInt >= 32) {
                Api32Helper.applySpatialization(builder);
                Api32Helper.applySpatializationLevel(builder);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }
}
