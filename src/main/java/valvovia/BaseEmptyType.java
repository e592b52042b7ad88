/*
 * Abstract base type with no members; subclasses gain no state or behavior from it.
 */
package valvovia;

public abstract class BaseEmptyType {
}
