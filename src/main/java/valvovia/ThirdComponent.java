package valvovia;

/**
 * The third component that a ComponentBundle holds.
 */
public interface ThirdComponent {
}
