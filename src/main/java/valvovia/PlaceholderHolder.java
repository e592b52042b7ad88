/*
 * Empty final class with no fields, constructors declared or methods.
 */
package valvovia;

public final class PlaceholderHolder {
}
