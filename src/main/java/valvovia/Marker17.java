/*
 * Empty marker interface: types opt in by implementing it, with no members to supply.
 */
package valvovia;

public interface Marker17 {
}
