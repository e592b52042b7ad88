package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Marker interface
 */
public interface ParentMarker {
}
