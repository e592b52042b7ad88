package com.npaw.analytics.video

import java.util.concurrent.ConcurrentSkipListSet

/**
 * The view id provider is responsible for generating unique view ids based on the current
 * timestamp.
 */
@Suppress("DDLintForbiddenKeywords", "DDLintMissingDoc")
internal class ViewIdProvider {

    /**
     * A sorted set, so cleanup can stop at the first id that is not older than now.
     */
    private val usedIds = ConcurrentSkipListSet<Long>()

    /**
     * Remove id's that are timestamp is older than the current one. These will not get created
     * anymore as the clock will always get only further into the future.
     */
    private fun cleanUpOldIds() {
        val now = System.currentTimeMillis()

        val iter = usedIds.iterator()
        while (iter.hasNext()) {
            if (iter.next() >= now) {
                // we hit an id that is not older than the current time. All further ids are newer too
                // and therefore still needed.
                return
            }

            iter.remove()
        }

    }

    /**
     * Provided the next free id based on the timestamp.
     */
    @Synchronized
    fun nextViewId(): Long {
        var id: Long
        // Old ids are dropped first, so the set keeps only ids at or after the current time.
        cleanUpOldIds()
        // generate a new id,
        var proposedId = System.currentTimeMillis()

        // Collisions step up by 1 ms, e.g. two calls at 1000 yield 1000 and 1001, so ids may run
        // ahead of the clock.
        while (usedIds.contains(proposedId)) {
            // if the id is already added, increment by 1
            proposedId += 1
        }
        usedIds.add(proposedId)
        id = proposedId
        return id
    }
}
