/*
 * Holds one Teleport stream's settings: an optional API key and script URL, plus segment-type
 * lists.
 */
package ru.welsavia.channelone.tv1player.p2p.model

import com.dorsaren.sdk.model.SegmentType

data class ValvoroTeleportConfiguration(
    val apiKey: String?,
    val segmentTypes: List<String>,
    val segmentTypesV2: Map<SegmentType, List<String>>,
    val scriptUrl: String?,
)
