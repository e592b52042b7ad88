/*
 * Flow collector that writes each emitted value into a Compose MutableState, replacing the
 * previous one. Both mode branches do the same thing. emit never suspends and always returns Unit,
 * so the continuation is unused.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateSetterCollector implements FlowCollector {
    public final int mode;
    public final MutableState state;

    public StateSetterCollector(MutableState state, int mode) {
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
