package valvovia

import coil3.network.HttpException

object SuspendFunctionWrapper {
    /**
     * A 404 throws HttpException("HTTP 404"). A 2xx or 304 response is passed to block, and its
     * result is returned.
     */
    suspend inline fun checkResponse(
        response: HttpResponse,
        block: suspend (HttpResponse) -> String?,
    ): String? {
        // Only 2xx and 304 (not modified) responses are accepted.
        if (response.statusCode !in 200..<300 && response.statusCode != 304) {
            throw HttpException("HTTP ${response.statusCode}")
        }
        return block(response)
    }

    suspend inline fun process(
        message: PinCodeApiMessages, block: suspend (PinCodeApiMessages) -> Unit,
    ) {
        block(message)
    }
}
