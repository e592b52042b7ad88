/*
 * Coroutine step behind five ParentalControlViewModel reactions, chosen by kind: 0 shows a setup
 * error, 1 the PIN validation prompt, 2 the recovery screen, 3 handles a PIN input error and 4 a
 * validation error. invoke makes a fresh instance through create, stores the ApiError or
 * PinMessages argument on it, and runs invokeSuspend once with Unit. The error branches report to
 * analytics, and every branch that changes viewModel.state does so in a compareAndSet loop that
 * retries until the swap is accepted.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ValidationCoroutine extends CoroutineBlock implements Function2 {
    /**
     * Set only on instances built by create; invokeSuspend casts it to ApiError for kinds 0, 3 and
     * 4 and to PinMessages for 1 and 2.
     */
    public Object argument;
    public final int kind;
    public final ParentalControlViewModel viewModel;

    public ValidationCoroutine(ParentalControlViewModel viewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = viewModel;
    }

    /**
     * Builds a new instance with the same view model and kind and the given argument, leaving this
     * one unchanged; kinds other than 0 to 3 all become 4, which invokeSuspend handles in its
     * default branch.
     */
    @Override
    public final Continuation create(Object argument, Continuation continuation) {
        int kind = this.kind;
        ParentalControlViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    ValidationCoroutine coroutine = new ValidationCoroutine(viewModel, continuation, 0);
                    coroutine.argument = argument;
                    return coroutine;
                }
            case 1:
                {
                    ValidationCoroutine coroutine = new ValidationCoroutine(viewModel, continuation, 1);
                    coroutine.argument = argument;
                    return coroutine;
                }
            case 2:
                {
                    ValidationCoroutine coroutine = new ValidationCoroutine(viewModel, continuation, 2);
                    coroutine.argument = argument;
                    return coroutine;
                }
            case 3:
                {
                    ValidationCoroutine coroutine = new ValidationCoroutine(viewModel, continuation, 3);
                    coroutine.argument = argument;
                    return coroutine;
                }
            default:
                {
                    ValidationCoroutine coroutine = new ValidationCoroutine(viewModel, continuation, 4);
                    coroutine.argument = argument;
                    return coroutine;
                }
        }
    }

    /**
     * Casts the first argument to the type the kind expects, so a mismatched argument fails with
     * ClassCastException before any state changes.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((ValidationCoroutine) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ValidationCoroutine) create((PinMessages) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ValidationCoroutine) create((PinMessages) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ValidationCoroutine) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ValidationCoroutine) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        ParentalControlViewModel viewModel = this.viewModel;
        Object argument = this.argument;
        switch (kind) {
            // Setup error: shows the error text on the PIN input screen.
            case 0:
                {
                    ApiError error = (ApiError) argument;
                    ResultUtils.throwOnFailure(result);
                    String message = error.getMessage();
                    StringResolver strings;
                    Object[] args;
                    // Null or empty messages fall back to the parent_control_error_setup string;
                    // an error with an empty message shows that resource text, while a message
                    // such as Timeout is shown as is.
                    if (message != null) {
                        if (message.length() <= 0) {
                            message = null;
                        }
                        if (message == null) {
                            strings = viewModel.strings;
                            args = new Object[0];
                            message = ((ResourceStringResolver) strings).getString(com.belroro.R.string.parent_control_error_setup, args);
                        }
                    } else {
                        strings = viewModel.strings;
                        args = new Object[0];
                        message = ((ResourceStringResolver) strings).getString(com.belroro.R.string.parent_control_error_setup, args);
                    }
                    // The final message, fallback included, is what gets reported at ERROR level.
                    EventReporter.report(viewModel.analytics, EventLevel.ERROR, viewModel.screenProvider.currentScreen(), new MessageLambda(message, 3), 4);
                    MutableState state = viewModel.state;
                    // The state is read once here; if it is not a PinInputState at this moment,
                    // only the analytics report happens.
                    PinViewState current = (PinViewState) state.getValue();
                    if (current instanceof PinInputState) {
                        Object expected;
                        // Retries until compareAndSet accepts; the new state is a copy of the
                        // input state with the message set as its ErrorText.
                        do {
                            expected = state.getValue();
                        } while (!state.compareAndSet(expected, PinInputState.copy((PinInputState) current, null, null, new ErrorText(message), true, false, 1951)));
                    }
                    return Unit.INSTANCE;
                }
            // Validation prompt: builds the prompt text and a resend cooldown.
            case 1:
                {
                    PinMessages messages = (PinMessages) argument;
                    ResultUtils.throwOnFailure(result);
                    MutableState state = viewModel.state;
                    Object expected;
                    String text;
                    long remaining;
                    String negativeText;
                    // With the last request 20 seconds ago, remaining is 40000 ms and the final
                    // constructor flag is false; after 70 seconds Math.max clamps remaining to 0
                    // and the flag is true.
                    do {
                        expected = state.getValue();
                        // Replaces every {value} in the template, case-sensitively, with the value
                        // in bold tags: template Code sent to {value} with value x gives Code sent
                        // to <b>x</b>.
                        text = kotlin.text.StringsKt.replace(messages.template, "{value}", StringFormatter.concat("<b>", messages.value, "</b>"), false);
                        // one-minute cooldown since the last request
                        remaining = Math.max(0L, 60000L - (new Date().getTime() - viewModel.lastRequestTime));
                        negativeText = ((ResourceStringResolver) viewModel.strings).getString(com.belroro.R.string.parent_control_validate_btn_negative, new Object[0]);
                    } while (!state.compareAndSet(expected, new PinValidationState(text, negativeText, "", "", true, remaining <= 0L)));
                    return Unit.INSTANCE;
                }
            // Recovery: replaces the state with a RecoveryState of the same bold-substituted text
            // and the hint from messages, whatever the previous state was.
            case 2:
                {
                    PinMessages messages = (PinMessages) argument;
                    ResultUtils.throwOnFailure(result);
                    MutableState state = viewModel.state;
                    Object expected;
                    String text;
                    String hint;
                    do {
                        expected = state.getValue();
                        text = kotlin.text.StringsKt.replace(messages.template, "{value}", StringFormatter.concat("<b>", messages.value, "</b>"), false);
                        hint = messages.hint;
                    } while (!state.compareAndSet(expected, new RecoveryState(text, hint)));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ApiError error = (ApiError) argument;
                    ResultUtils.throwOnFailure(result);
                    // Reported before the state changes.
                    EventReporter.report(viewModel.analytics, EventLevel.ERROR, viewModel.screenProvider.currentScreen(), new ErrorLambda(error, 0), 4);
                    MutableState state = viewModel.state;
                    // Read once; the input-state update runs only when the state is a
                    // PinInputState at this moment.
                    PinViewState current = (PinViewState) state.getValue();
                    if (current instanceof PinInputState) {
                        Object expected;
                        PinInputState inputState;
                        String message;
                        do {
                            expected = state.getValue();
                            inputState = (PinInputState) current;
                            // A null message becomes an empty string in the copy.
                            message = error.getMessage();
                        } while (!state.compareAndSet(expected, PinInputState.copy(inputState, message == null ? "" : message, null, null, false, false, 2046)));
                    }
                    // Runs regardless of the branch above, so a detailed error first updates the
                    // input state and then replaces it with an ErrorDialogState.
                    if (error instanceof DetailedApiError) {
                        Object expected;
                        String message;
                        String title;
                        String closeText;
                        do {
                            expected = state.getValue();
                            DetailedApiError detailedError = (DetailedApiError) error;
                            message = detailedError.message;
                            // lastErrorMessage is written on every attempt, with null turned into
                            // an empty string.
                            viewModel.lastErrorMessage = message == null ? "" : message;
                            title = detailedError.title;
                            if (title == null) {
                                title = "";
                            }
                            if (message == null) {
                                message = "";
                            }
                            // Title and message fall back to empty strings; the close button label
                            // comes from dialog_default_close.
                            closeText = ((ResourceStringResolver) viewModel.strings).getString(com.belroro.R.string.dialog_default_close, new Object[0]);
                        } while (!state.compareAndSet(expected, new ErrorDialogState(title, message, closeText)));
                    }
                    return Unit.INSTANCE;
                }
            // Validation error: reached for kind 4 and any other kind outside 0 to 3.
            default:
                {
                    ApiError error = (ApiError) argument;
                    ResultUtils.throwOnFailure(result);
                    EventReporter.report(viewModel.analytics, EventLevel.ERROR, viewModel.screenProvider.currentScreen(), new ErrorLambda(error, 1), 4);
                    MutableState state = viewModel.state;
                    PinViewState current = (PinViewState) state.getValue();
                    // Only a PinValidationState is updated, with the error message copied in; any
                    // other state is left as is.
                    if (current instanceof PinValidationState) {
                        Object expected;
                        PinValidationState validationState;
                        String message;
                        do {
                            expected = state.getValue();
                            validationState = (PinValidationState) current;
                            message = error.getMessage();
                        } while (!state.compareAndSet(expected, PinValidationState.copy(validationState, false, false, null, null, message == null ? "" : message, 31)));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
