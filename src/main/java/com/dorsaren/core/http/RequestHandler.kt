package com.dorsaren.core.http

import com.dorsaren.core.internal.RequestInternal

/**
 * Answers the requests of a TeleportApi.
 */
interface RequestHandler {
    suspend fun handle(request: RequestInternal): HandlerResult

    fun release()
}
