/*
 * Marker interface with no members; implementing it adds no methods.
 */
package valvovia;

public interface Request2 {}
