/*
 * Empty abstract base type with no members, fields or methods.
 */
package valvovia;

public abstract class AbstractMarker {}
