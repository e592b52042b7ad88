/*
 * Empty final class with no fields, constructors or methods of its own.
 */
package valvovia;

public final class Placeholder5 {
}
