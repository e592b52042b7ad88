/*
 * Two cue kinds, single point or segmented, with no data.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue;

/**
 * Cue Types
 */
public enum CueType {
    SINGLE_POINT,

    SEGMENTED
}
