/*
 * Holds the arguments for one deferred scheduleAd call and passes the stored offset, request and
 * retry count when invoked.
 */
package valvovia

internal class DelayedFetchSuspendLambda(
    private val fetcher: AdPlaybackQueue,
    private val timing: OffsetState2,
    private val request: Action,
    private val retryCount: Int
) {
    suspend operator fun invoke() {
        fetcher.scheduleAd(timing.offset, request, retryCount)
    }
}
