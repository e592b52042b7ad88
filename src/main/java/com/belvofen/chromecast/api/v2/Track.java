/*
 * Declares text, audio and video track categories, with Track's toString producing a Track{id,
 * type} summary.
 */
package com.belvofen.chromecast.api.v2;

public class Track {
    @Override
    public final String toString() {
        return String.format("Track{id: %d, type: %s}",
                0L,
                null);
    }

    public enum TrackType {
        TEXT,
        AUDIO,
        VIDEO
    }
}
