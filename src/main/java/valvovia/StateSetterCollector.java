package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes every emitted value into state without suspending. Both modes behave the same.
 */
public final class StateSetterCollector implements FlowCollector2 {
    public final int mode;
    public final MutableFlag state;

    public StateSetterCollector(MutableFlag state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object emit(Object newValue, Continuation continuation) {
        switch (this.mode) {
            case 0:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
            default:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
        }
    }
}
