/*
 * An empty final class with no fields, methods or explicit constructor.
 */
package valvovia;

public final class EmptyMarker {
}
