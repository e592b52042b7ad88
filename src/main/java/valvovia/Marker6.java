/*
 * Declares no members, so it can only serve as a type tag.
 */
package valvovia;

public interface Marker6 {}
