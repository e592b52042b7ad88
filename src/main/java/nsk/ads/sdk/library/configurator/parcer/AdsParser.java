/*
 * Declares only an empty nested ResponseFields class and no parsing code.
 */
package nsk.ads.sdk.library.configurator.parcer;

public final class AdsParser {

    public static final class ResponseFields {
    }
}
