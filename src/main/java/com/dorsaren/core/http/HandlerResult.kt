/*
 * Carries a request handler's outcome: a ResponseInternal to hand out, or the exception raised.
 */
package com.dorsaren.core.http

import com.dorsaren.core.internal.ResponseInternal

/**
 * Outcome of RequestHandler.handle.
 */
sealed class HandlerResult {
    class Success(val response: ResponseInternal) : HandlerResult()
    class Error(val error: Exception) : HandlerResult()
}
