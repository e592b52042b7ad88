package valvovia

import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.EpgApi
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.api.entries.ValvoroTvisEntry
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Loads the EPG of a channel and applies the ad positions, stream entries and tracking
 * of the current program. Runs on its own IO coroutine scope.
 */
class PlayerConfig(
    val initialData: EpgInitialData,
    val playerHolder: PlayerHolder,
    val epgListener: EpgListener,
    val retrofit: Retrofit,
    val channelId: String? = null,
    val channelNumber: Int? = null
) : CoroutineScope {

    /**
     * Shared by every PlayerConfig instance, so the latest call on any instance overwrites it.
     */
    companion object {
        /** Last program passed to [onProgramChanged]. */
        @JvmField
        var sharedConfig: ProgramEntry = ProgramEntry.empty()
    }

    var config: ProgramEntry? = null

    var visibleItems: List<*>? = null
    var currentTitle: String? = null
    var lastTitle: String? = null
    var tracking: Tracking? = null

    var refreshJob: Job? = null
    var epgJob: Job? = null

    /** Difference between the device clock and the server's Date header, in milliseconds */
    @Volatile
    var timeOffset: Long = 0

    // Defaults used when no program data matches
    var defaultItems: List<*>? = null
    var fallbackItems: List<TvisEntry>? = null
    var defaultTracking: Tracking? = null
    var fallbackTracks: List<ValvoroTvisEntry>? = null

    val job: Job = ComposeSerialUtils.createJob()

    /**
     * Every coroutine launched here runs on IO, and cancelling job cancels all of them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /** Processes a loaded EPG response. */
    private suspend fun applyConfig(response: EpgResponse) {
    }

    /** @return the current program, or the empty one */
    fun configOrEmpty(): ProgramEntry = config ?: ProgramEntry.empty()

    /** Requests the EPG and stores the offset between the device clock and the response's Date header. */
    suspend fun fetchServerTime(): EpgResponse? {
        // Any failure yields null, which onEpgLoaded ignores. HTTP and JSON parse errors are
        // reported to epgListener first; other exceptions are dropped silently.
        return try {
            val response = retrofit.create(EpgApi::class.java).getEpg(initialData.url)
                .awaitCall()
            // A missing Date header falls back to the current time, giving an offset of about 0.
            // Example: device 1_000_005_000 and header 1_000_000_000 give an offset of 5000.
            timeOffset = Date().time - (response.headers().getDate("date") ?: Date()).time
            response.body()
        } catch (e: HttpRequestException) {
            epgListener.onEpgHttpError(e.b, initialData.url, e)
            null
        } catch (e: MalformedJsonException) {
            epgListener.onEpgParseError(initialData.url, e)
            null
        } catch (e: Exception) {
            null
        }
    }

    @Volatile
    var items: List<ProgramEntry> = emptyList()
    var configs: List<EpgProgramData> = emptyList()

    var lastValue: String = ""

    /** Program whose period contains [time], or the empty one. */
    fun programAt(time: Long): ProgramEntry =
        items.find { time >= it.period.start && time < it.period.end } ?: ProgramEntry.empty()

    /**
     * Returns the non-blank value of the entry matching [channelNumber], else of the entry
     * without a number whose id matches [channelId].
     */
    fun selectValvoroValue(list: List<ValvoroTvisEntry?>?): String? {
        if (list.isNullOrEmpty()) return null
        // The entry whose a() equals channelNumber wins only if its value is non-blank; otherwise
        // the id lookup below is tried.
        val byNumber = channelNumber?.let { id -> list.find { it?.a() == id } }
        if (byNumber != null) {
            byNumber.c()?.takeIf { !it.isBlank() }?.let { return it }
        }
        // Only entries whose a() is null are matched by id.
        val byId = channelId?.let { id -> list.find { it?.a() == null && it?.b() == id } }
        return byId?.c()?.takeIf { !it.isBlank() }
    }

    fun onProgramChanged(program: ProgramEntry) {
        sharedConfig = program
        // A default program is replaced by config, which may itself be null, so that applyProgram
        // falls back to the defaults.
        applyProgram(if (program.isDefault()) config else program)
    }

    fun onEpgLoaded(response: EpgResponse?) {
        if (response == null) return
        // Cancel the previous apply so only the latest response is processed.
        epgJob?.cancel()
        epgJob = launch(Dispatchers.IO) { applyConfig(response) }
    }

    /**
     * Applies the ad positions, stream entries and tracking of the given program,
     * falling back to the defaults.
     */
    @Synchronized
    fun applyProgram(programEntry: ProgramEntry?) {
        // Ad positions and valvoro entries are matched by projectId, while stream entries and
        // tracking are matched by full program equality.
        visibleItems = (programEntry?.let { a -> configs.find { it.program.projectId == a.projectId }?.adPositions }
            ?: defaultItems)

        val s = (programEntry?.let { a -> configs.find { it.program == a }?.tvisEntries }
            ?: fallbackItems)?.firstOrNull()?.a()

        val s1 = selectValvoroValue(programEntry?.let { programNonNull ->
            configs.find { it.program.projectId == programNonNull.projectId }?.program?.valvoroTvis
        }) ?: selectValvoroValue(fallbackTracks)

        // The player reloads only when one of the two selected values changes, so reapplying the
        // same program does not restart playback.
        if (s1 != currentTitle || s != lastTitle) {
            currentTitle = s1
            lastTitle = s
            playerHolder.reloadPlayer()
        }

        tracking = programEntry
            ?.let { a -> configs.find { it.program == a }?.tracking }
            ?: defaultTracking
    }
}
