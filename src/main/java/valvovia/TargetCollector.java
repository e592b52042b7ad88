/*
 * Flow collector that writes each emitted value into a Compose MutableState and returns Unit right
 * away without suspending.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TargetCollector implements FlowCollector {

    public final int variant;

    public final MutableState state;

    public TargetCollector(MutableState mutableFlag, int i) {
        this.variant = i;
        this.state = mutableFlag;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches call setValue with the emitted value, so whatever the variant, the latest
        // emission replaces the state.
        switch (this.variant) {
            case 0:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
