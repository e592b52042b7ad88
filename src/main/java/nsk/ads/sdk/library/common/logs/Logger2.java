/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package nsk.ads.sdk.library.common.logs;

public interface Logger2 {
}
