/*
 * Concrete AbstractPlaceholder2 subclass that declares no members of its own.
 */
package valvovia;

public final class DefaultPlaceholder extends AbstractPlaceholder2 {
}
