/*
 * Coroutine body with two variants, chosen by kind, that both act on a DownloadsViewModel. Kind 0
 * sends one Unit signal into the view model's events channel. Any other kind builds a
 * metered-connection dialog from string resources and launches it in the view model's scope.
 * create copies the kind and the view model into a fresh instance for each start, and invoke runs
 * that copy with Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DownloadPromptCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final DownloadsViewModel viewModel;

    public DownloadPromptCoroutine(DownloadsViewModel downloadsViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = downloadsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must keep the kind, since invokeSuspend branches on it; any kind other than 0
        // becomes 1.
        int i = this.kind;
        DownloadsViewModel downloadsViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new DownloadPromptCoroutine(downloadsViewModel, continuation, 0);
            default:
                return new DownloadPromptCoroutine(downloadsViewModel, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches are identical: create a copy, then run it with Unit as the resume
                // value.
                return ((DownloadPromptCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DownloadPromptCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any side effect happens.
                ResultUtils.throwOnFailure(obj);
                this.viewModel.events.channel.send(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                SuspendState suspendState2 = SuspendState.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                DialogResolver dialogResolver = this.viewModel.tracker;
                BillingRepository2 billingRepository2 = this.viewModel.resourceSource;
                ResourceProvider resourceProvider = (ResourceProvider) billingRepository2;
                String string = resourceProvider.getString(com.belroro.R.string.download_metered_internet_error_title, new Object[0]);
                // The dialog event gets the message text, an allow button as its positive choice,
                // the title, and a deny button as its neutral choice. The event, the view model's
                // scope and a ContinuationBlock are then handed to CoroutineLauncher2.launch.
                CoroutineLauncher2.launch(DialogResolver.sendEventDefaults(dialogResolver, resourceProvider.getString(com.belroro.R.string.download_metered_internet_error), new PositiveDialogButton(resourceProvider.getString(com.belroro.R.string.dialog_default_allow), null, 6), string, null, new Neutral(resourceProvider.getString(com.belroro.R.string.dialog_default_deny), null, 6), null, false, 465), this.viewModel.scope, new ContinuationBlock(this.viewModel, null, 13));
                return Unit.INSTANCE;
        }
    }
}
