package valvovia;

/**
 * The second component that a ComponentBundle holds.
 */
public interface SecondComponent {
}
