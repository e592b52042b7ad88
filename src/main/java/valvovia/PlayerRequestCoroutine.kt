/*
 * Implements a suspend function that fetches playback data on IoDispatcher and reports the outcome
 * through onResult. On success, the response is mapped to PlaybackInfo; for TV and TV channel
 * content, contentId and the title are copied in before reporting. On failure, the error goes to
 * repository.handleError together with all request parameters.
 */
package valvovia

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class PlayerRequestCoroutine(
    val isPreview: Boolean,
    val repository: PlaybackRepository,
    val contentKind: ContentKind,
    val contentId: Long,
    val onResult: (Any?) -> Any?,
    val title: String?,
    val autoPlay: Boolean,
    val source: PlaybackSource,
    val resumePlayback: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = PlaybackRequestBlock(isPreview, repository, contentKind, contentId, null)
        // The request block runs on IoDispatcher, and its result is cast to RequestResult.
        val result = withContext(IoDispatcher, request) as RequestResult
        val onResult = this.onResult
        if (result is RequestSuccess) {
            val response = result.value as PlaybackResponse
            val contentKind = this.contentKind
            val info = PlaybackMapper.toPlaybackInfo(contentKind, response)
            // Content kinds other than TV and TV_CHANNEL pass the mapped info through unchanged.
            if (contentKind != ContentKind.TV && contentKind != ContentKind.TV_CHANNEL) {
                onResult.invoke(info)
            } else {
                val title = this.title
                // A null title is reported as an empty string.
                val channelTitle = title ?: ""
                onResult.invoke(PlaybackInfo.copyWith(info, contentId, channelTitle, null, 536870877))
            }
        }
        // A result that is neither a success nor a failure invokes nothing.
        if (result is RequestFailure) {
            val error = result.value as PlaybackError
            repository.handleError(
                error, autoPlay, source, title, onResult, isPreview, contentId, contentKind, null, resumePlayback
            )
        }
    }
}
