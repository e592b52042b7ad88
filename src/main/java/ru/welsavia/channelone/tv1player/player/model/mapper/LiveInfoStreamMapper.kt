/*
 * Turns a live stream list into BalancerData. Each of the three URL lists (hls, mpd, mpdp) becomes
 * playable streams: the session is appended to each URL, then its mustache placeholders are
 * resolved. When a teleport configuration has an API key, each non-empty URL also yields a
 * Teleport entry, which is queued after all main streams. The build throws EmptyUrlsQueueException
 * when no list yields a stream, and the time deltas are multiplied by 1000.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.BalancerData
import ru.welsavia.channelone.tv1player.player.model.MainStream
import ru.welsavia.channelone.tv1player.player.model.Stream
import ru.welsavia.channelone.tv1player.player.model.Teleport
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.StringUtils.resolveMustache

internal object LiveInfoStreamMapper {

    fun buildBalancerData(
        liveStreamList: LiveStreamList,
        session: String?,
        mustacheResolver: ApiMustacheResolver?,
        teleport: ValvoroTeleportConfiguration?
    ): BalancerData {
        val hlsStreams = mapStreams(liveStreamList.hls, session, mustacheResolver, teleport)
        val mpdStreams = mapStreams(liveStreamList.mpd, session, mustacheResolver, teleport)
        val mpdpStreams = mapStreams(liveStreamList.mpdp, session, mustacheResolver, teleport)

        // All three lists are empty only when each is null, empty or all nulls, so a returned
        // BalancerData always holds at least one stream.
        if (hlsStreams.isEmpty() && mpdStreams.isEmpty() && mpdpStreams.isEmpty()) {
            throw EmptyUrlsQueueException("Config is have no stream url")
        }

        // Each delta is multiplied by 1000, so a hlsTimeStampDelta of 3 becomes 3000; a missing
        // delta becomes 0.
        return BalancerData(
            country = liveStreamList.country ?: "",
            geo = liveStreamList.geo ?: "",
            liveHlsStreamPlaylist = hlsStreams,
            liveMpdStreamPlaylist = mpdStreams,
            liveMpdpStreamPlaylist = mpdpStreams,
            hlsTimeStampDeltaMs = liveStreamList.hlsTimeStampDelta?.let { it * 1000L } ?: 0L,
            dashTimeStampDeltaMs = liveStreamList.dashTimeStampDelta?.let { it * 1000L } ?: 0L,
            timeZoneMs = liveStreamList.clientTimezoneDelta?.let { it * 1000L } ?: 0L
        )
    }

    private fun mapStreams(
        hlsUrls: List<String?>?,
        session: String?,
        mustacheResolver: ApiMustacheResolver?,
        teleport: ValvoroTeleportConfiguration?
    ): List<Stream> {
        if (hlsUrls.isNullOrEmpty()) return emptyList()

        // Teleport entries skip both null and empty URLs, while main streams below skip only
        // nulls, so an empty-string URL still becomes a MainStream.
        val teleportQueue = if (teleport?.apiKey != null) {
            hlsUrls.filterNot { it.isNullOrEmpty() }.map { url ->
                Teleport(url.appendSession(session).resolveMustache(mustacheResolver))
            }
        } else {
            emptyList()
        }

        val streamQueue = hlsUrls.filterNotNull().map { url ->
            MainStream(url.appendSession(session).resolveMustache(mustacheResolver))
        }

        // Main streams come first. For example, [a, b] with an API key gives MainStream(a),
        // MainStream(b), Teleport(a), Teleport(b).
        return streamQueue + teleportQueue
    }

    /**
     * Adds s=session as a query parameter, using & when the URL already has a ? and ? otherwise;
     * 'u?x=1' with 'abc' gives 'u?x=1&s=abc'. A null or empty session leaves the URL unchanged,
     * and a null URL becomes an empty string.
     */
    private fun String?.appendSession(session: String?): String {
        if (session.isNullOrEmpty() || this.isNullOrEmpty()) return this ?: ""
        return if (this.contains("?")) {
            "$this&s=$session"
        } else {
            "$this?s=$session"
        }
    }
}
