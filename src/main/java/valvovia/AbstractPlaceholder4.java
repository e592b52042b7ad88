/*
 * Declares an empty abstract base type with no fields or methods.
 */
package valvovia;

public abstract class AbstractPlaceholder4 {
}
