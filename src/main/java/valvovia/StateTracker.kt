/*
 * Keeps one completable per TrackedState value so callers can suspend until every state up to a
 * given one is done. complete resolves a state's completable; reset resolves the old one,
 * releasing its waiters, and installs a fresh one that later waits block on.
 */
package valvovia

object StateTracker {

    private val handlers = TrackedState.values().associateWith { CacheUtils.createCompletable() }.toMutableMap()

    // Awaits the completion of every state up to and including the given one.
    suspend fun runUpTo(state: TrackedState) {
        TrackedState.values()
            .filter { it <= state }
            .sortedWith(SortComparator(9))
            .mapNotNull { handlers[it] }
            .forEach { it.await() }
    }

    fun complete(state: TrackedState) {
        handlers[state]?.complete(Unit)
        LoggerHolder.logger.e(this, "State $state completed")
    }

    fun reset(state: TrackedState) {
        handlers[state]?.complete(Unit)
        handlers[state] = CacheUtils.createCompletable()
        LoggerHolder.logger.e(this, "State $state is reset")
    }
}
