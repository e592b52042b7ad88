package com.belroro.repositories.mediascope

/** Whether the backend lets the app send Mediascope measurement events. */
enum class MediaScopePolicy {
    ENABLED,
    DISABLED
}
