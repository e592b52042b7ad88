/*
 * Runs one of four coroutine bodies for the help and support view model, chosen by the variant
 * fixed at construction. Variants 0, 1 and 2 build a support request dialog from the view model's
 * string resources and launch it in the view model's scope. They differ only in the message
 * string. Any other variant acts on the attachment and submission state instead. Callers invoke it
 * as a two-argument function, and invoke runs invokeSuspend with Unit on a fresh copy made by
 * create.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SupportDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0, 1 and 2 each select a message. Every other value, not only 3, takes the default
     * branch.
     */
    public final int variant;
    public final HelpSupportViewModel viewModel;

    public SupportDialogAction(HelpSupportViewModel helpSupportViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = helpSupportViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SupportDialogAction(this.viewModel, continuation, 0);
            case 1:
                return new SupportDialogAction(this.viewModel, continuation, 1);
            case 2:
                return new SupportDialogAction(this.viewModel, continuation, 2);
            default:
                return new SupportDialogAction(this.viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Variants 0 to 2 cast the first argument to CoroutineScope2, and all others cast it to
        // NavigationEntry. An argument of the wrong type throws ClassCastException before create
        // runs.
        switch (this.variant) {
            case 0:
                return ((SupportDialogAction) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SupportDialogAction) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SupportDialogAction) create((CoroutineScope2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SupportDialogAction) create((NavigationEntry) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if result holds a failure, so the dialog is launched
                // only after a successful resume.
                ResultUtils.throwOnFailure(result);
                // The title and the success button, which targets Close, are shared by all three
                // message variants. This one uses the big-size message. The request is launched in
                // the scope that getViewModelScope returns for this view model.
                CoroutineLauncher2.launch(this.viewModel.sendSupportRequest(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_something_wrong_title, new Object[0]), ((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_big_size_message, new Object[0]), new PositiveDialogButton(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_btn_success, new Object[0]), ClickTarget.Close, 4), 2131230932, true), ComposeHelpers5.getViewModelScope(this.viewModel), null);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Same request as variant 0, but with the internet-error message.
                CoroutineLauncher2.launch(this.viewModel.sendSupportRequest(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_something_wrong_title, new Object[0]), ((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_something_internet_error, new Object[0]), new PositiveDialogButton(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_btn_success, new Object[0]), ClickTarget.Close, 4), 2131230932, true), ComposeHelpers5.getViewModelScope(this.viewModel), null);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Same request again, this time with the generic something-wrong message.
                CoroutineLauncher2.launch(this.viewModel.sendSupportRequest(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_something_wrong_title, new Object[0]), ((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_something_wrong_message, new Object[0]), new PositiveDialogButton(((ResourceProvider) this.viewModel.ticketDraft).getString(com.belroro.R.string.settings_help_support_dialog_btn_success, new Object[0]), ClickTarget.Close, 4), 2131230932, true), ComposeHelpers5.getViewModelScope(this.viewModel), null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                HelpSupportViewModel helpSupportViewModel = this.viewModel;
                // Exactly one branch runs, in priority order. A pending AttachedFile comes first,
                // then isSubmitting being true, and otherwise the preferences are cancelled.
                if (helpSupportViewModel.pendingAttachment instanceof AttachedFile) {
                    ConfigValue configValue = helpSupportViewModel.config.get();
                    // A null config value skips apply. Because the other branches are else-ifs,
                    // nothing is cancelled in that case.
                    if (configValue != null) {
                        // getClass throws NullPointerException if clock is null, so that check
                        // happens before the config is applied.
                        helpSupportViewModel.clock.getClass();
                        ConfigActions.apply(configValue);
                    }
                } else if (helpSupportViewModel.isSubmitting) {
                    CancelKt.cancel(helpSupportViewModel.repository, null, 3);
                } else {
                    CancelKt.cancel(helpSupportViewModel.preferences, null, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
