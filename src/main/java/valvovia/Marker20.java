/*
 * Empty marker interface: it declares no methods and only tags the types that implement it.
 */
package valvovia;

public interface Marker20 {
}
