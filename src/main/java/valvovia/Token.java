/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package valvovia;

public interface Token {}
