/*
 * Empty interface with no methods; implementing it adds only the type itself.
 */
package valvovia;

public interface ShowcaseMarker {
}
