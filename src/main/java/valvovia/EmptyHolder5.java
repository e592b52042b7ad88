/*
 * Final class with no fields or methods, so it carries no state.
 */
package valvovia;

public final class EmptyHolder5 {
}
