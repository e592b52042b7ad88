/*
 * Exception keeping the HTTP status and deriving its message from it, e.g. 500 gives "Http
 * response has error 500".
 */
package ru.welsavia.channelone.tv1player.util

class HttpRequestException(val statusCode: Int) : Exception(
    when (statusCode) {
        404 -> "Host not found"
        504 -> "Request timeout"
        else -> "Http response has error $statusCode"
    }
)
