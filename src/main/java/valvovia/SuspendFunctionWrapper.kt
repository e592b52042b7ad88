/*
 * Inline suspend helpers that run a caller's block after a check, or pass a pin-code message
 * straight to its handler.
 */
package valvovia

import coil3.network.HttpException
import coil3.network.NetworkResponse

object SuspendFunctionWrapper {
    suspend inline fun checkResponse(
        response: NetworkResponse,
        block: suspend (NetworkResponse) -> String?,
    ): String? {
        // Only 2xx and 304 (not modified) responses are accepted.
        if (response.code !in 200..<300 && response.code != 304) {
            // The block is never reached for a rejected status.
            throw HttpException(response)
        }
        return block(response)
    }

    /**
     * Adds no checks and simply invokes the block with the message.
     */
    suspend inline fun process(
        message: PinCodeApiMessages, block: suspend (PinCodeApiMessages) -> Unit,
    ) {
        block(message)
    }
}
