/*
 * Final class declaring no fields, constructors or methods of its own.
 */
package valvovia;

public final class EmptyHolder4 {
}
