/*
 * Declares an empty final class with no fields or methods of its own.
 */
package valvovia;

public final class NoOpMarker {}
