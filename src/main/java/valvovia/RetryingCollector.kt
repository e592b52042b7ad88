package valvovia

/**
 * Runs the collector in IMMEDIATE mode; nested runs inside a transaction skip both the sync and
 * the refresh.
 */
public suspend fun RetryTarget.RetryingCollector(
    channel: Int,
    singleExecution: TrackedDatabase,
    totalExecutionTime: (Any?) -> Any?,
): Any? {
    val mode = DispatchMode.IMMEDIATE
    // Bring the tracker up to date before an outermost run
    if (!inTransaction()) {
        singleExecution.tracker().sync()
    }
    val result = Filter(
        mode,
        CollectorCascade(channel, null, totalExecutionTime)
    )
    // Once the outermost run has finished, let the tracker refresh
    if (!inTransaction()) {
        val tracker = singleExecution.tracker()
        tracker.delegate.refresh(tracker.onRefreshStarted, tracker.onRefreshFinished)
    }
    return result
}
