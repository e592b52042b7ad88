/*
 * Declares an empty interface with no methods in the loader package.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

public interface VastInterface {
}
