/*
 * Two suspend entry points that load or refresh a screen. Each either runs its final step at once,
 * when viewModel.finished is set, or hands a SessionLoader plus follow-up steps to
 * collectWithRetry. A set finished flag is cleared before the direct call, so it applies to one
 * call only.
 */
package valvovia

suspend fun loadSequence(request: LoadRequest, viewModel: ScreenViewModel, key: String) {
    val loadStep: suspend () -> Unit = SuspendStep(request, viewModel, key, null, 6)
    // Wraps loadStep; only this outer step is ever invoked directly.
    val finishStep: suspend () -> Unit = SuspendStep(viewModel, loadStep, request, null, 7)
    // Resetting the flag first means the next call takes the collectWithRetry path unless the flag
    // is set again.
    if (viewModel.finished) {
        viewModel.finished = false
        finishStep.invoke()
    } else {
        val sessionLoader: SessionLoader = SessionLoader(viewModel, key, null, 2)
        val flowStep: SuspendFlowCoroutine<Unit> = SuspendFlowCoroutine(finishStep, null, 9)
        val stateUpdate: StateUpdateCoroutine2 = StateUpdateCoroutine2(viewModel, null, 1)
        viewModel.collectWithRetry(sessionLoader, flowStep, stateUpdate)
    }
}

suspend fun prefetch(request: RefreshRequest, viewModel: ScreenViewModel, key: String) {
    val shouldReset: Boolean = request.shouldReset
    val prefetchStep: PrefetchLambda = PrefetchLambda(viewModel, null, 0)
    // Without a reset, the router is left alone and collectWithRetry gets only the loader and a
    // result step.
    if (!shouldReset) {
        val sessionLoader: SessionLoader = SessionLoader(viewModel, key, null, 4)
        val resultStep: ResultStep = ResultStep(viewModel, null, 0)
        viewModel.collectWithRetry(sessionLoader, resultStep)
    } else {
        // The router is reset before either branch runs, including when the prefetch step is
        // invoked directly.
        viewModel.router.reset()
        if (viewModel.finished) {
            viewModel.finished = false
            prefetchStep.invoke()
        } else {
            val sessionLoader: SessionLoader = SessionLoader(viewModel, key, null, 3)
            val flowStep: SuspendFlowCoroutine<Unit> = SuspendFlowCoroutine(prefetchStep, null, 10)
            val stateUpdate: StateUpdateCoroutine2 = StateUpdateCoroutine2(viewModel, null, 2)
            viewModel.collectWithRetry(sessionLoader, flowStep, stateUpdate)
        }
    }
}
