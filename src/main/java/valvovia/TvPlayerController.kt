package valvovia

import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.welsavia.channelone.tv1player.util.CappingUtils

/**
 * The first live-TV player view model (the older LivePlayerFragment's, also named PlayerView2
 * there). Its coroutines send the fragment's commands as [PlayerEvent2] on [commandChannel]; the
 * tab switch (Close / Refresh) goes on [selectedTabState]. Both flows keep no replay, so an event
 * reaches only the collectors present when it is emitted.
 */
class TvPlayerController : ViewModel() {

    val commandChannel = MutableSharedFlow<PlayerEvent2>()

    val selectedTabState = MutableSharedFlow<PlayerEvent2>()

    /** True while a sent feedback report keeps the feedback button disabled (Reload until Play). */
    val isLoadingError = AtomicBoolean(false)

    /**
     * How long the feedback button stays disabled after a report, in milliseconds: the remote
     * config's feedback timeout, 180 seconds when the config gives none.
     */
    var timeoutMs: Long = 180_000L

    /** The start of a programme, in epoch milliseconds (its EPG period start times 1000). */
    val timeoutFlow = MutableSharedFlow<Long>()

    /** The channel's programmes as last received from the EPG, sent whole in UpdatePrograms. */
    var programmeList: List<ProgramEntry> = emptyList()

    /** The forced-capping reload loop that RemoteConfigSync starts; one runs at a time. */
    var restrictionsJob: Job? = null

    /**
     * The player's forced bitrate cap in bits per second, as the forced-capping config last gave
     * it; null when the config sets no cap.
     */
    val forcedCappingMaxBitrate = MutableStateFlow<Int?>(null)

    /** The player's settings, one instance per view model; its emitters read the live flag from it. */
    private val playerConfiguration: PlayerConfig = PlayerConfig.newInstance()

    fun getPlayerConfiguration(): PlayerConfig = playerConfiguration

    /**
     * Loads the forced-capping config from [url] and again every [reloadMs] until the job is
     * cancelled. A failed load keeps the cap from the last successful one.
     */
    suspend fun loadForcedCappingConfig(url: String, reloadMs: Long) {
        while (true) {
            CappingUtils.fetchForceCapping(url)?.let {
                forcedCappingMaxBitrate.value = it.forcedCappingMaxBitrateKbps
            }
            delay(reloadMs)
        }
    }
}
