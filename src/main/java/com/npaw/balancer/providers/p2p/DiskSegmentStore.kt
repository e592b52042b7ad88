/*
 * Keeps a disk-backed cache of segments keyed by id, each with its own file in a fixed
 * subdirectory of the root and a lifecycle state. Callers register an id with
 * createOrGetAcquiring, feed bytes through append, then close the output with markReady or
 * markFailed, while evict drops the entry and its file. Each segment's monitor guards its output,
 * and every write or state change calls notifyAll on it, so threads waiting on that monitor can
 * wake and recheck. openReader passes the segment to a GrowingSegmentReader that can read while
 * appends continue. Expiry and size-cap eviction remove READY segments least recently used first.
 */
package com.npaw.balancer.providers.p2p

import com.npaw.balancer.models.p2p.SegmentLeaderRole
import com.npaw.balancer.models.p2p.SegmentState
import com.npaw.balancer.providers.p2p.P2pSegmentIdResolver.TrackType
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

internal class DiskSegmentStore(
    rootDir: File,
    internal val timeProvider: P2pTimeProvider = SystemP2pTimeProvider
) {
    private val storeDir = File(rootDir, "npaw-p2p-v2")
    /**
     * This map is the only registry: once an id is gone from it, append ignores its bytes and the
     * mark and open methods return null.
     */
    private val segments = ConcurrentHashMap<String, StoredSegment>()

    init {
        if (!storeDir.exists()) {
            storeDir.mkdirs()
        }
    }

    fun append(
        id: String,
        bytes: ByteArray
    ) {
        // Empty chunks return before the lookup, so they neither refresh lastUsedAt nor wake
        // waiters.
        if (bytes.isEmpty()) return

        val segment = segments[id] ?: return

        synchronized(segment.monitor) {
            val output = segment.output
            // A null output means the segment was already marked ready or failed, or was evicted,
            // so late bytes are dropped.
            if (output == null) return

            output.write(bytes)

            // The count and the notify run only after write returns, so a throwing write leaves
            // writtenBytes unchanged.
            segment.writtenBytes += bytes.size
            segment.touch(timeProvider.elapsedRealtime())
            (segment.monitor as Object).notifyAll()
        }
    }

    fun clear() {
        // The keys are copied first because evict removes entries from the map being iterated.
        segments.keys.toList().forEach(::evict)
    }

    fun createOrGetAcquiring(
        id: String,
        url: String,
        trackType: TrackType,
        rendition: String?,
        expectedSize: Long,
        leaderRole: SegmentLeaderRole
    ): StoredSegment {
        // compute is atomic per key, so concurrent callers for the same id share one entry; the
        // lambda never returns null, which makes the !! hold.
        return segments.compute(id) { _, existing ->
            var sexisting = existing

            // A FAILED or EVICTED entry is replaced with a fresh file and output. Any other
            // existing entry is reused and set back to ACQUIRING unless it is already READY.
            if (sexisting == null || sexisting.state == SegmentState.FAILED || sexisting.state == SegmentState.EVICTED) {
                if (sexisting != null) {
                    closeAndDelete(sexisting)
                }

                val file = File(storeDir, "$id.segment")
                // An id containing path separators resolves to a subdirectory, which mkdirs
                // creates.
                file.parentFile?.mkdirs()
                if (file.exists()) file.delete()

                sexisting = StoredSegment(
                    id = id,
                    url = url,
                    trackType = trackType,
                    rendition = rendition,
                    expectedSize = expectedSize,
                    state = SegmentState.ACQUIRING,
                    leaderRole = leaderRole,
                    createdAt = timeProvider.elapsedRealtime(),
                    file = file
                )

                sexisting.output = FileOutputStream(file, false)
            } else {
                // The expected size only grows: an entry expecting 1000 that is requested again
                // with 800 keeps 1000.
                sexisting.expectedSize = maxOf(sexisting.expectedSize, expectedSize)

                // NONE never overwrites a role that was already set.
                if (leaderRole != SegmentLeaderRole.NONE) {
                    sexisting.leaderRole = leaderRole
                }

                // A READY entry keeps its state and its null output, so a repeat request cannot
                // reopen a finished file.
                if (sexisting.state != SegmentState.READY) {
                    sexisting.state = SegmentState.ACQUIRING
                }
                sexisting.touch(timeProvider.elapsedRealtime())
            }

            sexisting
        }!!
    }

    fun evict(id: String): StoredSegment? {
        // Removing from the map first stops new lookups from finding the segment before it is
        // closed.
        val segment = segments.remove(id) ?: return null

        synchronized(segment.monitor) {
            segment.state = SegmentState.EVICTED
            segment.output?.close()
            segment.output = null
            (segment.monitor as Object).notifyAll()
        }

        // The file is deleted inside compute so a segment created again for this id keeps its file.
        segments.compute(id) { _, current ->
            if (current == null) segment.file.delete()
            current
        }
        return segment
    }

    fun evictExpiredAndOverflow(
        retentionMilliseconds: Long,
        maxBytes: Long
    ): List<StoredSegment> {
        val evicted = mutableListOf<StoredSegment>()
        val now = timeProvider.elapsedRealtime()

        // Only READY segments expire: with a retention of 30000 and now at 45000, a segment last
        // used at 10000 qualifies, because 40000 < 45000.
        val expired = segments.values
            .filter {
                it.state == SegmentState.READY &&
                    it.lastUsedAt + retentionMilliseconds < now
            }
            .sortedBy {
                it.lastUsedAt
            }

        expired.forEach { segment ->
            evict(segment.id)?.let {
                evicted.add(it)
            }
        }

        // This total is recomputed after the expiry pass, so that pass counts toward the cap.
        var currentBytes = totalReadyBytes()

        // A maxBytes of zero or less turns the size cap off.
        if (maxBytes > 0L && currentBytes > maxBytes) {
            val ready = segments.values
                .filter {
                    it.state == SegmentState.READY
                }
                .sortedBy {
                    it.lastUsedAt
                }

            ready.forEach { segment ->
                if (currentBytes <= maxBytes) {
                    // This only skips the remaining items: with a cap of 100, a total of 150 and
                    // an oldest segment of 60 bytes, one eviction brings the total to 90 and the
                    // rest are kept.
                    return@forEach
                }

                // The length is read before evict, because evict can delete the file and the
                // length would then read as 0.
                val size = segment.file.length()

                evict(segment.id)?.let {
                    evicted.add(it)
                }

                currentBytes -= size
            }
        }

        return evicted
    }

    fun get(
        id: String
    ): StoredSegment? {
        return segments[id]
    }

    fun getReady(
        id: String
    ): StoredSegment? {
        return segments[id]
            ?.takeIf {
                // A READY entry whose file is missing counts as absent, and only a hit refreshes
                // lastUsedAt, which pushes it back in the eviction order.
                it.state == SegmentState.READY && it.file.exists()
            }
            ?.also {
                it.touch(timeProvider.elapsedRealtime())
            }
    }

    fun markFailed(
        id: String,
        reason: String? = null
    ): StoredSegment? {
        // The entry stays in the map as FAILED, so the next createOrGetAcquiring for this id
        // replaces it with a fresh file.
        val segment = segments[id] ?: return null

        synchronized(segment.monitor) {
            segment.state = SegmentState.FAILED
            segment.failureReason = reason
            segment.output?.close()
            segment.output = null
            (segment.monitor as Object).notifyAll()
        }

        segment.file.delete()
        return segment
    }

    fun markReady(
        id: String
    ): StoredSegment? {
        val segment = segments[id] ?: return null

        // The state is set without comparing writtenBytes against expectedSize.
        synchronized(segment.monitor) {
            segment.state = SegmentState.READY
            segment.touch(timeProvider.elapsedRealtime())

            // The output is flushed before it is closed and then cleared, which makes later
            // appends no-ops.
            segment.output?.flush()
            segment.output?.close()
            segment.output = null

            (segment.monitor as Object).notifyAll()
        }

        return segment
    }

    fun openReader(
        id: String
    ): GrowingSegmentReader? {
        val segment = segments[id] ?: return null

        // The segment may still be ACQUIRING, so the reader can be opened on a file that is still
        // growing.
        if (!segment.file.exists()) {
            return null
        }

        return GrowingSegmentReader(
            segment = segment,
            timeProvider = timeProvider
        )
    }

    fun readyCount(): Int {
        return segments.values.count {
            it.state == SegmentState.READY
        }
    }

    fun readyIds(
        activeVideoRendition: String? = null
    ): Set<String> {
        return segments.values
            .filter {
                it.state == SegmentState.READY &&
                    it.isVisibleForRendition(activeVideoRendition)
            }
            .mapTo(LinkedHashSet()) {
                it.id
            }
    }

    fun segmentsByState(
        activeVideoRendition: String? = null,
        vararg states: SegmentState
    ): List<StoredSegment> {
        // Calling this with no states yields an empty list.
        val expectedStates = states.toSet()

        return segments.values
            .filter {
                it.state in expectedStates &&
                    it.isVisibleForRendition(activeVideoRendition)
            }
            .sortedBy {
                it.createdAt
            }
    }

    fun totalReadyBytes(): Long {
        return segments.values
            .filter {
                it.state == SegmentState.READY
            }
            .sumOf {
                // File.length returns 0 for a missing file, so lost files add nothing to the
                // total.
                it.file.length()
            }
    }

    // Non-video tracks, or segments/players without a known rendition, are always visible.
    private fun StoredSegment.isVisibleForRendition(
        activeVideoRendition: String?
    ): Boolean {
        if (trackType != TrackType.VIDEO) {
            return true
        }

        val expected = activeVideoRendition ?: return true
        val actual = rendition ?: return true

        // With both renditions known, this compares the strings exactly.
        return actual == expected
    }

    /**
     * This only closes the output and deletes the file; it neither changes state nor notifies,
     * because the caller replaces the entry inside compute.
     */
    private fun closeAndDelete(segment: StoredSegment) {
        synchronized(segment.monitor) {
            segment.output?.close()
            segment.output = null
        }

        segment.file.delete()
    }

    /**
     * The volatile fields let threads read the state and counters without holding the monitor;
     * data-class equality uses only the constructor properties.
     */
    data class StoredSegment(
        val id: String,
        val url: String,
        val trackType: TrackType,
        val rendition: String? = null,
        @Volatile
        var expectedSize: Long,
        @Volatile
        var state: SegmentState,
        @Volatile
        var leaderRole: SegmentLeaderRole,
        val createdAt: Long,
        @Volatile
        var lastUsedAt: Long = createdAt,
        val file: File
    ) {
        @Volatile
        var failureReason: String? = null

        @Volatile
        var writtenBytes: Long = 0L

        /**
         * This is a per-instance lock that guards output; every write and state change notifies on
         * it.
         */
        val monitor = Any()
        /**
         * createOrGetAcquiring assigns this inside compute, and append, markReady, markFailed,
         * evict and closeAndDelete use it under the monitor.
         */
        internal var output: FileOutputStream? = null

        fun touch(
            now: Long
        ) {
            lastUsedAt = now
        }
    }
}
