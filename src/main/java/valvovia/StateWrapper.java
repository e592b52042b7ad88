/*
 * Wraps one WrappedState, fixed at construction, as a StateWrapperBase.
 */
package valvovia;

public final class StateWrapper extends StateWrapperBase {
    public final WrappedState state;

    public StateWrapper(WrappedState wrappedState) {
        this.state = wrappedState;
    }
}
