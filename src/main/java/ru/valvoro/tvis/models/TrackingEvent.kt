/*
 * Turns one XML tracking node into a TrackingEvent, using the node's trimmed text as URL; fromNode
 * returns null unless the event name matches an enum constant exactly.
 */
package ru.valvoro.tvis.models

import org.w3c.dom.Node

import ru.valvoro.tvis.extensions.selectFirst

class TrackingEvent(
    val eventType: EventType?,
    val url: String?
) {
    enum class EventType {
        creativeView,
        start,
        first,
        firstQuartile,
        midpoint,
        thirdQuartile,
        complete,
        mute,
        unmute,
        pause,
        rewind,
        resume,
        fullscreen,
        expand,
        collapse,
        acceptInvitation,
        acceptInvitationLinear,
        close,
        skip,
        progress,
        closeLinear,
        exitFullscreen,
        clickTracking
    }

    companion object {
        fun fromNode(node: Node): TrackingEvent? {
            // Missing text content gives an empty url, so any event returned here has a non-null
            // url.
            val url = node.textContent?.trim()?.toString() ?: ""
            // Unknown or missing event names yield no tracking event
            val eventType = node.selectFirst("@event")?.textContent?.let {
                try {
                    // Matching is case-sensitive: "Start" throws and yields null, while "start"
                    // maps to EventType.start.
                    EventType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: return null
            return TrackingEvent(eventType, url)
        }
    }
}
