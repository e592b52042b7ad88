/*
 * Fetches an electronic programme guide through Retrofit, maps it into Program objects, and keeps
 * the programme airing now up to date for listeners, together with its ad positions, tracking and
 * TVIS link. firstOnceRequest does one fetch and refresh, then starts a refresh loop.
 * startEpgApiRequestLoop fetches again on a fixed interval and passes each non-null response to a
 * new refresh loop, which replaces the old one. Each refresh runs refreshEpgData again on the
 * stored response, so the current programme can change between fetches. The current time is the
 * local clock shifted by serverTimeOffset, which comes from the server's Date header.
 */
package ru.welsavia.channelone.tv1player.epg

import com.google.gson.stream.MalformedJsonException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.EpgApi
import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.entities.EpgData
import ru.welsavia.channelone.tv1player.entities.EpgProgramData
import ru.welsavia.channelone.tv1player.epg.model.Category
import ru.welsavia.channelone.tv1player.epg.model.Description
import ru.welsavia.channelone.tv1player.epg.model.Epg
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.welsavia.channelone.tv1player.epg.model.Episode
import ru.welsavia.channelone.tv1player.epg.model.Period
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.epg.model.ProgramRating
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle
import ru.welsavia.channelone.tv1player.epg.model.Vod
import ru.welsavia.channelone.tv1player.epg.EpgApiListener
import ru.welsavia.channelone.tv1player.epg.InternalEpgListener
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.awaitResponse
import ru.welsavia.channelone.tv1player.util.log
import ru.welsavia.channelone.tv1player.util.warn
import kotlin.coroutines.CoroutineContext

/**
 * Runs its own coroutines, so the fetch loop and the refresh loop are children of the job below
 * and use the IO dispatcher by default.
 */
class EpgProvider(
    private val epgInitialData: EpgInitialData,
    private val epgListener: InternalEpgListener,
    private val epgApiListener: EpgApiListener,
    private val retrofit: Retrofit,
) : CoroutineScope {
    /**
     * Because this is a SupervisorJob, a failure in one child coroutine does not cancel the other
     * loop.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    /**
     * Can be read from outside but is written only by refreshEpgData. It holds the current
     * programme's tracking, or the response-wide tracking when the programme has none.
     */
    var tracking: Tracking? = null
        private set

    /**
     * Follows the same rule as tracking: the ad positions of the programme whose programmeId
     * matches, otherwise the response-wide list.
     */
    var adPositions: List<AdPositionEntry>? = null
        private set

    // Difference between the local clock and the server "Date" header, in milliseconds
    private var serverTimeOffset = 0L

    /**
     * Holds the periodic fetch loop. Starting it again cancels the previous loop.
     */
    private var apiLoopJob: Job? = null
    /**
     * Holds the loop that refreshes from the latest response. Each new non-null response replaces
     * it.
     */
    private var refreshJob: Job? = null

    /**
     * Holds the programmes mapped on the latest refresh.
     */
    private var programs: List<Program> = emptyList()
    /**
     * Changes only to a non-empty programme, so it keeps its last value while no programme covers
     * the current time.
     */
    internal var currentProgram: Program? = null
    /**
     * Holds the last seen TVIS URL. It is used only to detect a change.
     */
    private var tvisId: String? = null

    /**
     * Returns the parsed body, or null on any failure. HTTP errors and malformed JSON are also
     * reported to epgApiListener, while other exceptions are only logged.
     */
    private suspend fun getEpgResponseData(): EpgResponse? {
        return try {
            val url = epgInitialData.url
            val response = retrofit.create(EpgApi::class.java).getEpg(url).awaitResponse()

            "getEpg success".log()
            // The local time is read once here and compared with the server's Date header. For
            // example, server 12_000 ms and local 10_000 ms give an offset of +2_000.
            val currentTimeInMillis = Date().time
            response.headers().getDate("date")?.let {
                serverTimeOffset = it.time - currentTimeInMillis
            } ?: run {
                // Without a Date header, the offset becomes the small non-positive gap between two
                // local clock reads, so local time is used in effect.
                serverTimeOffset = currentTimeInMillis - Date().time
            }
            response.body()
        } catch (e: HttpRequestException) {
            "getEpg error = ${e.localizedMessage}".warn()
            epgApiListener.handleEpgHttpRequestException(epgInitialData.url, e)
            null
        } catch (e: MalformedJsonException) {
            "getEpg error = ${e.localizedMessage}".warn()
            epgApiListener.handleEpgJsonParseException(epgInitialData.url, e)
            null
        } catch (e: Exception) {
            "getEpg error = ${e.localizedMessage}".warn()
            null
        }
    }

    /**
     * A null response returns before any cancellation, so the existing loop keeps refreshing from
     * the older response.
     */
    private fun startAsyncRefreshEpgDataLoop(epgResponse: EpgResponse?) {
        if (epgResponse == null) return
        val previousJob = refreshJob
        previousJob?.cancel()
        refreshJob = launch(Dispatchers.IO) {
            // Waits until the cancelled loop has fully stopped, so its refresh in progress
            // finishes before this loop starts and the two never run refreshEpgData at the same
            // time.
            previousJob?.join()
            while (isActive) {
                withContext(Dispatchers.IO) { refreshEpgData(epgResponse) }
                val epgRefreshRepeatSec = epgInitialData.epgRefreshRepeatSec
                // Each pass runs the same response again against the current time, which lets the
                // current programme change without a new fetch.
                delay(epgRefreshRepeatSec)
            }
        }
    }

    /**
     * Suspends until the first refresh is done, so currentProgram is set when this returns, as
     * long as the fetch succeeded. An empty url makes it do nothing.
     */
    suspend fun firstOnceRequest() {
        withContext(Dispatchers.IO) {
            if (epgInitialData.url.isEmpty()) return@withContext

            val epgResponse = getEpgResponseData()
            withContext(Dispatchers.IO) {
                refreshEpgData(epgResponse)
            }
            // The loop's first pass refreshes again right away, and after that it waits between
            // passes.
            startAsyncRefreshEpgDataLoop(epgResponse)
        }
    }

    /**
     * Callers get Program.empty() instead of null before any programme has been found.
     */
    fun getCurrentProgram(): Program = currentProgram ?: Program.empty()

    fun startEpgApiRequestLoop() {
        if (epgInitialData.url.isEmpty()) return
        apiLoopJob?.cancel()
        // The wait comes before each fetch, so the first fetch from this loop happens one interval
        // after it starts.
        apiLoopJob = launch(Dispatchers.IO) {
            while (isActive) {
                val epgApiRequestRepeatSec = epgInitialData.epgApiRequestRepeatSec
                delay(epgApiRequestRepeatSec)
                val epgResponse = getEpgResponseData()
                startAsyncRefreshEpgDataLoop(epgResponse)
            }
        }
    }

    /**
     * A null response or null programmes list returns at once and leaves all stored state as it
     * was.
     */
    private fun refreshEpgData(epgResponse: EpgResponse?) {
        val apiProgrammes = epgResponse?.programmes
        if (epgResponse == null || apiProgrammes == null) {
            "apiProgrammes is null".log()
            return
        }

        // Every field that is null in the API data becomes an empty string, an empty list or a
        // fixed default, so a null entry in the list still gives a Program.
        val programsData: List<EpgProgramData> = apiProgrammes.map { apiProgramme ->
            val beginTs = apiProgramme?.beginTs
            val endTs = apiProgramme?.endTs
            val period = if (beginTs != null && endTs != null) {
                Period(beginTs.toLong(), endTs.toLong())
            } else {
                // If either timestamp is missing, the period is 0..0, which never matches the
                // current-time search below.
                Period(0, 0)
            }

            // Converts the span of the timestamps into minutes, for example 1000 to 4600 gives 60.
            // Unlike period, a missing side counts as 0 here.
            val duration = ((apiProgramme?.endTs ?: 0) - (apiProgramme?.beginTs ?: 0)) / 60
            // Only the first rating whose system is "Russian" goes into Vod.rating, while the full
            // ratings list is mapped separately below.
            val rating = apiProgramme?.ratings?.find { it?.system == "Russian" }?.rating
            val defaultPosterUrl = epgResponse.defaultPosterUrl

            val program = Program(
                epgId = epgResponse.id?.toString() ?: "",
                period = period,
                projectId = apiProgramme?.projectId?.toString() ?: "",
                programId = apiProgramme?.id?.toString() ?: "",
                programIdContractor = apiProgramme?.projectIdInContractorEpg ?: "",
                seasonId = apiProgramme?.seasonId?.toString() ?: "",
                seasonIdContractor = apiProgramme?.seasonIdInContractorEpg ?: "",
                categories = apiProgramme?.categories?.map { apiCategory ->
                    if (apiCategory == null) {
                        Category(categoryIdInContractorEpg = "", id = "", title = "")
                    } else {
                        Category(
                            categoryIdInContractorEpg = apiCategory.categoryIdInContractorEpg
                                ?: "",
                            id = apiCategory.id?.toString() ?: "",
                            title = apiCategory.title ?: ""
                        )
                    }
                }.orEmpty(),
                episodes = apiProgramme?.episodes?.map { apiEpisode ->
                    if (apiEpisode == null) {
                        Episode(id = "", num = "")
                    } else {
                        Episode(
                            id = apiEpisode.id?.toString() ?: "",
                            num = apiEpisode.num ?: ""
                        )
                    }
                }.orEmpty(),
                isAdvertsAllowed = apiProgramme?.isAdvertsAllowed ?: true,
                titles = apiProgramme?.titles?.map { apiTitle ->
                    if (apiTitle == null) {
                        ProgramTitle(lang_iso639_1 = "", title = "")
                    } else {
                        ProgramTitle(
                            lang_iso639_1 = apiTitle.language ?: "",
                            title = apiTitle.title ?: ""
                        )
                    }
                }.orEmpty(),
                descriptions = apiProgramme?.descriptions?.map { apiDescription ->
                    if (apiDescription == null) {
                        Description(lang_iso639_1 = "", description = "")
                    } else {
                        Description(
                            lang_iso639_1 = apiDescription.langIso639_1 ?: "",
                            description = apiDescription.description ?: ""
                        )
                    }
                }.orEmpty(),
                start_dt_iso8601 = apiProgramme?.start_dt_iso8601.orEmpty(),
                stop_dt_iso8601 = apiProgramme?.stop_dt_iso8601.orEmpty(),
                start_dt_iso8601_unrounded = apiProgramme?.start_dt_iso8601_unrounded.orEmpty(),
                stop_dt_iso8601_unrounded = apiProgramme?.stop_dt_iso8601_unrounded.orEmpty(),
                title = apiProgramme?.title ?: "",
                ratings = apiProgramme?.ratings?.map { apiRating ->
                    if (apiRating == null) {
                        ProgramRating(system = "", rating = "")
                    } else {
                        ProgramRating(
                            system = apiRating.system ?: "",
                            rating = apiRating.rating ?: ""
                        )
                    }
                }.orEmpty(),
                vod = Vod(
                    duration = duration,
                    streamsApiVodUrl = apiProgramme?.streamsApiVodUrl ?: "",
                    posterUrl = if (apiProgramme?.posterUrl.isNullOrEmpty()) defaultPosterUrl.orEmpty() else apiProgramme?.posterUrl.orEmpty(),
                    rating = rating,
                    inProgress = false
                ),
                vodAdInjectionsUrl = apiProgramme?.vodAdInjectionsUrl,
                isVodEnabled = apiProgramme?.is_vod_enabled ?: false,
                isDvrEnabled = apiProgramme?.is_dvr_enabled ?: false
            )

            val tvisEntries = apiProgramme?.tvisEntries
            val tracking = apiProgramme?.tracking
            val adPositions = apiProgramme?.advertStream?.adPositions
            EpgProgramData(
                program = program,
                tvisEntries = tvisEntries,
                tracking = tracking,
                adPositions = adPositions
            )
        }

        val programs = programsData.map { it.program }
        // The listener is told before this.programs and the current programme are updated.
        epgListener.onEpgDataReceived()
        this.programs = programs
        val epg =
            if (epgResponse.programmes == null) Epg(programs = emptyList()) else Epg(programs = programs)
        val epgData = EpgData(
            epg = epg,
            tvisEntries = epgResponse.tvisEntries,
            adPositions = epgResponse.advertStream?.adPositions,
            tracking = epgResponse.tracking,
            defaultPosterUrl = epgResponse.defaultPosterUrl
        )

        // Integer division drops the milliseconds. For example, local 10_000 ms plus offset 2_500
        // gives 12 seconds.
        val currentTimeInSeconds = (Date().time + serverTimeOffset).also { "EPG, currentTimeInSeconds = $it, serverTimeOffset = $serverTimeOffset".log() } / 1000
        val currentProgram =
            epgData.epg.programs.find {
                // Both bounds are strict, so at the exact start or end second no programme
                // matches. For a period of 100..200, time 100 finds nothing and time 150 finds it.
                it.period.startTime < currentTimeInSeconds && it.period.endTime > currentTimeInSeconds
            } ?: Program.empty()
        // The onProgramChanged callback fires only when the programme found differs by equality
        // and is not empty.
        if (this.currentProgram != currentProgram) {
            if (currentProgram != Program.empty()) {
                "EpgProvider, program changed, programName = ${currentProgram.titles}".log()
                this.currentProgram = currentProgram
                epgListener.onProgramChanged(program = currentProgram)
            }
        }

        // A non-empty emptyProgram takes precedence over the program found for the current time
        val epgProgram = emptyProgram.takeIf { it != Program.empty() } ?: this.currentProgram
        // Ad positions are matched by programId, while TVIS entries and tracking below are matched
        // by whole-Program equality. A missing match, or a null list on the match, falls back to
        // the response-wide value.
        this.adPositions = epgProgram?.let { p -> programsData.find { it.program.programId == p.programId }?.adPositions }
            ?: epgData.adPositions

        val tvisEntries = epgProgram?.let { p -> programsData.find { it.program == p }?.tvisEntries } ?: epgData.tvisEntries
        // Only the first TVIS entry counts.
        val tvisId = tvisEntries?.firstOrNull()?.tvisUrl
        if (tvisId != this.tvisId) {
            // The new id is stored even when there is no player or it is stopped, so the same id
            // will not trigger the start again later.
            this.tvisId = tvisId
            with(epgListener.player) {
                if (this == null) return@with
                when (videoPlayer.getCurrentState()) {
                    // The TVIS service is not started when the player is NULL or STOPPED. Any
                    // other state starts it.
                    VideoPlayer.State.NULL, VideoPlayer.State.STOPPED -> Unit
                    else -> this.startTvisServiceIfNeed()
                }
            }

        }

        this.tracking = epgProgram?.let { p -> programsData.find { it.program == p }?.tracking } ?: epgData.tracking

        "refreshEpgData:& for %s".format(currentProgram?.programId).log()
    }

    companion object {
        /**
         * Created once for the class and compared against Program.empty() on each refresh.
         */
        private val emptyProgram = Program.empty()
    }

}
