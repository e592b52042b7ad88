package valvovia

/** Emits a [StartEvent] to [sink] when tracking begins and a matching [StopEvent] when it ends. */
class SessionJobController : Node3(), InputEventListener {

    lateinit var sink: FeedSource
    @JvmField
    var pendingJob: StartEvent? = null

    override fun onStop() {
        cancelPending()
    }

    suspend fun startJobIfNeeded() {
        // At most one StartEvent stays open, so repeated start calls do nothing until a stop
        // clears pendingJob.
        if (pendingJob != null) return
        val event = StartEvent()
        sink.emit(event)
        // Set only after emit returns, so a failed emit leaves no open event.
        pendingJob = event
    }

    suspend fun stopJobSuspending() {
        val eventToResolve = pendingJob ?: return
        val resolution = StopEvent(eventToResolve)
        sink.emit(resolution)
        pendingJob = null
    }

    /**
     * Not suspending, so onStop and onDestroy can close an open event through tryEmit.
     */
    fun cancelPending() {
        val eventToResolve = pendingJob ?: return
        val resolution = StopEvent(eventToResolve)
        sink.tryEmit(resolution)
        pendingJob = null
    }

    override fun onDestroy() {
        cancelPending()
    }

    override fun onEvent(candidateList: AdCandidateList, phase: LoadPhase, value: Long) {
        // Events from other phases are ignored.
        if (phase !== LoadPhase.Main) return
        when (candidateList.type) {
            4 -> {
                launchJournaled(nodeScope()) { startJobIfNeeded() }
            }
            5 -> {
                launchJournaled(nodeScope()) { stopJobSuspending() }
            }
        }
    }
}
