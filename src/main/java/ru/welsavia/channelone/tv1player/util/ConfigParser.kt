/*
 * Contract for loading a configuration from a URL with a mustache resolver, returning either the
 * parsed config or the kind of failure.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.entries.JsonRpcResult
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

interface ConfigParser {

    /**
     * Being nullable, the result may be absent as well as one of the four cases.
     */
    suspend fun parse(url: String, mustacheResolver: ApiMustacheResolver): ParserResult?

    sealed class ParserResult {
        object NetworkError : ParserResult()
        object ParserError : ParserResult()
        object IncorrectUrlError : ParserResult()
        data class Finish(val config: JsonRpcResult) : ParserResult()
    }
}
