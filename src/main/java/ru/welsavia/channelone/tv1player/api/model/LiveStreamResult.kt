/*
 * Models a live-stream lookup as a closed set of states, so an exhaustive when covers loading,
 * success, mapped errors and secondary-API failures.
 */
package ru.welsavia.channelone.tv1player.api.model

import com.google.gson.stream.MalformedJsonException
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.util.HttpRequestException

sealed class LiveStreamResult {
    object Loading : LiveStreamResult()

    data class Success(
        val data: LiveStreamInfo
    ) : LiveStreamResult()

    data class Error(
        val error: ErrorId
    ) : LiveStreamResult()

    /**
     * Keeps the HTTP status code, plus a URL and exception that may both be null.
     */
    data class SecondaryApiRequestHttpError(
        val httpErrorCode: Int,
        val apiUrl: String?,
        val e: HttpRequestException?
    ) : LiveStreamResult()

    data class SecondaryApiParseResponseError(
        val apiUrl: String?,
        val e: MalformedJsonException?
    ) : LiveStreamResult()
}
