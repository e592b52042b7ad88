/*
 * An empty interface with no methods, usable only as a type marker.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

public interface IMidrollShow {
}
