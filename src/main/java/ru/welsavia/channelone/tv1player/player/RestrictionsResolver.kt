/*
 * Keeps a schedule of broadcast restrictions up to date and decides twice a second whether the
 * viewer's country must see replacement content instead of the main stream. startObserving
 * launches two loops in this scope that share the restrictionData field. The update loop fetches
 * the schedule every updateInterval and overwrites the field. The apply loop reads the field every
 * 500 ms, picks a stream type and calls the listener on the Main dispatcher. stopObserving cancels
 * both loops, and a later startObserving starts them afresh.
 */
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
import ru.welsavia.channelone.tv1player.player.model.mapper.RestrictionDataMapper.nonNullStrings
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.RestrictionsRepository

/**
 * Runs its coroutines on Dispatchers.Main with a SupervisorJob, so a failure in one loop does not
 * cancel the other; each loop switches to Dispatchers.IO itself.
 */
class RestrictionsResolver(
    private val restrictionsListener: RestrictionsListener,
    private val updateInterval: Long,
    private val repository: RestrictionsRepository?,
    private val geoInfo: GeoInfo
) : CoroutineScope {

    /**
     * stopObserving cancels only the child jobs, never this one, so the scope can launch new loops
     * after a restart.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Stops a second startObserving from launching duplicate loops; only startObserving and
     * stopObserving change it.
     */
    private var observing = false
    /**
     * An empty list with timestamp -1 means "no data". The apply loop never starts a restriction
     * in this state, and each failed fetch resets the field to it.
     */
    private var restrictionData = RestrictionData(emptyList(), -1)

    companion object {}

    enum class StreamType {
        MAIN_VIDEO,
        REPLACEMENT
    }

    private var updateJob: Job? = null
    private var applyJob: Job? = null

    /**
     * Each loop checks isActive and sleeps with delay between passes, so cancelling its job ends
     * it at the next check or delay.
     */
    fun startObserving() {
        Loggi.debug("Try to start restrictions observe.")
        if (!observing) {
            updateJob?.cancel()
            updateJob = launch(Dispatchers.IO) { // получение расписания ограничений через интервал
                if (!isActive) return@launch
                // The first fetch comes only after one full interval, so until then the apply loop
                // sees the "no data" value.
                delay(updateInterval)
                while (true) {
                    // With a null repository both loops just sleep, and restrictionData keeps its
                    // previous value.
                    repository?.let {
                        var json: RestrictionsResult? = null
                        // With no base URLs configured, json stays null and the data is reset to
                        // the "no data" value on every pass.
                        if (it.apiBaseUrl.isNotEmpty()) {
                            // retryCount must stay within apiBaseUrl. The rotations below keep it
                            // there.
                            val current = it.apiBaseUrl[it.retryCount]
                            try {
                                val response = it.scheduleApi.getRestrictionsSchedule(current).execute()
                                if (response.isSuccessful) {
                                    json = response.body()
                                    if (json?.restrictionApiModels == null) {
                                        Loggi.info("RESTRICTION response is not correct. Switch to next")
                                        json = null
                                        // Rotates to the next base URL and wraps around. With
                                        // three URLs, retryCount goes 0, 1, 2, then back to 0.
                                        if (it.retryCount < it.apiBaseUrl.size - 1) it.retryCount++ else it.retryCount = 0
                                    }
                                } else {
                                    // An HTTP error status is reported but does not rotate the
                                    // URL, so the next pass retries the same one; json stays null
                                    // here.
                                    Loggi.warning("Response with http error code", current)
                                    it.errorListener.onErrorWithCode(
                                        response.code(),
                                        current,
                                        HttpRequestException(response.code())
                                    )
                                }
                            } catch (e: Exception) {
                                // A timeout is reported as 504 and an unknown host as 404. Any
                                // other exception is only logged. Every exception then rotates the
                                // URL.
                                when (e) {
                                    is MalformedJsonException -> {
                                        Loggi.error("Cant parse json. " + e.message, e)
                                        it.errorListener.onError(current, e)
                                    }
                                    is SocketTimeoutException -> {
                                        Loggi.warning("Response with http error code", current)
                                        it.errorListener.onErrorWithCode(
                                            HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
                                            current,
                                            HttpRequestException(HttpURLConnection.HTTP_GATEWAY_TIMEOUT)
                                        )
                                    }
                                    is UnknownHostException -> {
                                        Loggi.warning("Response with http error code", current)
                                        it.errorListener.onErrorWithCode(
                                            HttpURLConnection.HTTP_NOT_FOUND,
                                            current,
                                            HttpRequestException(HttpURLConnection.HTTP_NOT_FOUND)
                                        )
                                    }
                                    else -> {
                                        Loggi.error("RESTRICTIONS_API_ERROR: cant get restrictionApiModels schedule", e)
                                    }
                                }
                                if (it.retryCount < it.apiBaseUrl.size - 1) it.retryCount++ else it.retryCount = 0
                            }
                        }

                        // Server seconds become milliseconds, so a currentTs of 120 gives 120000.
                        // A missing value gives -1. A null entry in the list becomes a 0..0
                        // window, which can never match the strict comparison in the apply loop.
                        restrictionData = RestrictionData(
                            currentTimestamp = json?.currentTs?.times(1000L) ?: -1, /** в милисекундах**/
                            restrictions = json?.restrictionApiModels?.map {
                                if (it == null) {
                                    Restriction(
                                        beginTs = 0L,
                                        endTs = 0L,
                                        allowedCountries = ArrayList(),
                                        allowedGeo = ArrayList(),
                                        forbiddenCountries = ArrayList(),
                                        forbiddenGeo = ArrayList(),
                                        broadcastingAllowed = false
                                    )
                                } else {
                                    // A missing endTs becomes -1, so that window never matches any
                                    // time. A missing beginTs becomes -1 and so only the end bound
                                    // limits the window.
                                    Restriction(
                                        beginTs = it.beginTs?.times(1000L) ?: -1, /** в милисекундах**/
                                        endTs = it.endTs?.times(1000L) ?: -1, /** в милисекундах**/
                                        allowedCountries = it.allowedCountries.nonNullStrings(),
                                        allowedGeo = it.allowedGeo.nonNullStrings(),
                                        forbiddenCountries = it.forbiddenCountries.nonNullStrings(),
                                        forbiddenGeo = it.forbiddenGeo.nonNullStrings(),
                                        broadcastingAllowed = it.broadcastingAllowed ?: false
                                    )
                                }
                            } ?: emptyList()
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
                // The first check comes 500 ms after start, and later checks follow every 500 ms.
                delay(500)
                while (true) {
                    repository?.let {
                        // serverTime is the timestamp from the last fetch. It does not advance
                        // between fetches, so the decision only changes when new data arrives.
                        val serverTime = restrictionData.currentTimestamp
                        // Both bounds are exclusive and the first matching window wins. With a
                        // window of 1000..2000, a time of 1000 does not match but 1001 does.
                        val current = restrictionData.restrictions.firstOrNull { restriction ->
                            serverTime > restriction.beginTs && serverTime < restriction.endTs
                        }
                        // Outside every window the main video plays. Inside a window the window's
                        // country lists decide.
                        val streamType = when {
                            current == null -> StreamType.MAIN_VIDEO
                            else -> {
                                val allowedCountries = current.allowedCountries
                                val blockedCountries = current.forbiddenCountries
                                val country = geoInfo.country
                                when {
                                    // Where broadcasting is not allowed, a matching window replaces the stream
                                    // for every country.
                                    !current.broadcastingAllowed -> StreamType.REPLACEMENT
                                    allowedCountries.isEmpty() && blockedCountries.isEmpty() -> StreamType.MAIN_VIDEO
                                    allowedCountries.isEmpty() && !blockedCountries.contains(country) -> StreamType.MAIN_VIDEO
                                    blockedCountries.contains(country) -> StreamType.REPLACEMENT
                                    allowedCountries.contains(country) && !blockedCountries.contains(country) ->
                                        StreamType.MAIN_VIDEO
                                    else -> StreamType.REPLACEMENT
                                }
                            }
                        }
                        // Replacement is chosen only when real data exists and a window calls for
                        // it. The "no data" value always takes the else branch.
                        if ((restrictionData.restrictions.isEmpty() && restrictionData.currentTimestamp == -1L).not() &&
                            (streamType == StreamType.REPLACEMENT)
                        ) {
                            withContext(Dispatchers.Main) {
                                // Starts a restriction only while the player is in the STARTED
                                // state, and the else branch stops one only while restriction
                                // content is shown. This way the 500 ms loop does not call the
                                // listener again on every pass.
                                if (restrictionsListener.state == VideoPlayer.State.STARTED) {
                                    restrictionsListener.startRestriction()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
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

    /**
     * Does nothing unless observing. restrictionData keeps its last value, so a restart uses it
     * until the first new fetch.
     */
    fun stopObserving() {
        Loggi.debug("Try to stop restrictions observe.")
        if (observing) {
            updateJob?.cancel()
            applyJob?.cancel()
            observing = false
        }
    }
}
