package valvovia;

/**
 * The source a BindingHolder binds from.
 */
public interface BindingSource {
}
