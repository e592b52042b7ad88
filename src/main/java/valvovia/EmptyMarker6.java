/*
 * Final class with no fields or methods, holding no state.
 */
package valvovia;

public final class EmptyMarker6 {}
