/*
 * Single-method contract whose implementations return a TextPath binding when asked.
 */
package valvovia;

public interface BindingProvider {
    TextPath createBinding();
}
