/*
 * Static helper that sets a spatialization behavior value on an AudioAttributes.Builder.
 */
package valvovia;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int i) {
        builder.setSpatializationBehavior(i);
    }
}
