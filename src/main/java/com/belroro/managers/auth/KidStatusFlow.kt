/*
 * Maps each string from the source flow to a Boolean kid flag by wrapping every downstream
 * collector.
 */
package com.belroro.managers.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KidStatusFlow(
    private val source: Flow<String>,
    private val accountManager: AccountManager
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(KidStatusFlowCollector(collector, accountManager))
    }
}
