/*
 * Links a TimerSource to a StateHolder. The state counts as ready exactly when the holder's state
 * object reports itself valid.
 */
package valvovia;

public final class StateBinding implements BindingListener {
    public TimerSource sourceState;
    public final StateHolder owner;

    public StateBinding(TimerSource timerSource, StateHolder stateHolder) {
        this.sourceState = timerSource;
        this.owner = stateHolder;
    }

    @Override
    public final boolean isStateReady() {
        return this.owner.getStateObject().isValid();
    }
}
