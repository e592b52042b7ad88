/*
 * Answers a JavaScript request for the current buffer size asynchronously. execute wraps a
 * one-value flow that reads bufferSizeProvider into an async handler result tied to the request
 * id, and any failure becomes a JsHandlerError.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.dorsaren.core.webview.messages.from_js.BufferSizeGetParams
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.utils.SchedulersProvider

internal class BufferSizeGetHandler(
    private val bufferSizeProvider: () -> Long,
    private val schedulersProvider: SchedulersProvider
) : BaseHandler<BufferSizeGetParams>(BufferSizeGetParams::class) {

    /**
     * flowOn moves the provider call onto the background dispatcher; an exception it throws
     * becomes an error with code 0 and its message, or an empty reason when the message is null.
     */
    override suspend fun execute(method: String, requestId: String, params: BufferSizeGetParams) =
        HandlerResult.Async(
            requestId,
            asyncResult(
                bufferSizeBlock()
                    .catch { emit(JsHandlerError(code = 0, reason = it.message.orEmpty())) }
                    .flowOn(schedulersProvider.background),
                requestId,
            )
        )

    @JsonClass(generateAdapter = true)
    data class BufferSizeResult(val bufferSize: Long) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(BufferSizeResult::class.java).toJson(this)
    }

    private fun bufferSizeBlock() = flow<JsonRepresented> {
        emit(BufferSizeResult(bufferSizeProvider()))
    }
}
