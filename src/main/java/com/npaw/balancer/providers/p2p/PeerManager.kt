/*
 * Wraps one peer connection: outgoing payloads get a 4-byte header (data type, data source id,
 * protocol version) before being sent, and the peer's reported segments are tracked in a
 * concurrent map. Segment reports arrive either through setRemoteKeys, which replaces the whole
 * map, or through updateSegmentState, which upserts one entry and evicts the oldest entries beyond
 * the reported storage size. Both paths bump segmentMessages and lastSegmentMessage. A timeout
 * counter, raised by addTimeout and lowered by decayTimeout, and an exponential moving average of
 * transfer speed are kept alongside.
 */
package com.npaw.balancer.providers.p2p

import android.os.SystemClock

import com.npaw.balancer.models.p2p.DataSourceId
import com.npaw.balancer.models.p2p.DataType
import com.npaw.balancer.models.p2p.SegmentLeaderRole
import com.npaw.balancer.models.p2p.SegmentState
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.p2p.webrtc.PeerConnection
import com.npaw.shared.extensions.Log

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal open class PeerManager(private val peer: PeerConnection) {

    /**
     * Per-segment record of what the peer reported; ordinal orders entries by first insertion and
     * decides which ones updateSegmentState evicts first.
     */
    data class RemoteSegmentState(
        val segmentId: String,
        var state: SegmentState,
        var leaderRole: SegmentLeaderRole,
        var expectedSize: Long,
        var storageSize: Int,
        var leaseExpiryMs: Long? = null,
        var updatedAtMs: Long = System.currentTimeMillis(),
        var ordinal: Long = 0L,
    )

    private val currentProtocolVersion = 1.toByte()
    var peerProtocolVersion = 1.toByte()

    companion object {
        private const val MIN_SAMPLES_FOR_SPEED = 2
        private const val EMA_ALPHA = 0.3
    }

    private val remoteSegments = ConcurrentHashMap<String, RemoteSegmentState>()
    private val ordinalSeq = AtomicLong(0L)

    /**
     * Uses the elapsed-realtime clock and falls back to 0 wherever SystemClock throws.
     */
    var lastSegmentMessage = elapsedRealtimeOrZero()

    var segmentMessages = 0L

    /**
     * Never goes below zero, because decayTimeout stops at 0.
     */
    val timedOutSegments = java.util.concurrent.atomic.AtomicLong(0L)

    /**
     * -1.0 means no sample yet; only this field is volatile, so transferSamples updates are not
     * published the same way.
     */
    @Volatile
    var avgBytesPerSecond = -1.0
        private set

    private var transferSamples = 0

    val peerId get() = peer.id

    private fun elapsedRealtimeOrZero(): Long =
        try { SystemClock.elapsedRealtime() } catch (_: RuntimeException) { 0L }

    /**
     * Header layout: byte 0 is the type, bytes 1-2 are the data source id (left zero when absent)
     * and byte 3 is the protocol version; arraycopy throws if toByteArray yields fewer than 2
     * bytes.
     */
    private fun createPrefix(dataType: DataType, dataSourceId: DataSourceId? = null): ByteArray {
        val alloc = ByteArray(4)
        alloc[0] = dataType.byteValue()   // 1 byte: data type
        val b = dataSourceId?.toByteArray()
        if (b != null) {
            System.arraycopy(b, 0, alloc, 1, 2)  // 2 bytes: data source id (bytes 1-2)
        } else if (dataSourceId != null) {
            Log.balancer.warn("P2P: DataSourceId.toByteArray() returned null for peer ${peerId}, skipping arraycopy")
        }
        alloc[3] = currentProtocolVersion   // 1 byte: protocol version
        return alloc
    }

    private fun send(prefix: ByteArray, data: ByteArray, isBinary: Boolean) {
        if (prefix.size != 4) {
            throw IllegalArgumentException("prefix has a fixed size of 4")
        }

        // After the two puts the position sits at the end, so it is reset to 0 before the send to
        // let the reader start at the header.
        val allocate = ByteBuffer.allocate(prefix.size + data.size)
            .put(prefix)
            .put(data)

        (allocate as Buffer).position(0)
        peer.send(allocate, isBinary)
    }

    /**
     * Inserted as READY with no leader role and expected size 0; a positive storageSize also caps
     * how many entries stay in the map.
     */
    fun addSegment(segmentId: String, storageSize: Int) {
        updateSegmentState(
            segmentId = segmentId,
            state = SegmentState.READY,
            leaderRole = SegmentLeaderRole.NONE,
            expectedSize = 0L,
            storageSize = storageSize,
            leaseExpiryMs = null,
        )
    }

    fun addTimeout() {
        timedOutSegments.incrementAndGet()
    }

    /**
     * Clears the tracked remote segments before closing the underlying connection.
     */
    @Suppress("unused")
    fun closeConnection() {
        Log.balancer.debug("PeerManager: closeConnection() from banning $peerId")
        resetRemoteKeys()
        peer.close()
    }

    /**
     * Compare-and-set loop, so concurrent callers each lower the count by at most one and never
     * below zero.
     */
    fun decayTimeout() {
        var current: Long
        do {
            current = timedOutSegments.get()
            if (current <= 0L) return
        } while (!timedOutSegments.compareAndSet(current, current - 1))
    }

    fun hasSegment(segmentId: String): Boolean {
        return remoteSegments.containsKey(segmentId)
    }

    /**
     * Becomes true after two accepted samples.
     */
    fun hasSpeedData(): Boolean = transferSamples >= MIN_SAMPLES_FOR_SPEED

    /**
     * Zero or negative input is ignored. Example: 1,000,000 bytes in 500 ms sets 2,000,000 B/s,
     * then a 1,000,000 B/s sample gives 0.3*1,000,000 + 0.7*2,000,000 = 1,700,000 B/s.
     */
    fun recordTransferSpeed(bytes: Long, elapsedMs: Long) {
        if (bytes <= 0L || elapsedMs <= 0L) return
        val bytesPerSec = bytes.toDouble() * 1000.0 / elapsedMs.toDouble()
        transferSamples++
        avgBytesPerSecond = if (avgBytesPerSecond < 0.0) bytesPerSec
            else EMA_ALPHA * bytesPerSec + (1.0 - EMA_ALPHA) * avgBytesPerSecond
    }

    fun remoteSegmentCount(): Int = remoteSegments.size

    fun remoteSegmentState(segmentId: String): RemoteSegmentState? = remoteSegments[segmentId]

    fun remoteSegmentsSnapshot(): Collection<RemoteSegmentState> = remoteSegments.values.toList()

    fun resetRemoteKeys() {
        remoteSegments.clear()
    }

    fun segmentIdsSize(): Int = remoteSegments.size

    fun sendBandwidthTest(randomData: ByteArray) {
        send(createPrefix(DataType.BANDWIDTH_TEST), randomData, true)
    }

    fun sendData(id: DataSourceId, data: ByteArray) {
        send(createPrefix(DataType.DATA, id), data, true)
    }

    /**
     * Dropped without notice when the peer is not connected; text uses the platform default
     * charset and is sent as non-binary.
     */
    fun sendMessage(message: String) {
        if (peer.isConnected) {
            val data = createPrefix(DataType.MESSAGE)

            send(data, message.toByteArray(Charset.defaultCharset()), false)
            Log.balancer.debug("PeerMessage: $peerId - sent: $message")
        }
    }

    /**
     * Every entry gets storageSize equal to the set size and a fresh ordinal in the set's
     * iteration order.
     */
    fun setRemoteKeys(segmentIds: Set<String>) {
        segmentMessages++
        lastSegmentMessage = elapsedRealtimeOrZero()
        remoteSegments.clear()
        segmentIds.forEach { id ->
            remoteSegments[id] = RemoteSegmentState(
                segmentId = id,
                state = SegmentState.READY,
                leaderRole = SegmentLeaderRole.NONE,
                expectedSize = 0L,
                storageSize = segmentIds.size,
                ordinal = ordinalSeq.incrementAndGet(),
            )
        }
    }

    fun updateSegmentState(
        segmentId: String,
        state: SegmentState,
        leaderRole: SegmentLeaderRole,
        expectedSize: Long,
        storageSize: Int,
        leaseExpiryMs: Long?,
    ) {
        segmentMessages++
        lastSegmentMessage = elapsedRealtimeOrZero()

        // An existing id keeps its ordinal, so updates do not move it back in eviction order; new
        // ids take the next sequence value.
        val prevOrdinal = remoteSegments[segmentId]?.ordinal
        val nextOrdinal = prevOrdinal ?: ordinalSeq.incrementAndGet()
        remoteSegments[segmentId] = RemoteSegmentState(
            segmentId = segmentId,
            state = state,
            leaderRole = leaderRole,
            expectedSize = expectedSize,
            storageSize = storageSize,
            leaseExpiryMs = leaseExpiryMs,
            ordinal = nextOrdinal,
        )

        // Storage size 0 or less disables eviction. Example: storageSize 3 with 5 entries drops
        // the two lowest ordinals. The two-argument remove deletes an entry only if it was not
        // replaced in the meantime.
        if (storageSize > 0 && remoteSegments.size > storageSize) {
            val removeCount = remoteSegments.size - storageSize
            remoteSegments.values
                .sortedBy { it.ordinal }
                .take(removeCount)
                .forEach { remoteSegments.remove(it.segmentId, it) }
        }
    }
}
