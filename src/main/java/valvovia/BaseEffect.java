/*
 * An empty abstract class: it declares no fields, constructors or methods.
 */
package valvovia;

public abstract class BaseEffect {
}
