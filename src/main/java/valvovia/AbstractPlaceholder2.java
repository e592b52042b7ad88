/*
 * Empty abstract base class that declares no fields or methods of its own.
 */
package valvovia;

public abstract class AbstractPlaceholder2 {
}
