/*
 * Marker interface that declares no members.
 */
package valvovia;

public interface Tag3 {}
