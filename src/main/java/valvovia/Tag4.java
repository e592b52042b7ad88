/*
 * Declares no members and serves only as a type to implement.
 */
package valvovia;

public interface Tag4 {
}
