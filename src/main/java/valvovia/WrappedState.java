package valvovia;

/**
 * The state a StateWrapper carries.
 */
public class WrappedState {
}
