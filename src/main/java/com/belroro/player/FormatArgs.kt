/*
 * Groups a track's renderer, group and track indices with its track groups, format and display
 * name. Two instances are equal when their formats share an id.
 */
package com.belroro.player

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.TrackGroupArray

@UnstableApi
class FormatArgs(
    val renderIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val trackGroups: TrackGroupArray,
    val format: Format,
    val name: String
) {
    /**
     * Equality looks only at format.id; render, group and track indices and name are ignored.
     */
    override fun equals(other: Any?): Boolean {
        // Compares exact classes, so a subclass instance never equals a FormatArgs.
        if (other == null || other.javaClass != FormatArgs::class.java) return false
        val otherFormat: Format = (other as FormatArgs).format
        return otherFormat.id == format.id
    }

    override fun hashCode(): Int {
        // A null id hashes as the empty string, which stays consistent with equals, where two null
        // ids compare equal.
        return (format.id ?: "").hashCode()
    }

    override fun toString(): String {
        return "FormatArgs(renderIndex=$renderIndex, groupIndex=$groupIndex, trackIndex=$trackIndex, trackGroups=$trackGroups, format=$format, name=$name)"
    }
}
