package valvovia;

/**
 * A change to apply to a view, such as ChangeVisibility.
 */
public interface Change {
}
