/*
 * Flow collector whose emit throws NullPointerException for every value it receives.
 */
package com.belroro.utils

import kotlinx.coroutines.flow.FlowCollector

internal class RetryStateCollector : FlowCollector<ActionState<*>> {
    override suspend fun emit(value: ActionState<*>) {
        throw NullPointerException()
    }
}
