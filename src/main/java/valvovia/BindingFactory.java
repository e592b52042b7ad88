package valvovia;

/**
 * The factory that ClassBinding holds for its key and value classes; it declares no members.
 */
public interface BindingFactory {
}
