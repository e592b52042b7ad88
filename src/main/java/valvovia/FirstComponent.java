package valvovia;

/**
 * The first component that a ComponentBundle holds.
 */
public interface FirstComponent {
}
