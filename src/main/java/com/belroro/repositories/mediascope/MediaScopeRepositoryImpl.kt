/*
 * Reports playback events to endpoints that fetchMediaScopeLinks loads into links, each with a
 * fixed query suffix appended. Both methods first resolve an on/off policy from an availability
 * request, cached in cachedPolicy until the next fetch clears it. Network failures are logged and
 * swallowed, never thrown. Events sent before any fetch use the endpoints of
 * MediaScopeLinks.EMPTY.
 */
package com.belroro.repositories.mediascope

import android.os.Build
import com.belroro.extensions.getBodyOrThrow
import com.belroro.extensions.md5
import com.belroro.repositories.advert.AdvertisingRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.IsAvailable
import com.belroro.repositories.models.MediaScopeLinks
import com.belroro.repositories.source.network.api.CommonApi
import com.belroro.repositories.source.network.api.MediaScopeApi
import java.net.URLEncoder
import javax.inject.Inject
import timber.log.Timber

class MediaScopeRepositoryImpl @Inject constructor(
    private val mediaScopeApi: MediaScopeApi,
    private val commonApi: CommonApi,
    deviceRepository: DeviceRepository,
    advertisingRepository: AdvertisingRepository,
) : MediaScopeRepository {

    companion object {}

    /**
     * Null means availability must be requested again on next use.
     */
    private var cachedPolicy: MediaScopePolicy? = null
    /**
     * Holds endpoints that already carry queryParams; replaced on every fetch, even a failed one.
     */
    private var links = MediaScopeLinks.EMPTY
    /**
     * Built once at construction, so the advertising id and OS version are read only then.
     */
    private val queryParams = "&dvt=${
        advertisingRepository.getAdvertisingId().md5()
    }&dvid=3&dvi=3&appn=${
        URLEncoder.encode("com.belroro", Charsets.UTF_8.toString())
    }&appv=${
        URLEncoder.encode("2.2.4", Charsets.UTF_8.toString())
    }&os=" + run {
        deviceRepository.logOsVersion()
        URLEncoder.encode("Android ${Build.VERSION.RELEASE}", Charsets.UTF_8.toString())
    }

    override suspend fun sendMediaScopeEvent(
        event: MediaScopeEvent,
        timestamp: Long
    ) {

        val policy = resolveMediaScopePolicy()
        // When disabled, the event is dropped without any request.
        if (policy == MediaScopePolicy.DISABLED) {
            return
        }

        // Each event maps to its stored endpoint, then the timestamp is appended, e.g. 5000 gives
        // "&fts=5000".
        val endpoint = when (event) {
            MediaScopeEvent.PLAY -> links.playEndpoint
            MediaScopeEvent.STOP -> links.stopEndpoint
            MediaScopeEvent.PAUSE -> links.pauseEndpoint
            MediaScopeEvent.HEARTBEAT -> links.heartBeatEndpoint
        }.plus("&fts=$timestamp")

        // Send errors are logged only, so callers never see them.
        runCatching {
            mediaScopeApi.sendMediaScope(endpoint)
                .getBodyOrThrow()
        }.onFailure {
            Timber.e(it)
        }
    }

    override suspend fun fetchMediaScopeLinks(
        linkId: Long,
        @MediaScopeLinkType linkType: Int
    ): Boolean {

        // Forces the availability to be requested again
        cachedPolicy = null

        // Reports success without loading anything, so links keep their earlier value.
        if (resolveMediaScopePolicy() == MediaScopePolicy.DISABLED) {
            return true
        }

        // A failed request yields EMPTY, which the return below reports as false.
        val result = runCatching {
            commonApi.getMediaScopeLinks(linkId, linkType)
                .getBodyOrThrow()
        }.onFailure {
            Timber.e(it)
        }.getOrDefault(MediaScopeLinks.EMPTY)

        // The suffix is appended even to EMPTY's endpoints.
        links = MediaScopeLinks(
            heartBeatEndpoint = result.heartBeatEndpoint + queryParams,
            pauseEndpoint = result.pauseEndpoint + queryParams,
            playEndpoint = result.playEndpoint + queryParams,
            stopEndpoint = result.stopEndpoint + queryParams,
        )

        // False when the request failed or the server returned links equal to EMPTY.
        return result != MediaScopeLinks.EMPTY
    }

    /**
     * A failed availability request defaults to ENABLED, and that default is cached like a real
     * answer.
     */
    private suspend fun resolveMediaScopePolicy(): MediaScopePolicy =
        cachedPolicy ?: run {
            runCatching {
                commonApi.getMediaScopeAvailability()
                    .getBodyOrThrow()
            }.onFailure {
                Timber.e(it)
            }.getOrDefault(IsAvailable(available = true)).available.let { enabled ->
                if (enabled) MediaScopePolicy.ENABLED else MediaScopePolicy.DISABLED
            }.also {
                cachedPolicy = it
            }
        }
}
