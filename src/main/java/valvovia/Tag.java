/*
 * Member-less interface; implementing it adds only the type itself.
 */
package valvovia;

public interface Tag {
}
