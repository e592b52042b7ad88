package valvovia

// Builds an event from the handler's settings and the request and passes it to the handler's tracker, if one is set.
fun trackEvent(handler: EventHandler, request: EventRequest): suspend vj2.() -> Unit = {
    val tracker = handler.tracker
    if (tracker != null) {
        // The event is built only when a tracker is set.
        tracker.track(handler.buildEvent(handler.settings, request))
    }
}
