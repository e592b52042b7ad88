/*
 * Empty marker interface declaring no members.
 */
package valvovia;

public interface Tagged {
}
