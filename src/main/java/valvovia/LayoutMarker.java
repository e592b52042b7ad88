/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package valvovia;

public interface LayoutMarker {
}
