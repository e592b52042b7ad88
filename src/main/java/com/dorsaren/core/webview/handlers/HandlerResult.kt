/*
 * Models the outcome of handling a JS message: one resolve message, a Flow of them, nothing, or an
 * error message, each tagged with the requestId it answers.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.NativeResolveMessage

import kotlinx.coroutines.flow.Flow

sealed class HandlerResult(
    val requestId: String
) {
    class Sync(
        requestId: String,
        val result: NativeResolveMessage
    ) : HandlerResult(requestId)

    class Async(
        requestId: String,
        val result: Flow<NativeResolveMessage>
    ) : HandlerResult(requestId)

    class Void(
        requestId: String
    ) : HandlerResult(requestId)

    class Error(
        requestId: String,
        val error: NativeResolveMessage
    ) : HandlerResult(requestId)
}
