/*
 * Declares an abstract base type with no members or behaviour of its own.
 */
package valvovia;

public abstract class BaseSource {
}
