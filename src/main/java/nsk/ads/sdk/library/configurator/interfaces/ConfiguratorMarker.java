/*
 * Declares no members; implementing it only gives a type this shared marker.
 */
package nsk.ads.sdk.library.configurator.interfaces;

public interface ConfiguratorMarker {
}
