/*
 * Scans top-level ISO BMFF boxes in a byte array for the first sidx box and decodes its references
 * into byte ranges with presentation times. Byte positions are shifted by absoluteOffset, so the
 * resulting ranges refer to positions in the whole resource rather than in the array. Any
 * truncated, malformed or unsupported structure yields null instead of a partial index.
 */
package com.npaw.balancer.providers.p2p

import java.nio.ByteBuffer
import java.nio.ByteOrder

object DashSidxParser {

    private const val BOX_HEADER_SIZE = 8

    /**
     * Returns null when no sidx box is found, when a header is invalid, or when a box would run
     * past the end of the array.
     */
    fun parse(bytes: ByteArray, absoluteOffset: Long): DashSidxIndex? {
        val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
        while (buffer.remaining() >= BOX_HEADER_SIZE) {
            val boxStart = buffer.position()
            val size32 = buffer.readUnsignedInt()
            // A declared size smaller than the 8-byte header is rejected unless it is 1, so a size
            // of 0 also returns null here.
            if (size32 < BOX_HEADER_SIZE.toLong() && size32 != 1L) return null
            val type = buffer.readBoxType()
            // A 32-bit size of 1 means a 64-bit size follows the box type
            val boxSize = if (size32 == 1L) {
                if (buffer.remaining() < 8) return null
                val largeSize = buffer.long
                if (largeSize < BOX_HEADER_SIZE + 8L) return null
                largeSize
            } else {
                size32
            }
            // The box must fit inside the remaining bytes of the array, counted from its own
            // start.
            if (boxSize > (bytes.size - boxStart)) return null
            if (type == "sidx") {
                return parseSidxBox(buffer, absoluteOffset + boxStart, absoluteOffset + boxStart + boxSize)
            }
            // Jumps over the whole box, including any 64-bit size field, to the next box header.
            val nextPosition = boxStart + boxSize.toInt()
            buffer.position(nextPosition)
        }
        return null
    }

    /**
     * The buffer arrives positioned just after the box type, at the full-box version byte.
     */
    private fun parseSidxBox(buffer: ByteBuffer, boxStartAbsolute: Long, boxEndAbsolute: Long): DashSidxIndex? {
        if (buffer.remaining() < 12) return null
        val version = buffer.get().toInt() and 0xFF
        // These three reads skip the 24-bit flags field.
        buffer.get()
        buffer.get()
        buffer.get()
        buffer.readUnsignedInt() // reference_ID
        val timescale = buffer.readUnsignedInt()
        if (timescale <= 0) return null

        val firstOffset: Long
        var currentTime = if (version == 0) {
            if (buffer.remaining() < 8) return null
            val earliestPresentationTime = buffer.readUnsignedInt()
            firstOffset = buffer.readUnsignedInt()
            earliestPresentationTime
        } else if (version == 1) {
            if (buffer.remaining() < 16) return null
            val earliestPresentationTime = buffer.long
            firstOffset = buffer.long
            earliestPresentationTime
        } else {
            return null
        }

        if (buffer.remaining() < 4) return null
        buffer.short // reserved
        val referenceCount = buffer.short.toInt() and 0xFFFF
        val segments = ArrayList<DashSidxSegment>(referenceCount)
        // Referenced data starts right after the sidx box, shifted by first_offset
        var offset = boxEndAbsolute + firstOffset
        repeat(referenceCount) {
            if (buffer.remaining() < 12) return null
            val referenceWord = buffer.int.toLong() and 0xFFFFFFFFL
            val referenceType = referenceWord ushr 31
            // A reference of type 1, which points to another index, makes the whole parse return
            // null.
            if (referenceType != 0L) return null
            val referencedSize = referenceWord and 0x7FFFFFFFL
            val subsegmentDuration = buffer.readUnsignedInt()
            buffer.int // SAPType/SAPDeltaTime
            if (referencedSize <= 0L) return null
            val end = offset + referencedSize
            segments.add(
                DashSidxSegment(
                    start = offset,
                    endInclusive = end - 1,
                    presentationTimeUnits = currentTime,
                    durationUnits = subsegmentDuration
                )
            )
            // Each start time is the earliest presentation time plus the durations of all earlier
            // references.
            currentTime += subsegmentDuration
            offset = end
        }
        return DashSidxIndex(timescale = timescale, segments = segments)
    }

    /**
     * Each byte becomes one char of the four-character box type.
     */
    private fun ByteBuffer.readBoxType(): String =
        String(CharArray(4) { get().toInt().toChar() })

    /**
     * Masking keeps the 32-bit value unsigned within a Long.
     */
    private fun ByteBuffer.readUnsignedInt(): Long = int.toLong() and 0xFFFFFFFFL
}
