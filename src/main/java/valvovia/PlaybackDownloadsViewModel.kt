/*
 * Holds screen state for playback and downloads, and enriches episode lists with watch progress
 * and download status. On creation it subscribes to eventSource.playbackState and hands each
 * emission to onPlaybackChanged. resolveDownloadItems fetches progress for all items in one call.
 * It then looks up each item's download under the current profile and copies both into the
 * episode, along with a status text from DownloadStateMapper.
 */
package valvovia

import com.belroro.repositories.models.Video

import com.belroro.managers.auth.AccountManager

import com.belroro.repositories.downloads.DownloadVideoRepository
import androidx.lifecycle.viewModelScope
import com.belroro.database.downloads.api.entity.DownloadItem
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.belroro.base.BaseViewModel

class PlaybackDownloadsViewModel(
    private val accountManager: AccountManager,
    private val tabNavigator: TabNavigator,
    private val viewStateHandler: ViewStateHandler,
    private val watchProgressRepository: WatchProgressRepository,
    private val contentRepository: ContentRepository3,
    private val playbackController: PlaybackController,
    private val downloadRepository: DownloadVideoRepository,
    private val chunkSource: ChunkSource,
    eventSource: EventSource,
    private val showcaseRepository: ShowcaseRepository,
    private val eventTracker: DialogResolver,
    private val analyticsTracker: AnalyticsTracker,
    private val billingRepository: BillingRepository2,
    private val resourceProvider: ResourceProvider,
    private val metadataSource: MetadataSource
) : BaseViewModel() {

    /**
     * Starts with DownloadErrorType.NO_ERROR, false, an empty string and an empty list, and is
     * exposed read-only through downloadState.
     */
    private val _downloadState = MutableStateFlow(DownloadUiState(DownloadErrorType.NO_ERROR, false, "", emptyList()))
    val downloadState = _downloadState.asStateFlow()

    /**
     * Constant true, so isEnabled always returns true.
     */
    private val enabled = true
    override fun isEnabled() = enabled

    private var lastSyncTime = 0L
    private var playbackState: Video = Video.EMPTY
    private var lastPosition = 0L
    private var retryCount = 0
    private var lastUpdateTime = 0L

    // Declared after the state above so that early emissions see it initialized
    init {
        // launchIn binds the collection to viewModelScope, so it stops when the view model is
        // cleared.
        eventSource.playbackState
            .onEach{ onPlaybackChanged(it) }
            .launchIn(viewModelScope)
    }

    // Returns null while no account is active
    fun getCurrentId(): UUID? {
        // Reads the account snapshot once, so a later account switch is not reflected in an id
        // already returned.
        val session = accountManager.currentAccount.value
        if (session == AccountSession.EMPTY) return null
        return session.profile.id
    }

    /**
     * An empty input is returned as is without touching any repository, because ifEmpty's block
     * returns from the whole function.
     */
    suspend fun resolveDownloadItems(fullPlayables: List<Episode2>): List<Episode2> =
        fullPlayables.ifEmpty{ return fullPlayables }.let{ items ->

            val progressMap = when (val result = watchProgressRepository.getProgress(items.map(Episode2::id))) {
                is LoadResult.Success -> result.data
                is LoadResult.Failure -> emptyList()
            }.associateBy(ProgressInfo::id)

            // The owner filter holds only the current profile id, or is empty when no account is
            // active.
            val userIds = getCurrentId()?.let { listOf(it) } ?: emptyList()

            // Items missing from progressMap get ProgressInfo.EMPTY, and items with no matching
            // download get DownloadItem.EMPTY. A failed progress load therefore still returns
            // every item, only without progress. One download lookup runs per item, in order.
            items.map{ fp ->
                val progress = progressMap[fp.id] ?: ProgressInfo.EMPTY

                val downloadItem = downloadRepository.findByContentIdAndOwners(fp.id,userIds)?.item ?: DownloadItem.EMPTY

                // copy leaves the input episodes unchanged, and the result keeps the same order
                // and count as the input.
                fp.copy(
                    downloadItem = downloadItem,
                    downloadStateText = DownloadStateMapper.map(downloadItem,billingRepository),
                    progressInfo = progress,
                )
            }
        }
}
