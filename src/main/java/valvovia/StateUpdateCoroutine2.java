/*
 * A single coroutine body used for six handlers, chosen by variant, that update
 * ScreenViewModel.mutableState, which holds a SettingsPinCodeState. invoke builds a fresh instance
 * through create, which keeps the viewModel and variant and stores the received event in argument,
 * then runs invokeSuspend once. No branch suspends, so each call returns Unit. Every branch
 * rewrites the state in a compare-and-set loop that rereads the current value and retries if
 * another writer replaced it between the read and the set. Variants 1 to 3 also log an error,
 * variant 4 opens the recover dialog, and the default branch may go on to open a recover-error
 * dialog.
 */
package valvovia;


import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The event handed to create and read by invokeSuspend; it is null until create fills it.
     */
    public Object argument;
    public final int variant;
    public final ScreenViewModel viewModel;

    public StateUpdateCoroutine2(ScreenViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        ScreenViewModel viewModel = this.viewModel;
        // Each case builds a new instance with the same variant; any variant outside 0..4 becomes
        // 5, which invokeSuspend handles in its default branch.
        switch (variant) {
            case 0: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 0);
                coroutine.argument = obj;
                return coroutine;
            }
            case 1: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 1);
                coroutine.argument = obj;
                return coroutine;
            }
            case 2: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 2);
                coroutine.argument = obj;
                return coroutine;
            }
            case 3: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 3);
                coroutine.argument = obj;
                return coroutine;
            }
            case 4: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 4);
                coroutine.argument = obj;
                return coroutine;
            }
            default: {
                StateUpdateCoroutine2 coroutine = new StateUpdateCoroutine2(viewModel, continuation, 5);
                coroutine.argument = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The casts only check the argument type: variant 4 expects a RecoverPrompt and
                // all others an ActionEvent, and a wrong type throws ClassCastException before
                // create runs.
                return ((StateUpdateCoroutine2) create((ActionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateUpdateCoroutine2) create((ActionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateUpdateCoroutine2) create((ActionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StateUpdateCoroutine2) create((ActionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StateUpdateCoroutine2) create((RecoverPrompt) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateCoroutine2) create((ActionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ScreenViewModel viewModel = this.viewModel;
        Object argument = this.argument;
        switch (variant) {
            case 0: {
                ActionEvent actionEvent = (ActionEvent) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value carries a failure; invoke passes
                // Unit, so the branch goes on.
                ResultUtils.throwOnFailure(obj);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                String str;
                // Each pass rereads the state and rebuilds the copy from it, so a concurrent
                // update is never overwritten. A null message becomes an ErrorMessage with empty
                // text, and the copy also sets one flag to true.
                do {
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    str = actionEvent.getMessage();
                    if (str == null) {
                        str = "";
                    }
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, null, 0, 0, 0, false, null, new ErrorMessage(str), false, true, null, null, null, 7551)));
                return Unit.INSTANCE;
            }
            case 1: {
                ActionEvent actionEvent = (ActionEvent) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Logs at ERROR level before updating the state; variants 1, 2 and 3 differ only
                // in the id passed to ErrorLogMessage (2, 3 and 4).
                LogUtils.log(viewModel.logger, LogLevel.ERROR, viewModel.tagProvider.getTag(), new ErrorLogMessage(viewModel, actionEvent, 2), 4);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                String str;
                do {
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    str = actionEvent.getMessage();
                    if (str == null) {
                        str = "";
                    }
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, null, 0, 0, 0, false, null, new ErrorMessage(str), false, true, null, null, null, 7551)));
                return Unit.INSTANCE;
            }
            case 2: {
                ActionEvent actionEvent = (ActionEvent) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                LogUtils.log(viewModel.logger, LogLevel.ERROR, viewModel.tagProvider.getTag(), new ErrorLogMessage(viewModel, actionEvent, 3), 4);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                String str;
                do {
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    str = actionEvent.getMessage();
                    if (str == null) {
                        str = "";
                    }
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, null, 0, 0, 0, false, null, new ErrorMessage(str), false, true, null, null, null, 7551)));
                return Unit.INSTANCE;
            }
            case 3: {
                ActionEvent actionEvent = (ActionEvent) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                LogUtils.log(viewModel.logger, LogLevel.ERROR, viewModel.tagProvider.getTag(), new ErrorLogMessage(viewModel, actionEvent, 4), 4);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                String str;
                do {
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    str = actionEvent.getMessage();
                    if (str == null) {
                        str = "";
                    }
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, null, 0, 0, 0, false, null, new ErrorMessage(str), false, true, null, null, null, 7551)));
                return Unit.INSTANCE;
            }
            case 4: {
                RecoverPrompt recoverPrompt = (RecoverPrompt) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Wraps the prompt value in <b> tags and puts it in place of every {value} in the
                // template, matching case; e.g. template "Code {value}" with value "12" gives
                // "Code <b>12</b>".
                String text = kotlin.text.StringsKt.replace(recoverPrompt.template, "{value}", StringUtils.concat("<b>", recoverPrompt.value, "</b>"), false);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                DialogState dialogState;
                String title;
                do {
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    // The copy sets the dialog to SHOW_RECOVER and stores the formatted text
                    // paired with the prompt title.
                    dialogState = DialogState.SHOW_RECOVER;
                    title = recoverPrompt.title;
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, dialogState, 0, 0, 0, false, null, null, false, false, new Pair<>(text, title), null, null, 7166)));
                return Unit.INSTANCE;
            }
            default: {
                ActionEvent actionEvent = (ActionEvent) argument;
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                StateFlowImpl stateFlowImpl = viewModel.mutableState;
                Object value;
                SettingsPinCodeState settingsPinCodeState;
                String str;
                do {
                    // The first loop records the error message exactly as variant 0 does, whatever
                    // the event type.
                    value = stateFlowImpl.getValue();
                    settingsPinCodeState = (SettingsPinCodeState) value;
                    str = actionEvent.getMessage();
                    if (str == null) {
                        str = "";
                    }
                } while (!stateFlowImpl.compareAndSet(value, SettingsPinCodeState.copy$default(settingsPinCodeState, null, 0, 0, 0, false, null, new ErrorMessage(str), false, true, null, null, null, 7551)));
                // Only a DialogErrorEvent also logs and opens the recover-error dialog, in a
                // second compare-and-set loop, so another writer may change the state between the
                // two updates.
                if (actionEvent instanceof DialogErrorEvent) {
                    LogUtils.log(viewModel.logger, LogLevel.ERROR, viewModel.tagProvider.getTag(), new ErrorLogMessage(actionEvent, 5), 4);
                    StateFlowImpl errorStateFlow = viewModel.mutableState;
                    Object errorValue;
                    SettingsPinCodeState errorState;
                    DialogState dialogState;
                    Pair pair;
                    ResourceProvider resourceProvider;
                    Object[] formatArgs;
                    do {
                        errorValue = errorStateFlow.getValue();
                        errorState = (SettingsPinCodeState) errorValue;
                        dialogState = DialogState.SHOW_RECOVER_ERROR;
                        DialogErrorEvent errorEvent = (DialogErrorEvent) actionEvent;
                        String message = errorEvent.message;
                        // A null message or title becomes an empty string, so the Pair never holds
                        // null.
                        if (message == null) {
                            message = "";
                        }
                        String title = errorEvent.title;
                        if (title == null) {
                            title = "";
                        }
                        pair = new Pair<>(message, title);
                        // The close-button label is read from resources with no format arguments,
                        // again on every retry, because the lookup sits in the loop condition.
                        resourceProvider = viewModel.resourceProvider;
                        formatArgs = new Object[0];
                    } while (!errorStateFlow.compareAndSet(errorValue, SettingsPinCodeState.copy$default(errorState, dialogState, 0, 0, 0, false, null, null, false, false, null, pair, ((ContextResourceProvider) resourceProvider).getString(com.belroro.R.string.dialog_default_close, formatArgs), 2046)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
