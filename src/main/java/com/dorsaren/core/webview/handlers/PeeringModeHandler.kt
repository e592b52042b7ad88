/*
 * Finishes a pending peering-mode query: when the JS side resolves it, the mode from the parsed
 * params goes to the waiting continuation unchanged.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams

import kotlin.coroutines.resume

internal class PeeringModeHandler : BaseResolveHandler<PeeringModeResolveParams>(
    paramsType = PeeringModeResolveParams::class,
) {
    override suspend fun handleResolve(context: SendMessageContext, params: PeeringModeResolveParams) {
        context.continuation.resume(params.mode)
    }
}
