/*
 * Plain enum of seven cue marker kinds, UNKNOWN among them.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue;

/**
 * Cue Marker Types
 */
public enum CueMarkerType {
    DATERANGE,

    OATCLS,

    EXT_X_SCTE35,

    DATERANGE_CLOSURE,

    EXT_X_CUE_OUT,

    DASH,
    
    UNKNOWN
}
