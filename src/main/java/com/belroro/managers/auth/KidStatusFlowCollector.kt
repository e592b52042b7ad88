/*
 * Decodes each received string as a JWT and emits its kid flag downstream.
 */
package com.belroro.managers.auth

import kotlinx.coroutines.flow.FlowCollector

class KidStatusFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val accountManager: AccountManager
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Empty or unparsable strings emit false rather than failing the flow.
        val isKid = value.isNotEmpty() && try {
            accountManager.parseJwt(value).payload.isKid
        } catch (e: Exception) {
            false
        }
        downstream.emit(isKid)
    }
}
