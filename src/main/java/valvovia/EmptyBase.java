/*
 * Abstract class with no members, usable only as a supertype.
 */
package valvovia;

public abstract class EmptyBase {
}
