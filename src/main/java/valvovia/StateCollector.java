/*
 * Collects values from a flow into ParentControlViewModel, with variant choosing how each value is
 * handled. Variant 0 takes a Boolean, where true clears the PIN input, sets lockFlag and sends a
 * close event. Every other variant takes a ParentControlStatus and either replaces uiState or runs
 * that same close sequence. The handler never suspends and returns Unit, except for an unknown
 * mode.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector2 {
    public final int variant;
    public final ParentControlViewModel viewModel;

    public StateCollector(ParentControlViewModel parentControlViewModel, int i) {
        this.variant = i;
        this.viewModel = parentControlViewModel;
    }

    @Override // valvovia.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.variant;
        ParentControlViewModel parentControlViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A null or false value does nothing.
                Boolean bool = (Boolean) obj;
                if (bool != null && bool.booleanValue()) {
                    parentControlViewModel.pinInput.clear();
                    parentControlViewModel.lockFlag.set(true);
                    parentControlViewModel.closeEvents.send(null);
                }
                return Unit.INSTANCE;
            default:
                ParentControlStatus status = (ParentControlStatus) obj;
                AtomicStateFlow stateFlow = parentControlViewModel.uiState;
                ParentControlMode mode = status.mode;
                switch (mode) {
                    // The CAS loop rereads and retries when another writer changes uiState between
                    // the read and the swap. The new state never depends on the old value.
                    case Enabled: {
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, new ParentControlState(false, true)));
                        break;
                    }
                    case Disabled:
                        // Runs the same clear, lock and close sequence as a true value in variant
                        // 0.
                        parentControlViewModel.pinInput.clear();
                        parentControlViewModel.lockFlag.set(true);
                        parentControlViewModel.closeEvents.send(null);
                        break;
                    // Uses the same retry loop as Enabled, storing ParentControlState(false,
                    // false).
                    case Undefined: {
                        Object value;
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, new ParentControlState(false, false)));
                        break;
                    }
                    default:
                        // Any other mode goes to throwNoWhenBranch, and null is returned.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
                return Unit.INSTANCE;
        }
    }
}
