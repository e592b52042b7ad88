/*
 * Declares an empty final class with no fields or methods.
 */
package nsk.ads.sdk.library.configurator.values;

public final class MyTrackerKeys {

}
