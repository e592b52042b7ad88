package valvovia

import java.util.LinkedList

/**
 * Mode 0 removes head entries of the queue while they report that they can be skipped,
 * starts the first event of the remaining head entry and then calls [AdPlaybackQueue.playNext].
 * Any other mode loads the lazily created source.
 */
class QueueDrainLambda(private val queue: AdPlaybackQueue, private val mode: Int) {
    suspend operator fun invoke(): Any {
        if (mode == 0) {
            val adQueue = queue.adQueue
            while (!(adQueue.items as LinkedList<*>).isEmpty()) {
                // Each head entry is prepared before shouldSkip is asked, so the skip check sees a
                // prepared entry.
                adQueue.peekFirst()?.prepare()
                val ad = adQueue.peekFirst()
                // A null head is removed just like a skippable one.
                if (ad != null && !(ad.shouldSkip() as Boolean)) {
                    break
                }
                val items = adQueue.items as LinkedList<*>
                // This guard keeps removeFirst from throwing NoSuchElementException on a list that
                // is already empty.
                if (items.size > 0) {
                    items.removeFirst()
                }
            }
            val first = adQueue.peekFirst()
            if (first != null) {
                // A failure while fetching or starting the first event is swallowed, so playNext
                // still runs.
                try {
                    val events = first.fetchEntries() as List<*>?
                    (events?.firstOrNull() as MediaPlaybackEvent2?)?.start()
                } catch (e: Throwable) {
                }
            }
            queue.playNext()
            return Unit
        } else {
            val playbackRecoveryState = queue.lazyTracker.value as SuspendableSource
            playbackRecoveryState.loadSuspending()
            return Unit
        }
    }
}
