/*
 * Declares an empty final class with no members or behavior of its own.
 */
package valvovia;

public final class EmptyMarker10 {}
