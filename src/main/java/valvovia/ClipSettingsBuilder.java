package valvovia;

import androidx.media3.common.C;

/**
 * Builder of ClipSettings (the live configuration of a media item). Every value starts unset:
 * C.TIME_UNSET for the three offsets, C.RATE_UNSET for the two playback speeds.
 */
public final class ClipSettingsBuilder {
    public long startUs = C.TIME_UNSET;
    public long endUs = C.TIME_UNSET;
    public long windowUs = C.TIME_UNSET;
    public float speed = C.RATE_UNSET;
    public float volume = C.RATE_UNSET;

    public ClipSettingsBuilder() {
    }

    /**
     * The form toBuilder uses; the values are then copied over the unset ones.
     */
    public ClipSettingsBuilder(int i) {
    }
}
