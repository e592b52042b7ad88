package ru.welsavia.channelone.tv1player.epg

import com.google.gson.stream.MalformedJsonException
import ru.welsavia.channelone.tv1player.util.HttpRequestException

/**
 * Told when an EPG request fails with an HTTP error or with a body that is not valid JSON.
 */
interface EpgApiListener {
    fun handleEpgHttpRequestException(url: String, exception: HttpRequestException)

    fun handleEpgJsonParseException(url: String, exception: MalformedJsonException)
}
