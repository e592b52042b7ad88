package ru.welsavia.channelone.tv1player.player

import com.google.gson.stream.MalformedJsonException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.RestrictionsResult
import ru.welsavia.channelone.tv1player.player.model.GeoInfo
import ru.welsavia.channelone.tv1player.player.model.Restriction
import ru.welsavia.channelone.tv1player.player.model.RestrictionData
import ru.welsavia.channelone.tv1player.player.model.mapper.RestrictionDataMapper
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

class RestrictionsResolver(
    private val restrictionsListener: RestrictionsListener,
    private val updateInterval: Long,
    private val repository: RestrictionsRepository?,
    private val geoInfo: GeoInfo
) : CoroutineScope {

    /**
     * A SupervisorJob keeps a failure in one loop from cancelling the other.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Work is on Main by default. The loops switch to IO explicitly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var observing = false
    private var restrictionData = RestrictionData(-1, emptyList())

    companion object {}

    enum class StreamType {
        MAIN_VIDEO,
        REPLACEMENT
    }

    private var updateJob: Job? = null
    private var applyJob: Job? = null

    fun startObserving() {
        Loggi.debug("Try to start restrictions observe.")
        // Guards against launching duplicate loops on repeated calls.
        if (!observing) {
            updateJob?.cancel()
            updateJob = launch(Dispatchers.IO) { // получение расписания ограничений через интервал
                if (!isActive) return@launch
                // The first request waits one full interval, so until then no restriction is
                // applied.
                delay(updateInterval)
                while (true) {
                    repository?.let {
                        var json: RestrictionsResult? = null
                        if (it.apiBaseUrl.isNotEmpty()) {
                            // urlIndex must stay within apiBaseUrl. The rotations below keep it
                            // there.
                            val current = it.apiBaseUrl[it.urlIndex]
                            try {
                                val response = it.restrictionsScheduleApi.getRestrictionsSchedule(current).execute()
                                if (response.isSuccessful) {
                                    json = response.body()
                                    if (json?.restrictions == null) {
                                        Loggi.info("RESTRICTION response is not correct. Switch to next")
                                        json = null
                                        // A success without restrictions counts as a bad response
                                        // and rotates the URL like an exception does.
                                        if (it.urlIndex < it.apiBaseUrl.size - 1) it.urlIndex++ else it.urlIndex = 0
                                    }
                                } else {
                                    // A non-success HTTP code does not rotate the URL, so the same
                                    // one is retried next time.
                                    Loggi.warning("Response with http error code", current)
                                    it.errorListener.onHttpError(
                                        response.code(),
                                        current,
                                        HttpRequestException(response.code())
                                    )
                                }
                            } catch (e: Exception) {
                                when (e) {
                                    is MalformedJsonException -> {
                                        Loggi.error("Cant parse json. " + e.message, e)
                                        it.errorListener.onParseError(current, e)
                                    }
                                    is SocketTimeoutException -> {
                                        // Timeouts are reported to the error listener as HTTP 504.
                                        Loggi.warning("Response with http error code", current)
                                        it.errorListener.onHttpError(
                                            HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
                                            current,
                                            HttpRequestException(HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                                        )
                                    }
                                    is UnknownHostException -> {
                                        // An unknown host is reported as HTTP 404.
                                        Loggi.warning("Response with http error code", current)
                                        it.errorListener.onHttpError(
                                            HttpURLConnection.HTTP_NOT_FOUND,
                                            current,
                                            HttpRequestException(HttpURLConnection.HTTP_NOT_FOUND)
                                        )
                                    }
                                    else -> {
                                        Loggi.error("RESTRICTIONS_API_ERROR: cant get restrictionApiModels schedule", e)
                                    }
                                }
                                // Any thrown error moves to the next base URL, wrapping to 0 after
                                // the last one.
                                if (it.urlIndex < it.apiBaseUrl.size - 1) it.urlIndex++ else it.urlIndex = 0
                            }
                        }

                        // Rebuilt on every pass, so a failed or invalid response resets the data
                        // to an empty list and serverTime -1. Seconds become milliseconds: 120
                        // becomes 120000.
                        restrictionData = RestrictionData(
                            serverTime = json?.serverTime?.times(1000L) ?: -1, /** в милисекундах**/
                            restrictions = json?.restrictions?.map {
                                // A null entry becomes a 0..0 window, which no serverTime can fall
                                // strictly inside.
                                if (it == null) {
                                    Restriction(
                                        startMs = 0L,
                                        endMs = 0L,
                                        allowedCountries = mutableListOf(),
                                        allowedCities = mutableListOf(),
                                        blockedCountries = mutableListOf(),
                                        blockedCities = mutableListOf(),
                                        geoEnabled = false
                                    )
                                } else {
                                    Restriction(
                                        startMs = it.startSeconds?.times(1000L) ?: -1, /** в милисекундах**/
                                        endMs = it.endSeconds?.times(1000L) ?: -1, /** в милисекундах**/
                                        allowedCountries = RestrictionDataMapper.mapList(it.allowedCountries),
                                        allowedCities = RestrictionDataMapper.mapList(it.allowedCities),
                                        blockedCountries = RestrictionDataMapper.mapList(it.blockedCountries),
                                        blockedCities = RestrictionDataMapper.mapList(it.blockedCities),
                                        geoEnabled = it.geoEnabled ?: false
                                    )
                                }
                            } ?: mutableListOf()
                        )
                        Loggi.info(restrictionData.toString())
                    }
                    if (!isActive) return@launch
                    delay(updateInterval)
                }
            }
            applyJob?.cancel()
            applyJob = launch(Dispatchers.IO) { // проверки времени и локации
                if (!isActive) return@launch
                // Restrictions are re-evaluated every 500 ms, independently of the fetch interval.
                delay(500)
                while (true) {
                    repository?.let {
                        val serverTime = restrictionData.serverTime
                        // serverTime is the value from the last fetch and is not advanced between
                        // fetches, so windows are matched against that moment, not the current
                        // time. Both window ends are exclusive.
                        val current = restrictionData.restrictions.firstOrNull { restriction ->
                            serverTime > restriction.startMs && serverTime < restriction.endMs
                        }
                        val streamType = when {
                            current == null -> StreamType.MAIN_VIDEO
                            else -> {
                                val allowedCountries = current.allowedCountries
                                val blockedCountries = current.blockedCountries
                                val country = geoInfo.countryCode
                                when {
                                    // With geo checks off, a matching window replaces the stream
                                    // for every country.
                                    !current.geoEnabled -> StreamType.REPLACEMENT
                                    allowedCountries.isEmpty() && blockedCountries.isEmpty() -> StreamType.MAIN_VIDEO
                                    allowedCountries.isEmpty() && !blockedCountries.contains(country) -> StreamType.MAIN_VIDEO
                                    // A blocked country wins over an allowed one: allowed [RU] and
                                    // blocked [RU] gives REPLACEMENT.
                                    blockedCountries.contains(country) -> StreamType.REPLACEMENT
                                    allowedCountries.contains(country) && !blockedCountries.contains(country) ->
                                        StreamType.MAIN_VIDEO
                                    else -> StreamType.REPLACEMENT
                                }
                            }
                        }
                        // The replacement is skipped while the data holds no restrictions and
                        // serverTime is -1, as before the first fetch or after a failed one, so a
                        // failed fetch lifts any active restriction.
                        if ((restrictionData.restrictions.isEmpty() && restrictionData.serverTime == -1L).not() &&
                            (streamType == StreamType.REPLACEMENT)
                        ) {
                            // Listener state is read and changed only on the main thread.
                            withContext(Dispatchers.Main) {
                                // A restriction starts only while playback is STARTED.
                                if (restrictionsListener.state == VideoPlayer.State.STARTED) {
                                    restrictionsListener.startRestriction()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // Stopping applies only while restriction content is showing, so
                                // repeated passes do nothing.
                                if (restrictionsListener.contentType == VideoPlayer.ContentType.RESTRICTION) {
                                    restrictionsListener.stopRestriction()
                                }
                            }
                        }
                    }
                    if (!isActive) return@launch
                    delay(500)
                }
            }
            observing = true
        }
    }

    fun stopObserving() {
        Loggi.debug("Try to stop restrictions observe.")
        if (observing) {
            updateJob?.cancel()
            applyJob?.cancel()
            observing = false
        }
    }
}
