/*
 * Extends Request2 without adding any members of its own.
 */
package valvovia;

public interface ExtensionMarker extends Request2 {
}
