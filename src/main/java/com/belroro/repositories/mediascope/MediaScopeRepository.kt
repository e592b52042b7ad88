/*
 * Declares suspending calls that report a playback event and load the endpoint links those reports
 * use.
 */
package com.belroro.repositories.mediascope

interface MediaScopeRepository {

    suspend fun sendMediaScopeEvent(event: MediaScopeEvent, timestamp: Long)

    suspend fun fetchMediaScopeLinks(
        linkId: Long,
        @MediaScopeLinkType linkType: Int
    ): Boolean
}
