package com.belroro.repositories.models

/**
 * A generic interface for analytics payloads.
 * This can be implemented for different types of analytics data.
 */
interface AnalyticsPayload {
    /**
     * Implementations must supply client, device and platform; event-specific data belongs in the
     * implementing type.
     */
    val client: ClientPayload
    val device: DevicePayload
    val platform: String
}
