/*
 * Owns the coroutines that follow one video's playback: start launches a position tracker and a
 * state tracker on the IO dispatcher, and stop cancels both. isStarted makes repeated start or
 * stop calls do nothing. The scope's context joins the main dispatcher with one SupervisorJob, so
 * a failing tracker does not cancel the other.
 */
package valvovia

import com.npaw.core.sessions.VideoSession
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class VideoPlaybackScope(
    val session: VideoSession,
    val videoId: Long,
    val callback: PlaybackCallback?,
    val stateSource: PlayerStateSource,
) : CoroutineScope {
    var isStarted: Boolean = false
    var positionJob: Job? = null
    var stateJob: Job? = null
    val job: CompletableJob = SupervisorJob()
    var lastPosition: Long = -1L
    var snapshot: PlaybackSnapshot = PlaybackSnapshot(PlaybackDefaults.EMPTY, -1L)

    companion object {}

    enum class VideoKind {
        MAIN_VIDEO,
        REPLACEMENT
    }

    fun start() {
        if (isStarted) {
            return
        }
        // Any earlier job is cancelled before being replaced, so at most one tracker of each kind
        // is kept.
        positionJob?.cancel(null)
        val dispatcher = Dispatchers.IO
        positionJob = launch(dispatcher, block = PositionTracker(this, null))
        stateJob?.cancel(null)
        stateJob = launch(dispatcher, block = StateTracker(this, null))
        isStarted = true
    }

    fun stop() {
        if (isStarted) {
            positionJob?.cancel(null)
            // Cancelling the trackers leaves job itself active, so start can launch them again
            // later.
            stateJob?.cancel(null)
            isStarted = false
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(job)
}
