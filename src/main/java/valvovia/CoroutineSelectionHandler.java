/*
 * Coroutine body that applies a dialog choice to the settings view model. create copies the
 * handler with the same variant and owner and stores the DialogPositionResult argument in the
 * scope field. invoke chains create and invokeSuspend, and invokeSuspend finishes without
 * suspending. When the dialog button id is -1, the position picks an entry from the variant's enum
 * list: video quality, reminder period or mode. It is recorded on the view model, written into the
 * settings state and handed to a coroutine launched in the view-model scope.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineSelectionHandler extends SuspendingLambda implements Function2 {
    /**
     * Despite the name, this holds the DialogPositionResult given to create, and invokeSuspend
     * casts it back.
     */
    public Object scope;
    /**
     * 0 handles VideoQuality, 1 handles ReminderPeriod and any other value handles ModeOption.
     */
    public final int variant;
    public final SettingsViewModel2 owner;

    public CoroutineSelectionHandler(SettingsViewModel2 settingsViewModel2, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.owner = settingsViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                CoroutineSelectionHandler handler = new CoroutineSelectionHandler(this.owner, continuation, 0);
                handler.scope = obj;
                return handler;
            case 1:
                CoroutineSelectionHandler handler2 = new CoroutineSelectionHandler(this.owner, continuation, 1);
                handler2.scope = obj;
                return handler2;
            default:
                CoroutineSelectionHandler handler3 = new CoroutineSelectionHandler(this.owner, continuation, 2);
                handler3.scope = obj;
                return handler3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each call builds a fresh handler through create, so every invocation runs on its
                // own copy carrying its own result.
                return ((CoroutineSelectionHandler) create((DialogPositionResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineSelectionHandler) create((DialogPositionResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineSelectionHandler) create((DialogPositionResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        SettingsViewModel2 viewModel = this.owner;
        DialogPositionResult result = (DialogPositionResult) this.scope;
        switch (i) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine was resumed with a failure result, before any state
                // changes.
                ResultUtils.throwOnFailure(obj);
                TextItem2 button = result.button;
                // Any other button id, or no button at all, leaves both the view model and the
                // state untouched.
                if (button != null && button.getId() == -1) {
                    int i2 = result.position;
                    viewModel.retryCount = i2;
                    // The position must lie within VideoQuality.entries; an out-of-range position
                    // throws from get after retryCount has already been written.
                    VideoQuality quality = (VideoQuality) VideoQuality.entries.get(i2);
                    StateCell stateFlow = viewModel.stateFlow;
                    // Each retry rebuilds the copy from the freshly read value, so a concurrent
                    // change to other fields is kept; copyWith gets quality as its only non-null
                    // value, with mask 14.
                    Object value;
                    // Retry until the state update is applied.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SettingsState.copyWith((SettingsState) value, quality, null, null, false, 14))) {
                    }
                    // Launched only after the state holds the new quality;
                    // SuspendContinuationLambda variant 6 receives the view model and that
                    // quality.
                    CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new SuspendContinuationLambda(viewModel, quality, null, 6), 3);
                }
                break;
            case 1:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextItem2 button2 = result.button;
                if (button2 != null && button2.getId() == -1) {
                    int i3 = result.position;
                    viewModel.scrollOffset = i3;
                    ReminderPeriod period = (ReminderPeriod) ReminderPeriod.entries.get(i3);
                    StateCell stateFlow2 = viewModel.stateFlow;
                    // Same read-copy-compareAndSet loop, here storing period with mask 11.
                    Object value2;
                    while (!stateFlow2.compareAndSet(value2 = stateFlow2.getValue(), SettingsState.copyWith((SettingsState) value2, null, null, period, false, 11))) {
                    }
                    // Variant 7 of SuspendContinuationLambda carries the chosen period.
                    CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new SuspendContinuationLambda(viewModel, period, null, 7), 3);
                }
                break;
            default:
                SuspendState suspendState3 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextItem2 button3 = result.button;
                if (button3 != null && button3.getId() == -1) {
                    int i4 = result.position;
                    viewModel.selectedIndex = i4;
                    ModeOption mode = (ModeOption) ModeOption.entries.get(i4);
                    StateCell stateFlow3 = viewModel.stateFlow;
                    // Mode goes in with mask 13 under the same retry loop, and variant 8 receives
                    // it once the state is set.
                    Object value3;
                    while (!stateFlow3.compareAndSet(value3 = stateFlow3.getValue(), SettingsState.copyWith((SettingsState) value3, null, mode, null, false, 13))) {
                    }
                    CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(viewModel), null, null, new SuspendContinuationLambda(viewModel, mode, null, 8), 3);
                }
                break;
        }
        // Always completes with Unit, never COROUTINE_SUSPENDED, since nothing here suspends.
        return Unit.INSTANCE;
    }
}
