/*
 * Builds the endpoint set for playback by picking a configured orbit. getTimezone runs on the IO
 * dispatcher and takes one of three paths. It can query the timezone API and match the response
 * with findOrbit, look up the configured timezone name among orbit timezones, or use
 * defaultResult, which is built only from configuration-level URLs. createResult turns a matched
 * orbit into an OrbitResult and itself falls back to defaultResult when nothing matched.
 * Exceptions from the API call are caught, so a failed lookup yields the default result.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.entries.TimezoneResponse
import ru.welsavia.channelone.tv1player.api.mappers.OrbitTrackingInfoMapper
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.OrbitInfoMapper
import ru.welsavia.channelone.tv1player.util.HttpRequestException

class OrbitInfoProvider(
    private val retrofit: Retrofit,
    private val playerConfiguration: PlayerConfiguration,
    private val secondaryApiErrorListener: SecondaryApiErrorListener
) {
    suspend fun getTimezone(): OrbitResult = withContext(Dispatchers.IO) {
        // The API path needs the name flag off, a non-empty timezoneId and at least one orbit. For
        // example, with an id set but no orbits, this is false, and so is the name check unless
        // its flag is on, so the result is the default.
        val useApi = !playerConfiguration.useTimezoneName
            && !playerConfiguration.timezoneId.isNullOrEmpty()
            && playerConfiguration.orbits.isNotEmpty()

        // Orbits may be empty here, in which case firstOrNull gives null and createResult returns
        // the default.
        val useTimezoneName = playerConfiguration.useTimezoneName && playerConfiguration.timezoneName != null

        if (useApi) {
            val api = retrofit.create(TimezoneApi::class.java)
            // useApi already required a non-empty id, and the elvis only satisfies the nullable
            // property type.
            val timezoneId = playerConfiguration.timezoneId ?: return@withContext defaultResult()
            try {
                val res = api.getTimezone(timezoneId)

                // A missing result, or a response whose hasAnyValue is false, gives the default
                // instead of an orbit lookup.
                return@withContext res.result
                    ?.let { tzResponse: TimezoneResponse ->
                        if (tzResponse.hasAnyValue) {
                            createResult(findOrbit(tzResponse))
                        } else {
                            defaultResult()
                        }
                    }
                    ?: defaultResult()
            } catch (e: HttpException) {
                // The HTTP status is reported together with the timezone id that was requested.
                secondaryApiErrorListener.onErrorWithCode(
                    code = e.code(),
                    message = timezoneId,
                    throwable = HttpRequestException(e.code())
                )
                return@withContext defaultResult()
            } catch (e: Exception) {
                // Only malformed JSON is reported, and every other exception falls back to the
                // default without a report.
                when (e) {
                    is MalformedJsonException -> {
                        secondaryApiErrorListener.onError(timezoneId, e)
                    }
                }
                return@withContext defaultResult()
            }
        } else if (useTimezoneName) {
            return@withContext createResult(
                playerConfiguration.orbits.firstOrNull {
                    // The !! relies on useTimezoneName having already checked that the name is not
                    // null.
                    it.timezones.contains(playerConfiguration.timezoneName!!)
                }
            )
        } else {
            return@withContext defaultResult()
        }
    }

    /**
     * Matches in priority order: geo name id, then region ISO code, then timezone, with the first
     * orbit in configuration order winning at each level. For example, if no orbit has the geo id
     * but the second and third share the region code, the second orbit is returned.
     */
    private fun findOrbit(timezone: TimezoneResponse): Orbit? {
        return playerConfiguration.orbits.firstOrNull {
                orbit -> orbit.geoNameIds.contains(timezone.geoNameId)
            }
            ?: playerConfiguration.orbits.firstOrNull {
                orbit -> orbit.regionIsoCode.contains(timezone.regionIsoCode)
            }
            ?: playerConfiguration.orbits.firstOrNull {
                orbit -> orbit.timezones.contains(timezone.timezone)
            }
    }

    private fun defaultResult(): OrbitResult {
        // Missing configuration URLs become empty strings. The ad-injection URLs stay null.
        val configHlsUrl: String = playerConfiguration.apiHlsUrl ?: ""
        val configHlsUrls = playerConfiguration.apiHlsUrls

        // The v1 streams URL is preferred, and the v2 URL is used only when v1 is unset.
        val configStreamsUrl: String =
            playerConfiguration.streamsApiUrl ?: playerConfiguration.streamsApiV2Url ?: ""
        val configEpgUrl: String = playerConfiguration.epgUrl ?: ""
        val configStreamsDvrUrl: String = playerConfiguration.streamsApiDvrUrl ?: ""
        val configStreamsApiUrls = playerConfiguration.apiUrls
        val configAdInjectionsUrl: String? = playerConfiguration.adInjectionsScheduleUrl
        val configDvrAdInjectionsUrl: String? = playerConfiguration.dvrAdInjectionsUrl
        val configAdRestrictionsUrl: String = playerConfiguration.adRestrictionsApiUrl ?: ""
        val configAdSkipButtonDisabledPositions = playerConfiguration.adSkipButtonDisabledPositions

        val source = LiveStreamApiDataSource(
            streamsApiUrl = configStreamsUrl,
            streamsApiDvrUrl = configStreamsDvrUrl,
            apiUrls = configStreamsApiUrls,
            apiHlsUrl = configHlsUrl,
            apiHlsUrls = configHlsUrls,
            epgUrl = configEpgUrl,
            adInjectionsScheduleUrl = configAdInjectionsUrl,
            adRestrictionsApiUrl = configAdRestrictionsUrl,
            adSkipButtonDisabledPositions = configAdSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = configDvrAdInjectionsUrl
        )

        // The default info carries no geo or ISO ids, epgId -1, and only the configured default
        // timezone, if one is set.
        val info = OrbitInfo(
            timezones = playerConfiguration.defaultTimezone?.let { listOf(it) } ?: listOf(),
            geoNameIds = listOf(),
            regionIsoCode = listOf(),
            epgId = -1
        )

        val tracking = OrbitTrackingData("")

        return OrbitResult(info, source, tracking)
    }

    private fun createResult(orbit: Orbit?): OrbitResult {
        if (orbit == null) {
            return defaultResult()
        }

        // HLS URLs always come from the configuration, whatever orbit matched.
        val hlsUrl: String = playerConfiguration.apiHlsUrl ?: ""
        val hlsUrlMultistream = playerConfiguration.apiHlsUrls

        // v2 is assigned first and a non-empty v1 then overwrites it. So v1 "" with v2 "b" gives
        // "b", and both empty give "".
        var streamsUrl = ""
        orbit.streamsApiV2Url?.run {
            if (isNotEmpty()) streamsUrl = this
        }
        orbit.streamsApiUrl.run {
            if (isNotEmpty()) streamsUrl = this
        }

        val streamDvrUrl = orbit.streamsApiDvrUrl

        val restrictionsLiveUrl = orbit.restrictionsApiUrl
        val adInjectionsUrl = orbit.adInjectionsUrl
        val epgUrl = orbit.epgApiUrl

        val adSkipButtonDisabledPositions = orbit.adSkipButtonDisabledPositions
        val dvrAdInjectionsUrl = orbit.dvrAdInjectionsUrl

        // An orbit names one streams url, so the list of alternatives stays empty.
        val source = LiveStreamApiDataSource(
            streamsApiUrl = streamsUrl,
            streamsApiDvrUrl = streamDvrUrl,
            apiUrls = emptyList(),
            apiHlsUrl = hlsUrl,
            apiHlsUrls = hlsUrlMultistream,
            epgUrl = epgUrl,
            adInjectionsScheduleUrl = adInjectionsUrl,
            adRestrictionsApiUrl = restrictionsLiveUrl,
            adSkipButtonDisabledPositions = adSkipButtonDisabledPositions,
            dvrAdInjectionsUrl = dvrAdInjectionsUrl
        )

        // Info and tracking data are derived from the same matched orbit by their mappers.
        val info = OrbitInfoMapper.map(orbit)
        val tracking = OrbitTrackingInfoMapper.map(orbit)

        return OrbitResult(info, source, tracking)
    }
}
