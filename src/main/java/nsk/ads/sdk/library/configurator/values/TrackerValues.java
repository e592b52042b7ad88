/*
 * Declares an empty class with no fields or methods.
 */
package nsk.ads.sdk.library.configurator.values;

public class TrackerValues {

}
