package com.dorsaren.core.server

import com.dorsaren.core.SegmentId

/**
 * The one flag byte that FramesSender writes after a frame's segment id. The high bit marks the
 * last frame of a segment, as the page's frames to native mark it (valvovia.ChunkRelay).
 */
internal enum class FrameFlags(private val code: Int) {
    Flagless(0),
    Last(0x80);

    fun toByteArray(): ByteArray = byteArrayOf(code.toByte())
}

/**
 * The segment id, 8 hex digits, as the 4 bytes that open each frame: "0aff0001" gives 0x0A 0xFF
 * 0x00 0x01.
 */
internal fun SegmentId.to4BytesArray(): ByteArray =
    ByteArray(4) { value.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
