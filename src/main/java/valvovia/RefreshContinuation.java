/*
 * Coroutine body that resets the TvPlayerController's player once each time it runs. It passes the
 * ad pod id, or the stored error message when the id is null. create copies the controller into a
 * fresh instance for each launch, and invoke runs that instance at once with Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TvPlayerController viewModel;

    public RefreshContinuation(TvPlayerController tvPlayerController, Continuation<? super RefreshContinuation> continuation) {
        super(2, continuation);
        this.viewModel = tvPlayerController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure, so resetPlayer is never reached after a
        // failed resumption.
        ResultUtils.throwOnFailure(obj);
        TvPlayerController tvPlayerController = this.viewModel;
        String str = tvPlayerController.adPodId;
        if (str == null) {
            // The fallback applies only to a null id. errorMessage may itself be null and is
            // passed on unchecked.
            str = tvPlayerController.errorMessage;
        }
        tvPlayerController.resetPlayer(str);
        return Unit.INSTANCE;
    }
}
