/*
 * Runs one of two ad-session jobs as a suspend function; each public constructor fixes which one.
 * Kind 0 sends one AdDataEvent to the player's event sink, carrying the session's ad id, the ad's
 * fetch flag, the given index and the current AdSequence counter. Kind 1 prepares the session and
 * runs SessionMainTask on the main dispatcher. It then charges the ad's child durations against
 * the time budget and stores the awaited result in session.result.
 */
package valvovia

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0 needs a non-null player, and only the three-argument constructor supplies one; kind 1
 * leaves player null and index at 0.
 */
class AdPreloadCoroutine private constructor(
    private val kind: Int,
    private val player: VastAdPlayer?,
    private val adSession: AdSession,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit? {

    constructor(player: VastAdPlayer, adSession: AdSession, index: Int) : this(0, player, adSession, index)

    constructor(adSession: AdSession) : this(1, null, adSession, 0)

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val session = adSession
        when (kind) {
            0 -> {
                try {
                    // Returns null instead of Unit when the player has no sink. A failure while
                    // building or sending the event is printed, and the call still returns Unit.
                    val sink = player!!.eventSink ?: return null
                    val adId = session.adId
                    val flag = session.ad?.fetchFlag()
                    sink.send(AdDataEvent(AdData2(null, adId, null, null, null, null, null, null, null, null, flag, index, AdSequence.counter.get(), null, 9213)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                // The deferred is stored on the session first, because the later null checks read
                // session.preprocessed again instead of a local.
                session.preprocessed = session.preprocessDeferred()
                val prepared = session.preprocessed?.prepareAsync()?.await()
                // The main-dispatcher task runs only after preparation has been awaited, and it is
                // handed the prepared value even when that value is null.
                withContext(Dispatchers.Main, SessionMainTask(session, prepared, null, 6))
                var total = 0
                val children = session.ad?.children()
                if (children != null) {
                    for (child in children) {
                        total += child.duration()
                    }
                }
                // Deduct the summed child durations from the remaining time budget.
                val budget = session.adSettings.timeBudget
                if (budget != null) {
                    // Integer division drops the remainder: child durations 2500 and 4000 sum to
                    // 6500, so 6 is subtracted.
                    val seconds = total / 1000L
                    (budget.remaining as AtomicLong?)?.addAndGet(-seconds)
                }
                val preprocessed = session.preprocessed
                if (preprocessed == null) {
                    session.result = EmptyAdResult
                    return Unit
                }
                val deferred = preprocessed.resultAsync()
                if (deferred == null) {
                    session.result = EmptyAdResult
                    return Unit
                }
                // A null awaited result also becomes EmptyAdResult, so every normal exit of this
                // branch leaves session.result set.
                session.result = deferred.await() ?: EmptyAdResult
                return Unit
            }
        }
    }
}
