/*
 * Final subclass of ComponentBase that adds no members of its own.
 */
package valvovia;

public final class PlaceholderComponent extends ComponentBase {}
