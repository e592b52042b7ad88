/*
 * Wraps a StateCell as a StateHolder. dispose unregisters a listener from that cell. resetState
 * leaves this holder unchanged and returns a new holder around a fresh StateCell(1, false).
 */
package valvovia;

public final class ResettableState implements StateHolder, Resettable {
    public final StateCell backingState;

    public ResettableState(StateCell stateCell) {
        this.backingState = stateCell;
    }

    @Override
    public final void dispose(ChangeListener listener) {
        this.backingState.unregister(listener);
    }

    @Override
    public final StateCell getBackingState() {
        return this.backingState;
    }

    @Override
    public final StateHolder resetState() {
        return new ResettableState(new StateCell(1, false));
    }
}
