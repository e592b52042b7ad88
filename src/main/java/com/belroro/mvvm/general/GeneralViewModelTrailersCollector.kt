/*
 * Keeps trailer playback in step with a Boolean flow: each emitted true turns playWhenVisible off,
 * and each false turns it on.
 */
package com.belroro.mvvm.general

import kotlinx.coroutines.flow.FlowCollector

private class GeneralViewModelTrailersCollector(
    private val viewModel: GeneralViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(viewModel.trailersState) {
            // Retries until compareAndSet succeeds, so a concurrent change to trailersState is not
            // overwritten.
            while (true) {
                val lastState = this.value
                val newState = lastState.copy(playWhenVisible = !value)
                if (compareAndSet(lastState, newState)) {
                    break
                }
            }
        }
    }
}
