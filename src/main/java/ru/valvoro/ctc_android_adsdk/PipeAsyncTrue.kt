package ru.valvoro.ctc_android_adsdk

/**
 * Accepts every VAST content without inspecting it.
 */
class PipeAsyncTrue: suspend (vastContent: VASTContent) -> Boolean {

    override suspend fun invoke(vastContent: VASTContent): Boolean = true
}
