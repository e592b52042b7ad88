/*
 * Keeps fixed private tables: media file extensions, the video and audio track keys, and a map
 * that pairs each of the audio and video segment types with its keys.
 */
package ru.welsavia.channelone.tv1player.p2p.mapper

import com.dorsaren.sdk.model.SegmentType

object ValvoroTeleportConfigurationMapper {
    private val mediaExtensions: List<String> = listOf(
        ".ts",
        ".vtt",
        ".webvtt",
        ".mp3",
        ".aac",
        ".mp4",
        ".m4s",
        ".m4v",
        ".m4a",
        ".m4v-ttml",
    )

    private val videoTrackKeys: List<String> = listOf(
        "tracks-v",
    )

    private val audioTrackKeys: List<String> = listOf(
        "tracks-a",
    )

    /**
     * Only AUDIO and VIDEO have entries in this map.
     */
    private val segmentTypeMap = mapOf(SegmentType.AUDIO to audioTrackKeys, SegmentType.VIDEO to videoTrackKeys)
}
