/*
 * Reports playback progress for experience content to a remote data source, making one call per
 * accepted player event. processEvent logs the event, then sends either an episode state carrying
 * the snapshot position or a channel state carrying the current time in seconds, and then emits a
 * progress event. A 403 answer to an episode update sets blocked. After that, events return
 * immediately until onStop or reset clears the flag. firstEvent is true only for the first state
 * built after construction or reset.
 */
package valvovia

import com.belroro.repositories.models.ProgressState
import com.belroro.core.network.impl.internal.datasource.experience.ExperienceDataSource
import androidx.compose.runtime.snapshots.Snapshot

class PlaybackStateSync(
    private val source: ApiClientHolder
) : PlaybackHandlerBase(TIMEOUT_MILLIS) {

    /**
     * Volatile so that a block set while one event is processed is visible to other threads that
     * call processEvent or onStop.
     */
    @Volatile
    private var blocked = false
    private var firstEvent = true

    override fun accepts(event: PlayerEvent): Boolean {
        return event !is IgnoredPlayerEvent
    }

    override fun onStop() {
        blocked = false
    }

    companion object {
        /**
         * Sixty-second timeout handed to the base handler.
         */
        private val TIMEOUT_MILLIS = DurationConverter.toDuration(60, DurationUnit.SECONDS)
    }

    override suspend fun handle(snapshot: Snapshot, contentRef: ContentItem): Any? {
        return processEvent(snapshot, contentRef as ExperienceContent)
    }

    override fun reset() {
        firstEvent = true
        blocked = false
    }

    suspend fun processEvent(snapshot: Snapshot, content: ExperienceContent): Any? {
        if (blocked) {
            return Unit
        }
        val message = "accept event $snapshot for content $content"
        val logTag = LogTag(tagName)
        val emptyMarker7 = EmptyMarker7.logger
        // Without an initialised logger, fail is called and, if it returns, null is returned
        // before any request is made.
        if (emptyMarker7 == null) {
            CoroutineErrors.fail("logger must be initialized first")
            return null
        }
        MutationGuard.log(LogLevel2.DEBUG, logTag, null, message)

        if (content is EpisodeContent) {
            val id = content.id
            val state = buildState(snapshot, snapshot.position)
            val apiResponse = (source.dataSource as ExperienceDataSource).setEpisodeState(id, state)
            // A 403 answer stops all further state updates
            if (apiResponse is ApiError && apiResponse is ApiErrorCode && apiResponse.code == 403) {
                blocked = true
                emit(CompletionEvent)
            }
        } else if (content is ChannelContent) {
            val id = content.id
            // Channels report wall-clock time in whole seconds, so 12345678 ms gives 12345.
            val state = buildState(snapshot, System.currentTimeMillis() / 1000)
            val apiResponse2 = (source.dataSource as ExperienceDataSource).setTvChannelState(id, state)
        } else {
            ThrowHelper.throwNoWhenBranch()
            return null
        }
        // Reached for both content kinds, including an episode update that has just emitted
        // CompletionEvent.
        emit(ProgressEvent2(snapshot.position))
        return Unit
    }

    private fun buildState(snapshot: Snapshot, time: Long): ProgressState {
        val event = snapshot.event
        // The third flag is true only for a switch event whose reason is NextManual.
        val state = ProgressState(time, firstEvent, event is SwitchEvent && event.reason == SwitchReason.NextManual)
        // Cleared after the first build, so only the first state after construction or reset
        // carries true.
        firstEvent = false
        return state
    }
}
