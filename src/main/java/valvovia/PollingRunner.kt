/*
 * Polls two repository checks every pollIntervalSeconds while the scope is active. Each round
 * starts both checks concurrently, waits for both Boolean results, reports 1 or 0 through
 * onResults, then sleeps.
 */
package valvovia

class PollingRunner(
    private val thumbnailInfo: ThumbnailApi,
    private val onResults: (Int) -> Unit,
    private val repository: ThumbnailRepository,
    private val keyOne: String,
    private val keyTwo: String
) {
    suspend fun run(scope: TaskScope) {
        // Seconds become milliseconds, e.g. 15 gives 15000.
        val delayMillis = thumbnailInfo.pollIntervalSeconds * 1000L
        while (SharedUtils.isActive(scope)) {
            val deferredOne: AwaitableJob = CoroutineBuilders.async(scope, null, null, PrimaryCheckTask(repository, keyOne, null), 3)
            val deferredTwo: DeferredResult = CoroutineBuilders.async(scope, null, null, SecondaryCheckTask(repository, keyTwo, null), 3)

            val firstResult = deferredOne.awaitResult() as Boolean
            val secondResult = deferredTwo.await() as Boolean

            // Checked again after awaiting, so a cancelled scope gets no report.
            if (!SharedUtils.isActive(scope)) return
            // Reports 1 only when the first check fails and the second succeeds
            onResults(if (!firstResult && secondResult) 1 else 0)

            Delays.delay(delayMillis)
        }
    }
}
