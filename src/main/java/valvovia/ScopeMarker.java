/*
 * Empty marker interface: implementing it adds a type, not behaviour.
 */
package valvovia;

public interface ScopeMarker {
}
