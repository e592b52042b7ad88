package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import valvovia.BufferSizeParams
import valvovia.HandlerContext
import valvovia.JsHandler
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.utils.SchedulersProvider

class BufferSizeGetHandler(
    private val bufferSizeGetter: () -> Long,
    private val schedulersProvider: SchedulersProvider
) : JsHandler<BufferSizeParams>(BufferSizeParams::class) {

    /**
     * Any exception from bufferSizeGetter becomes an error response with code 0 instead of ending
     * the flow. Because flowOn applies upstream, the getter runs on the background scheduler.
     */
    override fun handle(handlerName: String, callbackId: String, message: BufferSizeParams, context: HandlerContext) =
        respondWithFlow(
            callbackId,
            bufferSizeBlock()
                .catch { emit(JsHandlerError(code = 0, error = it.message.orEmpty())) }
                .flowOn(schedulersProvider.background)
        )

    @JsonClass(generateAdapter = true)
    data class BufferSizeResult(val bufferSize: Long) : JsonRepresented {
        override fun toJson(moshi: Moshi): String =
            moshi.adapter(BufferSizeResult::class.java).toJson(this)
    }

    /**
     * The getter is called on each collection of this flow, not when the handler is created.
     */
    private fun bufferSizeBlock() = flow<Any> {
        emit(BufferSizeResult(bufferSizeGetter()))
    }
}
