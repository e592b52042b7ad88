/*
 * Casts an untyped device object to AudioDeviceInfo and sets it as the audio sink's preferred
 * device.
 */
package valvovia;

import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkHelper {
    public static void setPreferredDevice(AudioSink audioSink, Object obj) {
        audioSink.setPreferredDevice((AudioDeviceInfo) obj);
    }
}
