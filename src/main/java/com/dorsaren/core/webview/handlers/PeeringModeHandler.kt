package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams

import kotlin.coroutines.resume

internal class PeeringModeHandler : BaseResolveHandler<PeeringModeResolveParams>(
    resultKClass = PeeringModeResolveParams::class,
) {
    override fun handleResolve(context: SendMessageContext, params: MessageParams) {
        // The caller gets only the peeringMode value, not the whole params object.
        context.continuation.resume((params as PeeringModeResolveParams).peeringMode)
    }
}
