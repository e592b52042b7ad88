package valvovia;

/**
 * Adds no members of its own beyond those of AdEventListener.
 */
public interface ScopedMarker extends nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener {
}
