/*
 * Builds JsHandlerError values: code 1001 for a plain message or a thrown exception, code 1002 for
 * an unknown segmentId together with its context.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.utils.formatThrowable

internal fun fromMessage(string: String): JsHandlerError = JsHandlerError(
    code = 1001,
    reason = string
)

internal fun fromThrowable(throwable: Throwable): JsHandlerError = JsHandlerError(
    code = 1001,
    reason = "${throwable::class.java.simpleName} ${throwable.formatThrowable()}"
)

internal fun unknownSegment(segmentId: String, context: String): JsHandlerError = JsHandlerError(
    code = 1002,
    reason = "Unknown segmentId=${segmentId}. Context: $context"
)
