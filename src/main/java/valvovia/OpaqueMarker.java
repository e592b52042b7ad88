/*
 * Empty marker interface that has no members to implement.
 */
package valvovia;

public interface OpaqueMarker {
}
