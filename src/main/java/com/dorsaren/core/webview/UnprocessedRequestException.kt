package com.dorsaren.core.webview

/**
 * Thrown when the engine does not take a request, so the caller fetches it over HTTP.
 */
class UnprocessedRequestException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
