package com.belroro.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Runs the action when resultFlow is collected, and again each time retry() is called while it
 * is collected. Each run's outcome is emitted as a Result, so a failure does not end the flow.
 */
class ActionWithRetry<T>(private val action: suspend () -> T) {

    /**
     * RETRYING asks for one more run; the flow sets the state back to IDLE when it starts it.
     */
    class RetryTrigger {
        enum class State { IDLE, RETRYING }

        val state = MutableStateFlow(State.IDLE)
    }

    val retryTrigger = RetryTrigger()

    val resultFlow: Flow<Result<T>> = flow {
        emit(runCatching { action() })
        retryTrigger.state.collect { state ->
            if (state == RetryTrigger.State.RETRYING) {
                retryTrigger.state.value = RetryTrigger.State.IDLE
                emit(runCatching { action() })
            }
        }
    }

    fun retry() {
        retryTrigger.state.value = RetryTrigger.State.RETRYING
    }
}
