/*
 * Declares no methods, so any class can implement it without adding code.
 */
package nsk.ads.sdk.library.configurator.net.interfaces;

public interface IDurationRequester {

}
