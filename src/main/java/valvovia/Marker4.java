/*
 * Declares no members; implementing it only adds this type.
 */
package valvovia;

public interface Marker4 {}
