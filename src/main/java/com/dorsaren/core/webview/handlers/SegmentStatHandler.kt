/*
 * Answers segment-stat messages with an empty acknowledgement. execute ignores the parsed
 * SegmentStatParams and returns doHandle's Sync result, which carries the request's id and
 * EmptyJson. The file also defines a data class for stat results and a helper that runs a block
 * while logging any exception it throws.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class SegmentStatHandler(
    requestParamsKClass: KClass<SegmentStatParams>,
) : BaseHandler<SegmentStatParams>(
    paramsType = requestParamsKClass,
) {

    override suspend fun execute(
        method: String,
        requestId: String,
        params: SegmentStatParams,
    ): HandlerResult {
        return doHandle(requestId = requestId)
    }

    suspend fun doHandle(
        requestId: String,
    ): HandlerResult.Sync {
        return syncResult(
            requestId = requestId,
            result = EmptyJson,
        )
    }

    /** The stat result shape that SegmentStatHandler_SegmentStatResultDtoJsonAdapter reads and writes. */
    data class SegmentStatResultDto(
        val segmentId: String,
        val sourceId: String,
        val targetId: String = "",
        val waitTimeout: Long,
        val downloadTimeout: Long,
        val size: Long,
        val connected: Boolean,
        val mode: Int,
    )

    // Runs the block, logging any exception instead of rethrowing it
    private suspend fun invokeQuietly(
        block: suspend CoroutineScope.() -> Unit,
    ) {
        /**
         * Only exceptions thrown directly by block are caught. A child coroutine that block
         * launches and that fails makes coroutineScope rethrow after block returns, which is
         * outside this try.
         */
        coroutineScope {
            try {
                block()
            } catch (e: Exception) {
                Log.e(e.formatThrowable())
            }
        }
    }
}
