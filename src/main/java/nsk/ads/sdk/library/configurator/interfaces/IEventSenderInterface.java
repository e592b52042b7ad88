/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package nsk.ads.sdk.library.configurator.interfaces;

public interface IEventSenderInterface {
}
