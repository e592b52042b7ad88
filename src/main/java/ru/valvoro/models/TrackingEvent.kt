package ru.valvoro.models

class TrackingEvent(val eventType: EventType?, val url: String?) {
    companion object {

    }

    /**
     * Same names as ru.valvoro.tvis.models.TrackingEvent.EventType, but a separate type, so values
     * convert only by name.
     */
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
}
